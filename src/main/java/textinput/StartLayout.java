package textinput;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views at the start of a TextInputLayout: the prefix text (labelView) and the start icon
 * (secondaryView).
 */
public final class StartLayout {
    public final View labelView;
    public final View secondaryView;

    public StartLayout(TextInputLayout layout) {
        this.labelView = layout.getPrefixTextView();
        this.secondaryView = layout.findViewById(R.id.text_input_start_icon);
    }
}
