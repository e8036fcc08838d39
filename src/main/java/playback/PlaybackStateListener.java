package playback;

/** Hears the MusicService's playback state: 6 preparing, 3 playing, 2 paused, 1 stopped, 0 error. */
public interface PlaybackStateListener {
    void updatePlaybackState(int state);
}
