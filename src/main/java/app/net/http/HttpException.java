/*
 * Base exception type with a helper that makes control characters readable in message text.
 */
package app.net.http;

public abstract class HttpException extends Exception {

    // Replaces control characters with their hex codes in brackets
    public static String escapeControlChars(String str) {
        char[] chars = str.toCharArray();
        // The first pass looks for any character below space (code under 32). i ends at -1 when
        // none is found, so such input is returned unchanged and no builder is made.
        int i = 0;
        while (true) {
            if (i < chars.length) {
                char c2 = chars[i];
                if (c2 < ' ') {
                    break;
                }
                i++;
            } else {
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return str;
        }
        StringBuilder sb = new StringBuilder(chars.length * 2);
        for (char c3 : chars) {
            if (c3 < ' ') {
                sb.append("[0x");
                String hexString = Integer.toHexString(c3);
                // Hex is padded to two digits. A tab (9) becomes [0x09] and a newline (10) becomes
                // [0x0a].
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
                sb.append("]");
            } else {
                sb.append(c3);
            }
        }
        return sb.toString();
    }
}
