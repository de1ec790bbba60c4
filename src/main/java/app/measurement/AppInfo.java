package app.measurement;

/** What the measurement service is told about the app: its id (package name) and version. */
public final class AppInfo {
    public final String appId;
    public final String appVersion;
    public final boolean withInstanceId;

    public AppInfo(String appId, String appVersion, boolean withInstanceId) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.withInstanceId = withInstanceId;
    }

    public final String getAppId() {
        return appId;
    }
}
