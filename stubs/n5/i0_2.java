package n5;

import android.util.Log;

/** Stand-in for the ad SDK's error log, which is not rebuilt. */
public final class i0_2 {
    public static void h(String text, Throwable error) {
        Log.e("Ads", text, error);
    }
}
