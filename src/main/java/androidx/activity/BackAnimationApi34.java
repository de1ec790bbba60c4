/*
 * Wraps four handler functions in a platform OnBackAnimationCallback, a type available only from
 * API 34. The started and progressed handlers each get the platform BackEvent wrapped in a new
 * BackEventCompat. The invoked and cancelled handlers are called with no argument. a is a
 * stateless shared instance.
 */
package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The platform back-animation callback of API 34 and up, passing each event to its handler. */
public final class BackAnimationApi34 {
    public static final BackAnimationApi34 a = new BackAnimationApi34();

    public final OnBackInvokedCallback a(Function1 onBackStarted, Function1 onBackProgressed, Function0 onBackInvoked, Function0 onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                onBackStarted.invoke(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                onBackProgressed.invoke(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.invoke();
            }

            @Override
            public void onBackCancelled() {
                onBackCancelled.invoke();
            }
        };
    }
}
