package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the ad SDK's loaded native ad, which is not rebuilt: a.w() destroys it. */
public final class jn {
    public final Ad a = new Ad();

    public static final class Ad {
        public void w() throws RemoteException {
        }
    }
}
