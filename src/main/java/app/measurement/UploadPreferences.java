package app.measurement;

import java.util.concurrent.atomic.AtomicLong;

/** The Uploader's settings; firstRunTime is the time of the first upload start (0 until then). */
public final class UploadPreferences extends UploadComponent {
    public final AtomicLong firstRunTime = new AtomicLong();

    public UploadPreferences(Uploader owner) {
        super(owner);
    }
}
