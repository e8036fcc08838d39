/*
 * The text fields are fixed at construction, and state is the only field that can change.
 * SongAdapter reads it at bind time, so a change shows after the adapter refreshes.
 */
package model;

/** A song of the playlist; state is the playback state that the list shows (PlaybackState.STATE_PLAYING while it plays). */
public class Song {
    public final String id;
    public final String title;
    public final String album;
    public final String url;
    public final String lyrics;
    public int state;

    public Song(String id, String title, String album, String url, String lyrics) {
        this.id = id;
        this.title = title;
        this.album = album;
        this.url = url;
        this.lyrics = lyrics;
    }
}
