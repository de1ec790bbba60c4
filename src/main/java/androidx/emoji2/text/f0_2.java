package androidx.emoji2.text;

import app.work.ComponentRegistry;
import flatbuf.MetadataList;
import flatbuf.TableBase;

/**
 * One emoji of a metadata repository (a ComponentRegistry built from a MetadataList): its item,
 * and the code points of its sequence (field 16 of the item).
 */
public final class f0_2 {
    public final ComponentRegistry repository;
    public final int index;

    public f0_2(ComponentRegistry repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public final TableBase c() {
        return ((MetadataList) repository.primary).item(index);
    }

    /**
     * The number of code points of the sequence.
     */
    public final int b() {
        TableBase item = c();
        int offset = item.fieldOffset(16);
        return offset != 0 ? item.vectorLength(offset) : 0;
    }

    public final int a(int position) {
        TableBase item = c();
        int offset = item.fieldOffset(16);
        return offset != 0 ? item.buffer.getInt(item.vectorStart(offset) + position * 4) : 0;
    }
}
