/*
 * A SeekBar that forwards every progress change to one OnValueChangedListener, and the listener
 * cannot tell a user's drag from a change made in code.
 */
package com.talvirix.lgzielferdinan.online.lagiviral.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import slider.OnValueChangedListener;

/** The progress seek bar: every change of its value reaches its OnValueChangedListener. */
public class Slider extends SeekBar {
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Goes through setProgress, so MusicService's once-a-second follow() updates also reach the
     * listener, not only drags.
     */
    public void setValue(int value) {
        setProgress(value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        // Each call installs a fresh SeekBar listener that replaces any earlier one, so only the
        // latest OnValueChangedListener hears changes.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.updateProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
