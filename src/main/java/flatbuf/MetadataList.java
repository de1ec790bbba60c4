package flatbuf;

/**
 * The root table of an emoji metadata buffer; field 6 is the vector of metadata items.
 */
public final class MetadataList extends TableBase {
    /**
     * The table of item index of the list.
     */
    public final TableBase item(int index) {
        int offset = fieldOffset(6);
        int entry = vectorStart(offset) + index * 4;
        return new TableBase().reset(entry + buffer.getInt(entry), buffer);
    }
}
