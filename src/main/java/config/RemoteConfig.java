/*
 * ActivityListener.onResponse copies into each public field the document's value under the same
 * name. Renaming a field therefore changes the key that sets it, and each JSON value's type must
 * fit its field.
 */
package config;

/** The ad settings, with their defaults; the playlist document can change each, under its field name. */
public class RemoteConfig {
    public static boolean adsEnabled = true;
    public static boolean admobEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean clickMode = true;
    public static int clickInterval = 3;
    public static long interstitialDelay = 30000;
    public static String interstitialId = "interstitial";
    public static String bannerId = "banner";
    public static String bannerPosition = "bottom";
    public static boolean collapsibleBanner;
}
