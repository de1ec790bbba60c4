/*
 * Calls two static AudioUtils helpers under Robolectric. uniqueFileFor picks a file name that does
 * not yet exist in a folder. getErrorMessage turns a gRPC exception into text for the user. Files
 * are made in the application's cache dir. Where the helper maps an error to a string resource,
 * the expected text is read from that resource.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import com.google.api.gax.grpc.GrpcStatusCode;
import com.google.api.gax.rpc.InvalidArgumentException;
import com.google.api.gax.rpc.UnauthenticatedException;

import io.grpc.Status;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that importing a voice file and transcribing it rest on. */
@RunWith(RobolectricTestRunner.class)
public class AudioUtilsTest {
    @Test
    public void importedFileTakesTheFirstFreeName() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // memo.wav and memo_1.wav both exist, so the first free suffix is 2.
        new File(dir, "memo.wav").createNewFile();
        new File(dir, "memo_1.wav").createNewFile();
        Uri uri = Uri.fromFile(new File(dir, "memo.wav"));

        // memo.wav and memo_1.wav are taken, so the result is memo_2.wav with the suffix before
        // the extension; new.wav is free and comes back unchanged.
        assertEquals("memo_2.wav", AudioUtils.uniqueFileFor(RuntimeEnvironment.getApplication(), new File(dir, "memo.wav"), uri).getName());
        assertEquals("new.wav", AudioUtils.uniqueFileFor(RuntimeEnvironment.getApplication(), new File(dir, "new.wav"), uri).getName());
    }

    @Test
    public void transcriptionErrorsBecomeReadableMessages() {
        // The activity is only built, not set up; getString needs just its resources.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        // Both invalid-argument cases share a status code, so the mono string is chosen by the
        // exception's message text.
        assertEquals(activity.getString(com.garmelio.audiomemosnotes.R.string.only_mono_is_supported), AudioUtils.getErrorMessage(activity,
                new InvalidArgumentException("Must use single channel (mono) audio", null, GrpcStatusCode.of(Status.Code.INVALID_ARGUMENT), false)));
        // Any other invalid argument becomes "Invalid argument: " followed by its message.
        assertEquals("Invalid argument: bad", AudioUtils.getErrorMessage(activity,
                new InvalidArgumentException("bad", null, GrpcStatusCode.of(Status.Code.INVALID_ARGUMENT), false)));
        // An unauthenticated error maps to the credentials string whatever its cause says.
        assertEquals(activity.getString(com.garmelio.audiomemosnotes.R.string.authentication_failed_please_check_your_google_cloud_credentials),
                AudioUtils.getErrorMessage(activity, new UnauthenticatedException(new Exception("x"), GrpcStatusCode.of(Status.Code.UNAUTHENTICATED), false)));
        // Any other exception falls back to its own message.
        assertEquals("other", AudioUtils.getErrorMessage(activity, new IllegalStateException("other")));
    }
}
