/*
 * Shared base of the screen tests. serve starts one local HTTP server per class, and reset clears
 * static app state and registers the song URLs with the shadow media player before each test.
 * until polls in real time, idleFor moves the main looper's clock, and the remaining helpers read
 * and click dialogs and list rows.
 */
package com.talvirix.lgzielferdinan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adhelper.InterstitialHelper;

import com.sun.net.httpserver.HttpServer;
import com.talvirix.lgzielferdinan.offline.activities.MP3MainActivity;

import config.RemoteConfig;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Launches the screen from its launcher intent, and serves it a playlist of three songs on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    /**
     * Shared by the served playlist and the assertions, so index i is song i of the document.
     */
    static final String[] TITLES = {"Pagi Cerah", "Hujan Sore", "Malam Sunyi"};
    static String base;
    ActivityController<PlayListOnAli> controller;
    PlayListOnAli screen;

    @BeforeClass
    public static void serve() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String songs = "";
        for (int i = 0; i < 3; i++) {
            songs += (i > 0 ? "," : "") + "{'id':'s" + i + "','title':'" + TITLES[i] + "','album':'Album " + i
                    + "','url':'" + base + i + ".mp3','lyrics':'<b>Lirik</b> " + i + "'}";
        }
        // Single quotes become double quotes here, so no title or lyric may contain an apostrophe.
        String document = ("{'interstitialId':'from-document','songs':[" + songs + "]}").replace('\'', '"');
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any .json path gets the playlist, and any other path gets 'audio' plus the path; for
            // example, /1.mp3 gives the 11-byte body audio/1.mp3.
            byte[] body = (path.endsWith(".json") ? document : "audio" + path).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Before
    public void reset() {
        // Static fields can carry over from earlier tests in the same run, so each test starts
        // from these values.
        PlayListOnAli.currentSong = null;
        InterstitialHelper.isLoaded = false;
        InterstitialHelper.loadAllowed = true;
        InterstitialHelper.clickCount = 0;
        RemoteConfig.clickMode = true;
        RemoteConfig.bannerPosition = "bottom";
        for (int i = 0; i < 3; i++) {
            // Sets a duration of 200000 ms and no preparation delay for each song URL.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(200000, 0));
        }
    }

    void launch() {
        controller = Robolectric.buildActivity(PlayListOnAli.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        screen = controller.get();
    }

    // Behind the licence check, as the dialog's own retry does: loads the playlist from this server.
    void load() {
        MP3MainActivity.playlistUrl = base + "playlist.json";
        screen.checkAndLoad();
        until(() -> screen.adapter.getItemCount() == 3);
    }

    static void until(BooleanSupplier done) {
        // At most 500 rounds of 20 ms, about 10 s of real time. The sleep lets other threads make
        // progress, and idleFor(0) runs what they posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idleFor(0);
            LockSupport.parkNanos(20_000_000);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AlertDialog dialog() {
        // Throws ClassCastException when the latest dialog is not an AppCompat AlertDialog, such
        // as a ProgressDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    static long shown(String title) {
        // Counts every dialog recorded as shown with that title and skips other dialog kinds, so
        // showing the same dialog again raises the count by one.
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof AlertDialog && title((AlertDialog) dialog).equals(title)).count();
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idleFor(0);
    }

    View row(int position) {
        // Idles first so pending layout runs; the holder is null, and this throws, if the row was
        // never laid out.
        idleFor(0);
        return PlayListOnAli.musicRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    void tapRow(int position) {
        row(position).performClick();
        idleFor(0);
    }
}
