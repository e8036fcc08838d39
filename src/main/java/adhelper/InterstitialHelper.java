/*
 * All state is static and shared by every caller. load() stores an arrived ad and sets isLoaded;
 * show() consumes it, resets clickCount and blocks loads until RemoteConfig.interstitialDelay
 * passes on the main handler. A load made with reloadAfterShow leaves a runnable, which show()
 * schedules after that load's reloadDelay. show() calls the stored ad directly, so it may only
 * follow a successful load.
 */
package adhelper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.RemoteConfig;

/**
 * Loads and shows the interstitial. After a show no load is allowed for interstitialDelay, and the
 * click count starts again.
 */
public class InterstitialHelper {
    public static InterstitialAd interstitialAd;
    public static boolean isLoaded;
    public static boolean loadAllowed = true;
    public static int clickCount;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable reload;
    private static long reloadDelay;

    /**
     * Asks for an interstitial of the unit. A failed load is tried again after retryDelay when
     * retryOnFail; once this one is shown, reloadAfterShow loads the next after reloadDelay.
     */
    public static void load(Context context, String unitId, boolean retryOnFail, boolean reloadAfterShow,
            long retryDelay, long reloadDelay) {
        // again repeats the call with the same arguments, so retries and reloads keep the original
        // flags and delays.
        Runnable again = () -> load(context, unitId, retryOnFail, reloadAfterShow, retryDelay, reloadDelay);
        InterstitialAd.load(context, unitId, ad -> {
            if (ad != null) {
                interstitialAd = ad;
                isLoaded = true;
                // Only the latest successful load decides whether show() reloads; a later load
                // with reloadAfterShow false clears an earlier reload.
                reload = reloadAfterShow ? again : null;
                InterstitialHelper.reloadDelay = reloadDelay;
            } else if (retryOnFail) {
                handler.postDelayed(again, retryDelay);
            }
        });
    }

    public static void show(Activity activity) {
        interstitialAd.show(activity);
        interstitialAd = null;
        isLoaded = false;
        clickCount = 0;
        loadAllowed = false;
        // With the default interstitialDelay of 30000 ms, loadAllowed stays false for 30 seconds
        // after each show.
        handler.postDelayed(() -> loadAllowed = true, RemoteConfig.interstitialDelay);
        if (reload != null) {
            handler.postDelayed(reload, reloadDelay);
        }
    }
}
