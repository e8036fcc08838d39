/*
 * MusicService.setState calls it directly on every state change, before the notification is
 * updated.
 */
package playback;

/** Hears the MusicService's PlaybackState: buffering while it prepares, playing, paused, stopped, none after an error. */
public interface PlaybackStateListener {
    void updatePlaybackState(int state);
}
