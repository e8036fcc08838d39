/*
 * onActivityResult has an empty body, so any result delivered to this callback is dropped, and the
 * constructor keeps neither argument.
 */
package helpers;

import androidx.activity.result.ActivityResultCallback;

import com.talvirix.lgzielferdinan.PlayListOnAli;

/** The screen's second result callback (kind 10); the launcher it is registered with is never launched. */
public class ResultCallback implements ActivityResultCallback {
    public ResultCallback(int kind, PlayListOnAli activity) {
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
