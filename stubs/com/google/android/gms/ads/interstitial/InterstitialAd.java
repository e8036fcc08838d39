package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Stand-in for the ad SDK's interstitial, which is not rebuilt: a load for a unit arrives on the
 * main thread (null for an empty unit id, as a failed load), and show() says which unit it shows.
 */
public final class InterstitialAd {
    public interface Callback {
        void onAdLoaded(InterstitialAd ad);
    }

    private final String unitId;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdLoaded(unitId == null || unitId.isEmpty() ? null : new InterstitialAd(unitId)));
    }

    public void show(Activity activity) {
        // Shows a toast, not the SDK's full-screen ad.
        Toast.makeText(activity, "Ad " + unitId, Toast.LENGTH_SHORT).show();
    }
}
