package app.measurement;

import android.os.RemoteException;

/** The measurement service as its clients see it: its name, its log and the calls they make. */
public abstract class MeasurementService {
    public String name;
    public MeasurementLogger logger;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;
}
