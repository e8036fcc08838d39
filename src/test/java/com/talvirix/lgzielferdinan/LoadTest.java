/*
 * Tests of playlist loading: the progress dialog while songs arrive, the retry dialog when the
 * server cannot be reached, search over the loaded list, and a reload that keeps the playing song
 * object. Each test launches first, then drives checkAndLoad or load, and polls with until before
 * checking.
 */
package com.talvirix.lgzielferdinan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.session.PlaybackState;
import android.widget.EditText;

import com.talvirix.lgzielferdinan.offline.activities.MP3MainActivity;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import config.RemoteConfig;

import model.Song;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LoadTest extends ScreenTest {
    @Test
    public void loadsEverySongWhileTheProgressDialogShows() {
        launch();
        MP3MainActivity.playlistUrl = base + "playlist.json";
        screen.checkAndLoad();
        // Read through ShadowDialog rather than dialog(), because that helper's cast to the
        // AppCompat AlertDialog would fail on a ProgressDialog.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Also waits for the document's interstitialId field to reach RemoteConfig, so both the
        // songs and the config come from the same response.
        until(() -> screen.adapter.getItemCount() == 3 && "from-document".equals(RemoteConfig.interstitialId));
        assertFalse(progress.isShowing());
        assertEquals(TITLES[1], ((Song) screen.adapter.songs.get(1)).title);
        assertEquals(3, PlayListOnAli.songList.size());
    }

    @Test
    public void serverDownAsksToTryAgain() {
        launch();
        MP3MainActivity.playlistUrl = "http://127.0.0.1:1/playlist.json";
        screen.checkAndLoad();
        until(() -> shown("Belum Terhubung") == 1);
        // Repointed before pressing retry, so the retry's reload reads the working URL from this
        // static field.
        MP3MainActivity.playlistUrl = base + "playlist.json";
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        until(() -> screen.adapter.getItemCount() == 3);
    }

    @Test
    public void searchFiltersByTitleAndAlbum() {
        launch();
        load();
        EditText search = screen.findViewById(R.id.edt_search_text);
        // Matches 'Hujan Sore' despite the mixed case; no idling follows, so the filter takes
        // effect during setText itself.
        search.setText("hUJAN");
        assertEquals(TITLES[1], ((Song) screen.adapter.songs.get(0)).title);
        assertEquals(1, screen.adapter.getItemCount());
        search.setText("album 2");
        assertEquals(TITLES[2], ((Song) screen.adapter.songs.get(0)).title);
        search.setText("");
        assertEquals(3, screen.adapter.getItemCount());
    }

    @Test
    public void reloadKeepsTheFirstSongPlaying() {
        launch();
        load();
        tapRow(0);
        Object playing = screen.adapter.songs.get(0);
        screen.checkAndLoad();
        until(() -> screen.tempList.size() == 3 && screen.tempList.get(0) != playing);
        assertSame(playing, screen.adapter.songs.get(0));
        assertEquals(PlaybackState.STATE_PLAYING, ((Song) playing).state);
    }
}
