package adhelper;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import e5.j_2;

/** Puts a banner for a unit into a container and keeps it as adView. */
public class BannerAdHelper {
    public j_2 adView;

    public void loadBanner(Context context, LinearLayout container, String unitId) {
        show(container, new j_2(context, unitId, false));
    }

    // The collapsible kind, which sizes itself to the activity.
    public void loadBannerForActivity(Context context, Activity activity, LinearLayout container, String unitId) {
        show(container, new j_2(activity, unitId, true));
    }

    private void show(LinearLayout container, j_2 banner) {
        container.removeAllViews();
        container.addView(banner);
        adView = banner;
    }
}
