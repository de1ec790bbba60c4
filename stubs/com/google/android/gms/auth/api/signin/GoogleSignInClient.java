// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, a
// sign-in service that is not rebuilt): its sign-in intent offers the one local account, and
// signOut forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignIn.LOCAL_ACCOUNT);
    }

    public Task<Void> signOut() {
        GoogleSignIn.preferences(context).edit().remove("account").apply();
        return Tasks.forResult(null);
    }
}
