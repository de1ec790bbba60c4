package app.ui.adapters;

import app.model.LanguageItem;

/**
 * Receives the language tapped in LanguageAdapter; it is called before the list is rebound.
 */
public interface LanguageSelectListener {
    public void onLanguageSelected(LanguageItem language);
}
