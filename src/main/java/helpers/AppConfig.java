/*
 * Static settings shared by the screen. initialize() copies the playlist_url resource into
 * MP3MainActivity.playlistUrl, which SongLoadTask opens, so it must run before the playlist is
 * fetched.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talvirix.lgzielferdinan.offline.activities.MP3MainActivity;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;

/** The app's settings: the ad network, whether songs may be saved, and where the playlist is served. */
public class AppConfig {
    public static boolean initialized;
    public static String adNetwork = "ADMOB";
    public static boolean downloadEnabled = true;

    public static void initialize(Activity activity) {
        MP3MainActivity.playlistUrl = activity.getString(R.string.playlist_url);
        initialized = true;
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, hence the null
        // check; a network that is present but not connected also counts as unavailable.
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
