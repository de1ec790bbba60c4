package textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.e1_2;

import com.google.android.material.textfield.TextInputLayout;

import accessibility.AccessibilityDelegateBase;
import nodeinfo.ViewInfo;

/** Accessibility delegate for {@link TextInputLayout}. */
public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {

  public final TextInputLayout textInputLayout;

  public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
    this.textInputLayout = textInputLayout;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, ViewInfo info) {
    // The base delegate fills the node first, so each set call below overrides what it put there.
    originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    EditText editText = textInputLayout.getEditText();
    CharSequence inputText = editText != null ? editText.getText() : null;
    CharSequence hintText = textInputLayout.getHint();
    CharSequence errorText = textInputLayout.getError();
    CharSequence placeHolderText = textInputLayout.getPlaceholderText();
    int maxChars = textInputLayout.getCounterMaxLength();
    CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();

    boolean showingText = !TextUtils.isEmpty(inputText);
    boolean hasHintText = !TextUtils.isEmpty(hintText);
    boolean hasHint = !textInputLayout.w0;
    boolean showErrorText = !TextUtils.isEmpty(errorText);
    boolean contentInvalid = showErrorText || !TextUtils.isEmpty(counterOverflowDescription);
    String hintTextString = hasHintText ? hintText.toString() : "";

    // Traverse after the start layout
    StartLayout boxBackgroundHolder = textInputLayout.c;
    // Reading order goes after the label view when it is visible, otherwise after secondaryView.
    // The visible label is also marked as labelling this node.
    if (boxBackgroundHolder.labelView.getVisibility() == View.VISIBLE) {
      info.nodeInfo.setLabelFor(boxBackgroundHolder.labelView);
      info.nodeInfo.setTraversalAfter(boxBackgroundHolder.labelView);
    } else {
      info.nodeInfo.setTraversalAfter(boxBackgroundHolder.secondaryView);
    }

    // Set the text value
    if (showingText) {
      info.setText(inputText);
    } else if (!TextUtils.isEmpty(hintTextString)) {
      info.setText(hintTextString);
      // With both a hint and a placeholder, the text joins them, e.g. hint "Name" and placeholder
      // "Jane" give "Name, Jane".
      if (hasHint && placeHolderText != null) {
        info.setText(hintTextString + ", " + placeHolderText);
      }

    } else if (placeHolderText != null) {
      info.setText(placeHolderText);
    }

    // Set the hint text
    if (!TextUtils.isEmpty(hintTextString)) {
      // Below API 26 the text is replaced again. Input "abc" with hint "Name" gives "abc, Name".
      // With no input, only the hint is kept, so a placeholder added above is dropped.
      if (Build.VERSION.SDK_INT >= 26) {
        info.setHintText(hintTextString);
      } else {
        // Below API 26 the hint is reported through the node's text
        String text = showingText ? inputText + ", " + hintTextString : hintTextString;
        info.setText(text);
      }
      boolean isHintBeingShown = !showingText;
      if (Build.VERSION.SDK_INT >= 26) {
        info.nodeInfo.setShowingHintText(isHintBeingShown);
      } else {
        info.setBooleanProperty(4, isHintBeingShown);
      }
    }

    // Set the max length text
    if (inputText != null && inputText.length() == maxChars) {
      info.nodeInfo.setMaxTextLength(maxChars);
    } else {
      info.nodeInfo.setMaxTextLength(-1);
    }

    // Set error text
    if (contentInvalid) {
      // Error text wins over the counter overflow description when both are present.
      info.nodeInfo.setError(showErrorText ? errorText : counterOverflowDescription);
    }

    // Set the label for
    e1_2 mHelper = textInputLayout.l.helperTextView;
    if (mHelper != null) {
      // A node holds one labelled view, so this replaces the label view set earlier.
      info.nodeInfo.setLabelFor(mHelper);
    }

    // The icon delegate runs last, so its changes override everything set above.
    textInputLayout.d.getIconDelegate().onInitializeAccessibilityNodeInfo(info);
  }

  @Override
  public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(host, event);
    textInputLayout.d.getIconDelegate().onPopulateAccessibilityEvent(event);
  }
}
