package app.base;

import android.content.res.Configuration;
import android.os.LocaleList;

import com.google.android.gms.internal.ads.y21;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleUtils {

  public static void copyLocalesIfChanged(Configuration currentConfig, Configuration newConfig, Configuration config)
  {
    LocaleList currentLocales = currentConfig.getLocales();
    LocaleList newLocales = newConfig.getLocales();
    // The list and the older single locale field are both copied, and only when y21.areEqual
    // returns false for the two lists.
    if (!y21.areEqual(newLocales, currentLocales)) {
      config.setLocales(newLocales);
      config.locale = newConfig.locale;
    }
  }

  public static LocaleListCompat getAppLocales(Configuration config)
  {
    String languageTags = config.getLocales().toLanguageTags();
    LocaleListCompat localeSet = LocaleListCompat.forLanguageTags(languageTags);
    return localeSet;
  }

  public static void setDefaultLocales(LocaleListCompat locales)
  {
    // LocaleListCompat reaches the platform list by round-tripping through language tags. setDefault
    // changes the default for the whole process.
    LocaleList newLocales = LocaleList.forLanguageTags(locales.toLanguageTags());
    LocaleList.setDefault(newLocales);
  }

  public static void setConfigurationLocales(Configuration config, LocaleListCompat locales)
  {
    config.setLocales(LocaleList.forLanguageTags(locales.toLanguageTags()));
  }
}
