package logs;

/** A store of timestamped log lines kept with crash reports. */
public interface LogStore {
    void write(long timestamp, String message);

    String readAsString();

    void close();
}
