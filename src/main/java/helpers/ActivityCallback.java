/*
 * Creating one only fills the screen's launcher slot; the class carries no behaviour of its own.
 */
package helpers;

import com.talvirix.lgzielferdinan.PlayListOnAli;

/** The screen's permission (kind 0) and result (kind 1) launcher slots; nothing launches them. */
public class ActivityCallback {
    public ActivityCallback(PlayListOnAli activity, int kind) {
    }
}
