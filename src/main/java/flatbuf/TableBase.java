package flatbuf;

import java.nio.ByteBuffer;

/**
 * A table of a FlatBuffers buffer: position is where the table starts in buffer; its vtable gives
 * the offset of each field, relative to position, or 0 for a field that is absent.
 */
public class TableBase {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * Points this table at the one that starts at position.
     */
    public final TableBase reset(int position, ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = position;
        this.vtableStart = position - buffer.getInt(position);
        this.vtableSize = buffer.getShort(vtableStart);
        return this;
    }

    /**
     * The offset of the field whose vtable entry is at vtableOffset, or 0 when it is absent.
     */
    public final int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    /**
     * Where the elements of the vector field at offset start.
     */
    public final int vectorStart(int offset) {
        offset += position;
        return offset + buffer.getInt(offset) + 4;
    }

    public final int vectorLength(int offset) {
        offset += position;
        return buffer.getInt(offset + buffer.getInt(offset));
    }
}
