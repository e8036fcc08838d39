/*
 * A TextView whose label names the action the next tap offers: Play while paused, Pause while
 * playing. It keeps no state, so the label is only as current as the last call.
 */
package com.talvirix.lgzielferdinan.online.lagiviral.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The play/pause button: showPaused() gives it the word Play, showPlaying() the word Pause. */
public class PlayPauseView extends TextView {
    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showPaused() {
        setText("Play");
    }

    public void showPlaying() {
        setText("Pause");
    }
}
