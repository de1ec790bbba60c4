/*
 * Supplies Google credentials to a client library through the CredentialsProvider interface, with
 * a kind code fixed at construction deciding how. Kind 0 returns the stored credentials as they
 * are. Any other kind first passes them through AfterCallFragment.toCredentials and returns that
 * result.
 */
package app.listeners;

import com.google.api.gax.core.CredentialsProvider;
import com.google.auth.Credentials;
import com.google.auth.oauth2.GoogleCredentials;
import com.garmelio.audiomemosnotes.activities.notes.AddEditNoteActivity;
import com.garmelio.audiomemosnotes.callerInfo.AfterCallFragment;

public final class GoogleCredentialsSupplier implements CredentialsProvider {
    public final int kind;
    public final GoogleCredentials credentials;

    public GoogleCredentialsSupplier(GoogleCredentials googleCredentials, int i) {
        this.kind = i;
        this.credentials = googleCredentials;
    }

    @Override
    public final Credentials getCredentials() {
        switch (this.kind) {
            case 0:
                boolean playing = AddEditNoteActivity.isPlaying;
                return this.credentials;
            default:
                return AfterCallFragment.toCredentials(this.credentials);
        }
    }
}
