/*
 * Registered as an OnBackPressedCallback, it takes every back press while it is enabled. An
 * expanded panel is collapsed and the screen stays; in any other panel state the screen finishes.
 */
package helpers;

import androidx.activity.OnBackPressedCallback;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.talvirix.lgzielferdinan.PlayListOnAli;

/** The screen's back callback (kind 2): back collapses an expanded panel, otherwise ends the screen. */
public class BackPressHandler extends OnBackPressedCallback {
    private final PlayListOnAli activity;

    public BackPressHandler(PlayListOnAli activity, boolean enabled, int kind) {
        super(enabled);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.slidingLayout.getPanelState() == PanelState.EXPANDED) {
            activity.slidingLayout.setPanelState(PanelState.COLLAPSED);
        } else {
            activity.finish();
        }
    }
}
