/*
 * Only the two settled states act. Expanding hides the bottom bar with INVISIBLE, which keeps its
 * space in the layout, and collapsing shows it again; dragging and any other state leave the bar
 * as it was.
 */
package helpers;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.talvirix.lgzielferdinan.PlayListOnAli;

/** The player panel's listener (kind 1): the bottom bar hides while the panel is expanded. */
public class SlidePanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    private final PlayListOnAli activity;

    public SlidePanelListener(PlayListOnAli activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float offset) {
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        if (newState == PanelState.EXPANDED) {
            activity.slideBottomView.setVisibility(View.INVISIBLE);
        } else if (newState == PanelState.COLLAPSED) {
            activity.slideBottomView.setVisibility(View.VISIBLE);
        }
    }
}
