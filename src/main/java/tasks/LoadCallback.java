/*
 * On success, onLoaded appends the songs to PlayListOnAli.songList and replaces the contents of
 * tempList, the adapter's list and MusicService.playlist with them, then restores the saved song.
 * On failure it only closes the dialog and logs the error.
 */
package tasks;

import android.app.ProgressDialog;
import android.util.Log;

import com.talvirix.lgzielferdinan.PlayListOnAli;

import java.util.List;

import model.Song;

import playback.MusicService;

/** Takes the loaded songs (kind 5): closes the loading dialog, lists the songs and hands them to the player. */
public class LoadCallback {
    private final PlayListOnAli activity;
    private final ProgressDialog dialog;

    public LoadCallback(PlayListOnAli activity, ProgressDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onLoaded(List<Song> songs) {
        dialog.dismiss();
        PlayListOnAli.songList.addAll(songs);
        activity.tempList.clear();
        activity.tempList.addAll(songs);
        activity.adapter.songs.clear();
        activity.adapter.songs.addAll(songs);
        // refresh runs after the list is refilled, so the rows redraw from the new contents.
        activity.adapter.refresh();
        MusicService.playlist.clear();
        MusicService.playlist.addAll(songs);
        // restoreSong runs last, after MusicService.playlist holds the songs, so step() can locate
        // a song it plays.
        PlayListOnAli.restoreSong(activity);
    }

    public void onFailed(Exception error) {
        dialog.dismiss();
        Log.e("PlayListOnAli", "loading the songs", error);
    }
}
