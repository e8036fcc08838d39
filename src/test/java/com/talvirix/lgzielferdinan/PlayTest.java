/*
 * Tests of playback after a song row is tapped: what the panel shows, play and pause, next and
 * previous, repeat and shuffle, elapsed times and the notification. pick runs launch, load and
 * tapRow in that order. The timing tests rely on the 200 s duration that ScreenTest.reset gives
 * every song URL.
 */
package com.talvirix.lgzielferdinan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.session.PlaybackState;
import android.widget.TextView;

import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import model.Song;

import org.junit.Test;

import playback.MusicService;

public class PlayTest extends ScreenTest {
    void pick(int position) {
        launch();
        load();
        tapRow(position);
    }

    String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedSongShowsInThePanelAndItsRowIsMarked() {
        pick(1);
        assertEquals(TITLES[1], text(R.id.text_songName));
        assertEquals("Album 1", text(R.id.txt_bottom_SongAlb));
        // The server sends '<b>Lirik</b> 1', so this shows that the markup does not reach the
        // lyrics text.
        assertEquals("Lirik 1", text(R.id.txtlirik));
        assertEquals(PlaybackState.STATE_PLAYING, ((Song) screen.adapter.songs.get(1)).state);
        assertEquals(screen.getColor(R.color.PrimaryLight2), ((ColorDrawable) row(1).getBackground()).getColor());
        assertEquals("Pause", text(R.id.btn_play));
    }

    @Test
    public void playPauseToggles() {
        pick(0);
        screen.findViewById(R.id.btn_play).performClick();
        assertFalse(MusicService.isPlaying());
        assertEquals("Play", text(R.id.btn_play));
        screen.findViewById(R.id.btn_play).performClick();
        assertTrue(MusicService.isPlaying());
        assertEquals("Pause", text(R.id.btn_play));
    }

    @Test
    public void nextAndPreviousWrap() {
        pick(0);
        // Backward from row 0 wraps to the last song, 2, and forward from there wraps back to 0.
        screen.findViewById(R.id.btn_backward).performClick();
        assertEquals(TITLES[2], screen.service.currentSong.title);
        screen.findViewById(R.id.btn_forward).performClick();
        assertEquals(TITLES[0], screen.service.currentSong.title);
    }

    @Test
    public void repeatAndShuffleChooseWhatPlaysNext() {
        pick(0);
        screen.repeatImage.performClick();
        // 201 s of looper time runs past the 200 s song, so the song completes; with repeat on,
        // song 0 plays again.
        idleFor(201000);
        assertEquals(TITLES[0], screen.service.currentSong.title);
        screen.repeatImage.performClick();
        assertEquals("white", screen.repeatImage.getTag());
        // With repeat off, its tag is white again, and a completion moves on to the next song, 1.
        idleFor(201000);
        assertEquals(TITLES[1], screen.service.currentSong.title);
        screen.shuffleImage.performClick();
        assertTrue(screen.service.shuffle);
        assertEquals("on", screen.shuffleImage.getTag());
    }

    @Test
    public void progressShowsElapsedAndTotalTimes() {
        pick(0);
        idleFor(66000);
        // 66 s of idling reads 01:05, and the 200000 ms total reads 03:20.
        assertEquals("01:05", text(R.id.slidepanel_time_progress));
        assertEquals("03:20", text(R.id.slidepanel_time_total_bottom));
    }

    @Test
    public void notificationOpensTheScreen() {
        pick(2);
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; its title is the picked song, and its content
        // intent opens PlayListOnAli.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(TITLES[2], shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PlayListOnAli.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
