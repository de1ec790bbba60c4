package app.model;

/**
 * A row of the language list: the flag drawable, the language's name and its name in its own text.
 */
public class LanguageListItem {
    public Integer flag;
    public String name;
    public String nameInText;

    public LanguageListItem(Integer flag, String name, String nameInText) {
        this.flag = flag;
        this.name = name;
        this.nameInText = nameInText;
    }
}
