/*
 * Firebase ComponentFactory whose behaviour is chosen by kind at construction. For kind 0 the
 * payload is a SettingsFragment, and its type selects one device or package fact, which is
 * returned as a LibraryVersion under the given name. For any other kind the payload is treated as
 * a Component, and its own factory runs inside an Android trace section labelled with the name.
 * The container is asked for a Context only on the kind 0 path.
 */
package app.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Kind 0 builds a LibraryVersion from device and package data. Any other kind delegates to a
 * Component's factory inside a trace section.
 */
public final class VersionComponentFactory implements ComponentFactory {
    /**
     * Kind 0 selects the LibraryVersion path and every other value selects delegation, so the
     * payload's type must match the kind.
     */
    public final int kind;

    public final Object payload;

    public final String name;

    public VersionComponentFactory(Object object, int kind, String name) {
        this.kind = kind;
        this.name = name;
        this.payload = object;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String str1;
        String str2;
        int kind = this.kind;
        String payloadStr = this.name;
        Object obj = this.payload;
        switch (kind) {
            case 0: {
                SettingsFragment settingsFragmet = (SettingsFragment) obj;
                Context context = (Context) container.get(Context.class);
                switch (settingsFragmet.type) {
                    // Type 25 reports the app's targetSdkVersion, or an empty string when no
                    // ApplicationInfo is available.
                    case 25: {
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        str1 = "";
                        if (appInfo != null) {
                            str1 = String.valueOf(appInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 26: {
                        str2 = "";
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        str1 = str2;
                        if (applicationInfo != null) {
                            str1 = str2;
                            // ApplicationInfo.minSdkVersion exists only from API 24, so older
                            // devices report an empty string.
                            if (Build.VERSION.SDK_INT >= 24) {
                                str1 = String.valueOf(applicationInfo.minSdkVersion);
                            }
                        }
                        break;
                    }
                    case 27: {
                        str2 = "tv";
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The feature checks run in a fixed order, so a device reporting both
                        // television and watch features yields "tv". The embedded feature is
                        // queried only on API 26 and above.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str1 = str2;
                        } else if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                str1 = "auto";
                            } else if ((sdkInt >= 26) && (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))) {
                                str1 = "embedded";
                            } else {
                                str1 = "";
                            }
                        } else {
                            str1 = "watch";
                        }
                        break;
                    }
                    default: {
                        str1 = "";
                        // Example: installer "a b/c" becomes "a_b_c". A null installer name gives
                        // an empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str1 = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                    }
                }
                return new LibraryVersion(payloadStr, str1);
            }
            default: {
                Component compDefinition = (Component) obj;
                try {
                    Trace.beginSection(payloadStr);
                    return compDefinition.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
