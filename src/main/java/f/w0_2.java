package f;

import androidx.activity.result.ActivityResultCallback;

import com.talvirix.lgzielferdinan.PlayListOnAli;

/** The screen's second result callback (kind 10); the launcher it is registered with is never launched. */
public class w0_2 implements ActivityResultCallback {
    public w0_2(int kind, PlayListOnAli activity) {
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
