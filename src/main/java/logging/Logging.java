package logging;

/** Log tags of the data-transport runtime: "TRuntime." before the name, within 23 characters. */
public final class Logging {
    private Logging() {
    }

    public static String getTag(String name) {
        String tag = "TRuntime." + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
