package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK, which is not rebuilt: initialising completes at once and tells the listener. */
public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Answers at once; the SDK answers later.
        listener.onInitializationComplete();
    }
}
