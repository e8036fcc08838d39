package com.bumptech.glide;

import android.app.Activity;

/** Stand-in for a decompiled library call whose work is unknown: it does nothing. */
public final class e_2 {
    public static void j(Activity activity) {
    }
}
