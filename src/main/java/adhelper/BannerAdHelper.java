/*
 * Both load methods build an AdView for the unit and pass it to show(); they differ only in the
 * context given and the collapsible flag. show() empties the container first, so a second load
 * swaps banners rather than stacking them, and adView holds the latest one.
 */
package adhelper;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/** Puts a banner for a unit into a container and keeps it as adView. */
public class BannerAdHelper {
    public AdView adView;

    public void loadBanner(Context context, LinearLayout container, String unitId) {
        show(container, new AdView(context, unitId, false));
    }

    // The collapsible kind, which sizes itself to the activity.
    public void loadBannerForActivity(Context context, Activity activity, LinearLayout container, String unitId) {
        show(container, new AdView(activity, unitId, true));
    }

    private void show(LinearLayout container, AdView banner) {
        container.removeAllViews();
        container.addView(banner);
        adView = banner;
    }
}
