package app.library;

/**
 * Which device or package value a library-version component reports: 25 the target SDK, 26 the
 * minimum SDK, 27 the device form factor, any other the installer package
 * (see VersionComponentFactory).
 */
public class SettingsFragment {
    public final int type;

    public SettingsFragment(int type) {
        this.type = type;
    }
}
