package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * A node of the emoji trie: one child per next code point; the node at the end of a sequence
 * holds its emoji.
 */
public final class c0_2 {
    public final SparseArray children;
    public f0_2 data;

    public c0_2(int capacity) {
        this.children = new SparseArray(capacity);
    }

    /**
     * Adds the code points start..end of the emoji's sequence below this node.
     */
    public final void a(f0_2 emoji, int start, int end) {
        int codePoint = emoji.a(start);
        c0_2 child = (c0_2) children.get(codePoint);
        if (child == null) {
            child = new c0_2(1);
            children.put(codePoint, child);
        }
        if (end > start) {
            child.a(emoji, start + 1, end);
        } else {
            child.data = emoji;
        }
    }
}
