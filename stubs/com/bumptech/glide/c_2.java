package com.bumptech.glide;

import android.util.Log;

/** A decompiled library helper that logs text. */
public final class c_2 {
    public static void l(String text, Object cause, String value) {
        Log.d("PlayListOnAli", text + value);
    }
}
