package app.ui.views;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The views of the settings and the backup screens, held by position: the n-th view given to the
 * constructor is the n-th field.
 */
public final class SettingsBinding {
    public final LinearLayout root;
    public final LinearLayout first;
    public final LinearLayout second;
    public final View third;
    public final Object fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;
    public final View eighth;
    public final View ninth;
    public final View tenth;
    public final View eleventh;
    public final View twelfth;
    public final View thirteenth;
    public final View fourteenth;
    public final View fifteenth;
    public final View sixteenth;
    public final View seventeenth;

    public SettingsBinding(LinearLayout root, LinearLayout first, LinearLayout second, View third, Object fourth, View fifth, View sixth, View seventh, View eighth, View ninth, View tenth, View eleventh, View twelfth, View thirteenth, View fourteenth, View fifteenth, View sixteenth, View seventeenth) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
    }
}
