/*
 * Logs a debug line under the tag AdsInitListener when the ad SDK finishes initialising; AdsTest
 * checks that tag to confirm start-up.
 */
package adhelper;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** Hears that the ad SDK has initialised, and logs it. */
public class AdsInitListener implements MobileAds.OnInitializationCompleteListener {
    public AdsInitListener(int kind) {
    }

    @Override
    public void onInitializationComplete() {
        Log.d("AdsInitListener", "ads initialised");
    }
}
