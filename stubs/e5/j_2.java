package e5;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, which is not rebuilt: it shows its unit id, and state tells
 * whether it was paused (c), resumed (d) or destroyed (a).
 */
public final class j_2 extends TextView {
    public String state = "loaded";

    public j_2(Context context, String unitId, boolean collapsible) {
        super(context);
        setText((collapsible ? "Collapsible ad " : "Ad ") + unitId);
    }

    public void a() {
        state = "destroyed";
    }

    public void c() {
        state = "paused";
    }

    public void d() {
        state = "resumed";
    }
}
