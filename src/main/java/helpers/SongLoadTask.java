/*
 * doInBackground fetches MP3MainActivity.playlistUrl off the main thread and parses its songs
 * array into Song objects. It returns either that list or the Exception it hit, and onPostExecute,
 * back on the main thread, sends the result to LoadCallback.onLoaded or onFailed according to its
 * type.
 */
package helpers;

import android.os.AsyncTask;

import com.talvirix.lgzielferdinan.PlayListOnAli;
import com.talvirix.lgzielferdinan.offline.activities.MP3MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import model.Song;

import org.json.JSONArray;
import org.json.JSONObject;

import tasks.LoadCallback;

/** Reads the songs of the playlist document in the background and hands them, or the failure, to the callback. */
public class SongLoadTask extends AsyncTask<Void, Void, Object> {
    private final LoadCallback callback;

    public SongLoadTask(LoadCallback callback, PlayListOnAli activity) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Void... nothing) {
        try (InputStream in = new URL(MP3MainActivity.playlistUrl).openStream()) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token; an empty response throws and is reported as a failure.
            JSONArray items = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("songs");
            ArrayList<Song> songs = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // getString throws when a key is missing, so one incomplete entry fails the whole
                // load instead of being skipped.
                songs.add(new Song(item.getString("id"), item.getString("title"), item.getString("album"),
                        item.getString("url"), item.getString("lyrics")));
            }
            return songs;
        } catch (Exception e) {
            // The exception is returned rather than thrown so that it reaches onPostExecute, which
            // runs on the main thread and can call the callback.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Exception) {
            callback.onFailed((Exception) result);
        } else {
            callback.onLoaded((ArrayList<Song>) result);
        }
    }
}
