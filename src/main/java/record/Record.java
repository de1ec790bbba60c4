package record;

import java.util.List;
import java.util.regex.Pattern;

/**
 * A named record: its parts, its name with the name's pattern, and the values with their patterns.
 */
public final class Record {
    public final RecordPart first;
    public final RecordPart second;
    public final String name;
    public final Pattern namePattern;
    public final RecordPart third;
    public final List values;
    public final List valuePatterns;

    public Record(RecordPart first, RecordPart second, String name, Pattern namePattern, RecordPart third, List values,
            List valuePatterns) {
        this.first = first;
        this.second = second;
        this.name = name;
        this.namePattern = namePattern;
        this.third = third;
        this.values = values;
        this.valuePatterns = valuePatterns;
    }
}
