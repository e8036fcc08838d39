package com.talvirix.lgzielferdinan.online.lagiviral.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The play/pause button: e() shows the paused state (its word is Play), f() the playing one (Pause). */
public class PlayPauseView extends TextView {
    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void e() {
        setText("Play");
    }

    public void f() {
        setText("Pause");
    }
}
