package recording;

/**
 * Marks the screen that hosts the recorder and the recordings list (RecordingActivity);
 * RecordingsFragment keeps its host under this type when attached. No member is called through it.
 */
public interface RecordingListener {
}
