package sinks;

/** Told of a link (such as an ad's) to follow; true when it was handled. */
public interface ImageSink {
    boolean a(String value);
}
