/*
 * getInstance keeps one service per application context; the constructor creates the MediaPlayer,
 * publishes it through MediaPlayerHolder and wires the prepared, completion and error listeners.
 * play() resets the player and prepares the url asynchronously. onPrepared then starts playback,
 * sets PlayListOnAli's time labels and slider range, and begins follow(), which moves the slider
 * once a second on the main handler. Every state change passes through setState, which reports to
 * callback and posts or cancels the notification. LoadCallback fills the static playlist before
 * next, previous or shuffle choose from it.
 */
package playback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.talvirix.lgzielferdinan.PlayListOnAli;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import model.Song;

/**
 * Plays the playlist's songs from their url through MediaPlayerHolder.mediaPlayer and tells the
 * callback each playback state. At a song's end it plays the same one again (repeat), a random one
 * (shuffle) or the next.
 */
public class MusicService {
    /**
     * Static, so it outlives a service rebuilt by getInstance; step and shuffle index into it.
     */
    public static final ArrayList playlist = new ArrayList();
    private static MusicService instance;

    public boolean onlineMode;
    public boolean showNotification;
    public boolean repeat;
    public boolean shuffle;
    public PendingIntent contentIntent;
    public Song currentSong;
    public int playbackState = PlaybackState.STATE_STOPPED;
    public PlaybackStateListener callback;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * One Runnable object lets removeCallbacks find and cancel the pending tick.
     */
    private final Runnable followTask = this::follow;

    private MusicService(Context context) {
        this.context = context;
        MediaPlayer player = new MediaPlayer();
        MediaPlayerHolder.mediaPlayer = player;
        MediaPlayerHolder.audioSessionId = player.getAudioSessionId();
        player.setOnPreparedListener(this::onPrepared);
        // Repeat is checked first, so it wins when repeat and shuffle are both on.
        player.setOnCompletionListener(done -> {
            if (repeat) {
                play(currentSong);
            } else if (shuffle) {
                // Shuffle may pick the song that just ended; with a one-song playlist, nextInt(1)
                // is always 0, so that song plays every time.
                play((Song) playlist.get(random.nextInt(playlist.size())));
            } else {
                next();
            }
        });
        player.setOnErrorListener((failed, what, extra) -> {
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and move on to another song.
            setState(PlaybackState.STATE_NONE);
            return true;
        });
    }

    /** The one service of the app. */
    public static MusicService getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context builds a new service and a new MediaPlayer, which
        // replaces the one in MediaPlayerHolder.
        if (instance == null || instance.context != app) {
            instance = new MusicService(app);
        }
        return instance;
    }

    public static boolean isPlaying() {
        // The player is null until a service exists, and the null check spares callers from
        // testing for that.
        return MediaPlayerHolder.mediaPlayer != null && MediaPlayerHolder.mediaPlayer.isPlaying();
    }

    /** Resumes the paused current song; any other song is prepared from its url and started. */
    public void play(Song song) {
        MediaPlayer player = MediaPlayerHolder.mediaPlayer;
        // The comparison is by identity: the same paused Song object resumes where it stopped,
        // while an equal but separate object restarts from its url.
        if (song == currentSong && playbackState == PlaybackState.STATE_PAUSED) {
            player.start();
            setState(PlaybackState.STATE_PLAYING);
            follow();
            return;
        }
        currentSong = song;
        // reset() returns the player to its idle state, which setDataSource needs before it takes
        // a new url.
        player.reset();
        // Buffering is reported before prepareAsync, and onPrepared reports playing once the
        // source is ready.
        setState(PlaybackState.STATE_BUFFERING);
        try {
            player.setDataSource(song.url);
            player.prepareAsync();
        } catch (IOException e) {
            // An unreadable source is reported as STATE_NONE, the same state the error listener
            // reports.
            setState(PlaybackState.STATE_NONE);
        }
    }

    private void onPrepared(MediaPlayer player) {
        player.start();
        // getDuration is in milliseconds, so the slider's maximum and the positions from
        // getCurrentPosition use one unit.
        int duration = player.getDuration();
        PlayListOnAli.timeTotal.setText(PlayListOnAli.formatTime(duration));
        PlayListOnAli.timeTotalBottom.setText(PlayListOnAli.formatTime(duration));
        PlayListOnAli.progressSlider.setMax(duration);
        setState(PlaybackState.STATE_PLAYING);
        follow();
    }

    // While a song plays, the slider follows its position; one tick at a time is pending.
    private void follow() {
        // Removing first keeps at most one tick pending, even when play, onPrepared and the tick
        // itself all call follow.
        handler.removeCallbacks(followTask);
        // Once playback pauses or stops, the tick is not posted again and the loop ends; resuming
        // calls follow again.
        if (isPlaying()) {
            PlayListOnAli.progressSlider.setValue(MediaPlayerHolder.mediaPlayer.getCurrentPosition());
            handler.postDelayed(followTask, 1000);
        }
    }

    public void pause() {
        MediaPlayerHolder.mediaPlayer.pause();
        setState(PlaybackState.STATE_PAUSED);
    }

    public void next() {
        step(1);
    }

    public void previous() {
        step(-1);
    }

    // Plays the song that many places away in the playlist, wrapping at its ends.
    private void step(int by) {
        int size = playlist.size();
        if (size > 0) {
            // With 5 songs and the current one at index 0, previous gives ((0 - 1) % 5 + 5) % 5 =
            // 4, the last song. If currentSong is not in the list, indexOf gives -1, so next plays
            // index 0 and previous plays index 3.
            play((Song) playlist.get(((playlist.indexOf(currentSong) + by) % size + size) % size));
        }
    }

    private void setState(int state) {
        playbackState = state;
        if (callback != null) {
            callback.updatePlaybackState(state);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any state other than playing, or showNotification false, removes notification 1, so
        // pausing clears it.
        if (state != PlaybackState.STATE_PLAYING || !showNotification) {
            manager.cancel(1);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O on; creating a channel with an
            // existing id does no harm, so it is done before every notify.
            manager.createNotificationChannel(new NotificationChannel("player", "Player", NotificationManager.IMPORTANCE_LOW));
        }
        // Id 1 is also the id cancelled above, so each playing state replaces the single
        // notification instead of adding another.
        manager.notify(1, new NotificationCompat.Builder(context, "player")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(currentSong.title)
                .setContentText(currentSong.album)
                .setContentIntent(contentIntent)
                .build());
    }
}
