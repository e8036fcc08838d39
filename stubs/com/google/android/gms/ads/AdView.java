package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, which is not rebuilt: it shows its unit id, and state tells
 * whether it was paused, resumed or destroyed.
 */
public final class AdView extends TextView {
    public String state = "loaded";

    public AdView(Context context, String unitId, boolean collapsible) {
        super(context);
        // Shows text, whereas the SDK's banner loads and shows an ad.
        setText((collapsible ? "Collapsible ad " : "Ad ") + unitId);
    }

    public void destroy() {
        state = "destroyed";
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "resumed";
    }
}
