package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import f.i_2;

/** The decompiled name of an AlertDialog builder; hands on to androidx's. u holds the params, whose c is the icon. */
public final class jn0 {
    public final Object u = new i_2();
    private final AlertDialog.Builder builder;

    public jn0(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void q(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void v(CharSequence title) {
        builder.setTitle(title);
    }

    public void s(CharSequence message) {
        builder.setMessage(message);
    }

    public void u(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void t(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public AlertDialog j() {
        return builder.setIcon(((i_2) u).c).create();
    }
}
