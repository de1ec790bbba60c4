package constants;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.Locale;

import app.model.LanguageItem;

/**
 * The permission sets the screens ask for, the start-up flags they share, network checks and the
 * app language.
 */
public final class Permissions {
    /** Android 13 and up: reading audio files. */
    public static final String[] MEDIA_AUDIO = {"android.permission.READ_MEDIA_AUDIO"};
    public static final String[] MEDIA_PERMISSIONS = MEDIA_AUDIO;
    public static final String[] MEDIA_AUDIO_PERMISSIONS = MEDIA_AUDIO;
    public static final String[] mediaPermissions33 = MEDIA_AUDIO;
    public static final String[] mediaAudioPermissions = MEDIA_AUDIO;
    public static final String[] tiramisuPermissions = MEDIA_AUDIO;
    /** Before Android 13: reading and writing shared storage. */
    public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] STORAGE_PERMISSIONS = STORAGE;
    public static final String[] storagePermissions = STORAGE;
    public static final String[] legacyPermissions = STORAGE;
    public static final String[] RECORD_PERMISSIONS = {"android.permission.RECORD_AUDIO"};
    public static final String[] recordPermissions = RECORD_PERMISSIONS;
    public static final String[] audio = RECORD_PERMISSIONS;
    public static final String[] notificationPermissions = {"android.permission.POST_NOTIFICATIONS"};

    /** Remote config's bypass_overlay: lets the start-up screens move on even when a permission was refused. */
    public static boolean skipPermissions;
    /** The screen that opened the language screen ("MAIN" on start-up). */
    public static String startScreen;
    /** A save asked for through a SAVE_RECORDING intent, done on the recorder's next resume. */
    public static boolean pendingSave;
    /** The after-call ad's fall-back: 1 a Google ad, 2 the preloaded MAX view (else a Google ad). */
    public static long adFallbackType;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    /** Applies the language code to the app's resources and the default locale. */
    public static void setLanguage(Context context, String code) {
        Locale locale = new Locale(code.toLowerCase());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The languages voice notes can be transcribed in, the default (en-US) first. */
    public static ArrayList<LanguageItem> getLanguages() {
        ArrayList<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem("English (US)", "en-US"));
        languages.add(new LanguageItem("English (UK)", "en-GB"));
        languages.add(new LanguageItem("English (India)", "en-IN"));
        languages.add(new LanguageItem("Hindi", "hi-IN"));
        languages.add(new LanguageItem("Bengali", "bn-IN"));
        languages.add(new LanguageItem("Urdu", "ur-PK"));
        languages.add(new LanguageItem("Arabic", "ar-SA"));
        languages.add(new LanguageItem("Spanish", "es-ES"));
        languages.add(new LanguageItem("French", "fr-FR"));
        languages.add(new LanguageItem("German", "de-DE"));
        languages.add(new LanguageItem("Italian", "it-IT"));
        languages.add(new LanguageItem("Portuguese", "pt-BR"));
        languages.add(new LanguageItem("Russian", "ru-RU"));
        languages.add(new LanguageItem("Turkish", "tr-TR"));
        languages.add(new LanguageItem("Indonesian", "id-ID"));
        languages.add(new LanguageItem("Japanese", "ja-JP"));
        languages.add(new LanguageItem("Korean", "ko-KR"));
        languages.add(new LanguageItem("Chinese", "zh"));
        return languages;
    }

    public static ArrayList<LanguageItem> languages() {
        return getLanguages();
    }
}
