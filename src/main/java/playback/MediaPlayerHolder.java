/*
 * Both fields are static and set together by MusicService's constructor; until then mediaPlayer is
 * null and audioSessionId is 0.
 */
package playback;

import android.media.MediaPlayer;

/** The one MediaPlayer that MusicService plays through, and its audio session. */
public class MediaPlayerHolder {
    public static MediaPlayer mediaPlayer;
    public static int audioSessionId;
}
