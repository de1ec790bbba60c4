/*
 * Builds the accessibility node for a TextInputLayout's host from the layout's current input text,
 * hint, placeholder, error and counter. It first derives flags from that state, then sets
 * traversal order, text, hint, max length, error and label-for in turn. Later steps can overwrite
 * text set by earlier ones. Below API 26 the hint is folded into the node text.
 * onPopulateAccessibilityEvent adds nothing to the default.
 */
package textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;


/** Accessibility delegate for {@link TextInputLayout}. */
public final class TextInputAccessibilityDelegate extends AccessibilityDelegateCompat {

  public final TextInputLayout textInputLayout;

  public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    EditText editText = textInputLayout.getEditText();
    CharSequence inputText = editText != null ? editText.getText() : null;
    CharSequence hintText = textInputLayout.getHint();
    CharSequence errorText = textInputLayout.getError();
    CharSequence placeHolderText = textInputLayout.getPlaceholderText();
    int maxChars = textInputLayout.getCounterMaxLength();
    // Built only when the counter is on and the input is over the limit; for example, 12
    // characters with a max of 10 formats the message with 12 and 10.
    CharSequence counterOverflowDescription = textInputLayout.isCounterEnabled() && inputText != null && inputText.length() > maxChars ? textInputLayout.getContext().getString(R.string.character_counter_overflowed_content_description, inputText.length(), maxChars) : null;

    boolean showingText = !TextUtils.isEmpty(inputText);
    boolean hasHintText = !TextUtils.isEmpty(hintText);
    // The placeholder is added after the hint only when this is true: the hint is disabled, text
    // is present, or the field has focus.
    boolean hasHint = !textInputLayout.isHintEnabled() || showingText || (editText != null && editText.hasFocus());
    boolean showErrorText = !TextUtils.isEmpty(errorText);
    // Either source marks the content invalid, but the setError call below prefers the error text
    // over the counter message.
    boolean contentInvalid = showErrorText || !TextUtils.isEmpty(counterOverflowDescription);
    String hintTextString = hasHintText ? hintText.toString() : "";

    // Traverse after the start layout
    StartLayout boxBackgroundHolder = new StartLayout(textInputLayout);
    // A visible labelView labels this node and is read before it; otherwise the node is read after
    // secondaryView.
    if (boxBackgroundHolder.labelView.getVisibility() == View.VISIBLE) {
      info.setLabelFor(boxBackgroundHolder.labelView);
      info.setTraversalAfter(boxBackgroundHolder.labelView);
    } else {
      info.setTraversalAfter(boxBackgroundHolder.secondaryView);
    }

    // Set the text value
    if (showingText) {
      info.setText(inputText);
    } else if (!TextUtils.isEmpty(hintTextString)) {
      info.setText(hintTextString);
      if (hasHint && placeHolderText != null) {
        // With hint "City" and placeholder "Paris", the node text becomes "City, Paris".
        info.setText(hintTextString + ", " + placeHolderText);
      }

    } else if (placeHolderText != null) {
      info.setText(placeHolderText);
    }

    // Set the hint text
    if (!TextUtils.isEmpty(hintTextString)) {
      if (Build.VERSION.SDK_INT >= 26) {
        info.setHintText(hintTextString);
      } else {
        // Below API 26 the hint is reported through the node's text
        String text = showingText ? inputText + ", " + hintTextString : hintTextString;
        // With input "abc" and hint "City", the text becomes "abc, City"; this replaces any
        // hint-and-placeholder text set above.
        info.setText(text);
      }
      boolean isHintBeingShown = !showingText;
      if (Build.VERSION.SDK_INT >= 26) {
        info.setShowingHintText(isHintBeingShown);
      } else {
        info.setShowingHintText(isHintBeingShown);
      }
    }

    // Set the max length text
    if (inputText != null && inputText.length() == maxChars) {
      // Max length is reported only when the input length equals the limit exactly: with a limit
      // of 10, 10 characters report 10, while 9 or 11 report -1.
      info.setMaxTextLength(maxChars);
    } else {
      info.setMaxTextLength(-1);
    }

    // Set error text
    if (contentInvalid) {
      info.setError(showErrorText ? errorText : counterOverflowDescription);
    }

    // Set the label for
    View mHelper = textInputLayout.findViewById(R.id.textinput_helper_text);
    // The helper text view, when present, becomes the view this node labels, replacing any
    // label-for set earlier.
    if (mHelper != null) {
      info.setLabelFor(mHelper);
    }

    // The end icon's own delegate is internal to TextInputLayout, out of reach of this copy.
  }

  @Override
  public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(host, event);
  }
}
