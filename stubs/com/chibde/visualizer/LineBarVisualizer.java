package com.chibde.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the audio visualizer, a renderer that is not rebuilt: a plain bar in its colour. */
public class LineBarVisualizer extends View {
    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setDensity(float density) {
    }

    /**
     * Ignores the session; the library visualises its audio.
     */
    public void setPlayer(int audioSessionId) {
    }
}
