package ads;

/**
 * The ad unit ids and ad switches shared by every screen. The splash screen fills the ids from
 * string resources, and remote config (keys in R.xml.remote_config_defaults) overwrites ids and
 * switches; a screen that finds an id still null reads its string resource. A switch of 1 turns
 * that interstitial on, any other value off.
 *
 * The decompiled users name these fields per use: mainBannerId = mainBanner, exitBannerId =
 * exitBanner, notesSaveInterId / noteSaveInter / noteInterstitialId = notesSaveInter,
 * playerInterstitial / playerInterstitialId = playerBackInter, saveInterstitialId /
 * recordingInterstitialId = saveRecoInter, notesNativeId = notesNative, saveNativeId =
 * saveDialogNative, aftercallNative / afterCallNativeId / nativeAdUnitId = afterCallNative,
 * notesInterEnabled / noteBackAdMode = isNoteSaveInter, interstitialEnabled / playerBackAdMode =
 * isPlayerBackInter, saveInterstitialFlag / saveAdMode = isSaveRecoInter.
 */
public final class AdUnitIds {
    public static String mainBanner;
    public static String exitBanner;
    public static String playerBanner;
    public static String notesSaveInter;
    public static String playerBackInter;
    public static String saveRecoInter;
    public static String notesNative;
    public static String saveDialogNative;
    public static String langNative;
    public static String afterCallNative;
    public static String maxAftercallNative;

    public static long isNoteSaveInter;
    public static long isPlayerBackInter;
    public static long isSaveRecoInter;

    private AdUnitIds() {
    }
}
