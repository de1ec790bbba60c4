package app.model;

/**
 * A language the user can pick: its shown name and its locale code.
 */
public class LanguageItem {
    public String name;
    public String code;

    public LanguageItem(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
