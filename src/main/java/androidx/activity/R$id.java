/*
 * Two mutable static integer resource ids; the private constructor blocks instances.
 */
package androidx.activity;

public final class R$id {
    public static int report_drawn = 2131362577;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131362821;

    private R$id() {
    }
}
