package app.history;

import com.google.protobuf.Internal;

/** Reads the stored numbers of HistoryEvent.flags as kinds. */
public final class KindConverter implements Internal.ListAdapter.Converter<Integer, HistoryKind> {
    @Override
    public HistoryKind convert(Integer number) {
        HistoryKind kind = HistoryKind.forNumber(number);
        return kind == null ? HistoryKind.UNRECOGNIZED : kind;
    }
}
