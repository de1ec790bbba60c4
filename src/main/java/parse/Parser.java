package parse;

import java.util.regex.Pattern;

/**
 * Compiles text into a pattern that matches it literally, ignoring case when asked.
 */
public final class Parser {
    public static Pattern parse(String text, boolean ignoreCase) {
        return Pattern.compile(Pattern.quote(text), ignoreCase ? Pattern.CASE_INSENSITIVE : 0);
    }
}
