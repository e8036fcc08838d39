/*
 * Tests of what a launch shows before any song loads: the toolbar and control tags, the first
 * dialog and its exit button, the stored download setting read back on a later launch, and the
 * retry dialog when there is no network.
 */
package com.talvirix.lgzielferdinan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import adapter.SongAdapter;

import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends ScreenTest {
    @Test
    public void opensBehindTheLicenceCheck() {
        launch();
        assertEquals("Lagu Pilihan", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        assertEquals("white", screen.repeatImage.getTag());
        assertEquals("white", screen.shuffleImage.getTag());
        AlertDialog dialog = dialog();
        assertEquals("Aplikasi Tidak Resmi", title(dialog));
        // The list stays empty while this dialog is up.
        assertEquals(0, screen.adapter.getItemCount());
        press(dialog, BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // The first run stored the download choice; a later run reads it back.
        assertTrue(PlayListOnAli.prefs.getBoolean("keyDownload1", false));
        PlayListOnAli.prefs.edit().putBoolean("keyDownload1", false).commit();
        launch();
        assertFalse(SongAdapter.downloadEnabled);
        // Restored by hand because the static flag would otherwise carry into later tests.
        SongAdapter.downloadEnabled = true;
    }

    @Test
    public void withoutNetworkAsksToTryAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the screen see no connection at launch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        AlertDialog dialog = dialog();
        assertEquals("Masalah Jaringan Internet", title(dialog));
        press(dialog, BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        launch();
        // Counted before the press, since the retry shows a dialog with the same title again while
        // the network is still missing.
        long before = shown("Masalah Jaringan Internet");
        press(dialog(), BUTTON_POSITIVE);
        assertEquals(before + 1, shown("Masalah Jaringan Internet"));
    }
}
