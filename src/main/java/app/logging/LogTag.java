package app.logging;

/**
 * Builds an object's description as "SimpleName{value, name=value}": values are added as a chain
 * of nodes that starts at head and ends at tail. options bit 1 leaves out null values.
 */
public class LogTag {
    public final String className;
    public final int options;
    public final Node head = new Node();
    public Node tail = head;

    /** One value of the description, with its name or none. */
    public static class Node {
        public String name;
        public Object value;
        public Node next;
    }

    public LogTag(String className, int options) {
        this.className = className;
        this.options = options;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (Node node = head.next; node != null; node = node.next) {
            if (node.value == null && (options & 1) != 0) {
                continue;
            }
            builder.append(separator);
            separator = ", ";
            if (node.name != null) {
                builder.append(node.name).append('=');
            }
            builder.append(node.value);
        }
        return builder.append('}').toString();
    }
}
