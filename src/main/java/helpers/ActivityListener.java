/*
 * Serves the screen on two paths. As the Volley listener it gets the playlist document's text and
 * copies matching keys onto RemoteConfig's static fields. As SongAdapter's itemListener it starts
 * a tapped song and shows it in the panel.
 */
package helpers;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.android.volley.Response;
import com.talvirix.lgzielferdinan.PlayListOnAli;

import config.RemoteConfig;

import java.lang.reflect.Field;

import model.Song;

import org.json.JSONObject;

/**
 * The screen's listener: the playlist document's settings go into RemoteConfig, and a tapped row
 * plays its song and shows it in the panel.
 */
public class ActivityListener implements Response.Listener<String>, ActivityResultCallback {
    private final PlayListOnAli activity;

    public ActivityListener(PlayListOnAli activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject document = new JSONObject(response);
            // getFields lists only public fields; set works with a null target because every
            // RemoteConfig field is static.
            for (Field field : RemoteConfig.class.getFields()) {
                if (document.has(field.getName())) {
                    // A value that does not fit its field throws and ends the loop, so the fields
                    // not yet reached keep their values; for example, a string "5" under
                    // clickInterval leaves clickInterval unchanged.
                    field.set(null, document.get(field.getName()));
                }
            }
        } catch (Exception e) {
            // Malformed JSON also lands here, before any field is set, so no setting changes.
            Log.e("PlayListOnAli", "playlist settings", e);
        }
    }

    // The result launcher that this is registered with is never launched.
    @Override
    public void onActivityResult(Object result) {
    }

    public void onItemClick(Song song) {
        // The service is told first, so playback starts before the panel shows the song.
        activity.service.play(song);
        activity.showSong(song);
    }
}
