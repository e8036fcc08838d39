/*
 * Only static state: AppConfig.initialize sets playlistUrl from a string resource, and
 * SongLoadTask opens that url to fetch the songs.
 */
package com.talvirix.lgzielferdinan.offline.activities;

/** The offline player's state that this screen shares: whether it is active, and where the playlist is served. */
public class MP3MainActivity {
    public static boolean isActive;
    public static String playlistUrl;
}
