/*
 * Every Volley failure of the playlist request, whether a timeout, no connection or a server
 * error, leads to the same no-internet dialog, because the error is not inspected.
 */
package helpers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talvirix.lgzielferdinan.PlayListOnAli;

/** The playlist request's error listener (kind 12): the screen shows its no-internet dialog. */
public class PlaylistErrorListener implements Response.ErrorListener {
    private final PlayListOnAli activity;

    public PlaylistErrorListener(int kind, PlayListOnAli activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNoInternetDialog();
    }
}
