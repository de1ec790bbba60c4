// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, a sign-in
// service that is not rebuilt): one local account signs in. The sign-in intent carries the
// account; the result that comes back with it signs that account in, and the choice is kept in
// private preferences until GoogleSignInClient.signOut.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The one local account. */
    public static final String LOCAL_ACCOUNT = "user@localhost";
    static final String EXTRA_ACCOUNT = "signin.account";
    static Context appContext;

    static SharedPreferences preferences(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        preferences(activity);
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = preferences(context).getString("account", null);
        return name == null ? null : GoogleSignInAccount.fromAccount(new Account(name, "com.google"));
    }

    /** Signs in the account that the sign-in intent's result carries; no account means cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (name == null || appContext == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        preferences(appContext).edit().putString("account", name).apply();
        return Tasks.forResult(GoogleSignInAccount.fromAccount(new Account(name, "com.google")));
    }
}
