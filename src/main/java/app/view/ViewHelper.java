package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/** View animation of the action mode views; animators (also viewMap) holds them by view. */
public final class ViewHelper {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animators = new WeakHashMap<>();
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = animators;

    public static ViewPropertyAnimatorCompat animate(View view) {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
        animators.put(view, animator);
        return animator;
    }
}
