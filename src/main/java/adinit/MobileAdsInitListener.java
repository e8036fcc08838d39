/*
 * Logs a debug line under the tag MobileAdsInitListener when the ad SDK finishes initialising;
 * AdsTest looks for that log after launch.
 */
package adinit;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** Hears that the ad SDK has initialised, and logs it. */
public class MobileAdsInitListener implements MobileAds.OnInitializationCompleteListener {
    public MobileAdsInitListener(int kind) {
    }

    @Override
    public void onInitializationComplete() {
        Log.d("MobileAdsInitListener", "mobile ads initialised");
    }
}
