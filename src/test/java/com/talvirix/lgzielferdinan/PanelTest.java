/*
 * Tests of the screen's controls other than playback: the sliding panel, the volume, rate, share
 * and exit buttons, the storage permission result and saving a song. Panel changes animate, so tap
 * and settle run looper time and scroll frames by hand before each check. The volume test swaps in
 * a shadow AudioManager that keeps the flags it was called with.
 */
package com.talvirix.lgzielferdinan;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;

public class PanelTest extends ScreenTest {
    // Records the flags of a volume change, which Robolectric's own AudioManager drops.
    @Implements(AudioManager.class)
    public static class VolumeUi extends ShadowAudioManager {
        static int flags;

        @Implementation
        protected void adjustStreamVolume(int stream, int direction, int flags) {
            VolumeUi.flags = flags;
        }
    }

    void tap(int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    // Runs frames (computeScroll, as drawing does) until the panel settles.
    void settle() {
        // 50 frames of 20 ms give one second of looper time; computeScroll is called by hand
        // because no drawing happens here to call it.
        for (int i = 0; i < 50; i++) {
            idleFor(20);
            screen.slidingLayout.computeScroll();
        }
    }

    @Test
    public void panelExpandsAndCollapsesByTapAndBack() {
        launch();
        tap(R.id.slideBottomView);
        assertEquals(PanelState.EXPANDED, screen.slidingLayout.getPanelState());
        // slideBottomView, the view tapped to expand, is hidden while the panel is expanded and
        // visible again after it collapses.
        assertEquals(View.INVISIBLE, screen.slideBottomView.getVisibility());
        tap(R.id.slide_arrow_bottom);
        assertEquals(PanelState.COLLAPSED, screen.slidingLayout.getPanelState());
        assertEquals(View.VISIBLE, screen.slideBottomView.getVisibility());
        tap(R.id.slideBottomView);
        // Back first collapses the open panel; only the second back, with the panel already
        // collapsed, finishes the screen.
        screen.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertEquals(PanelState.COLLAPSED, screen.slidingLayout.getPanelState());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(shadows = VolumeUi.class)
    public void volumeButtonShowsTheVolumeControl() {
        launch();
        tap(R.id.rl_setting_volume_btn);
        assertEquals(AudioManager.FLAG_SHOW_UI, VolumeUi.flags);
    }

    @Test
    public void rateShareAndExit() {
        launch();
        tap(R.id.btn_rate);
        // getNextStartedActivity takes intents off a queue, so each call sees the activity started
        // by the tap just before it.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.musicapp",
                shadowOf(screen).getNextStartedActivity().getDataString());
        tap(R.id.btn_share);
        assertTrue(shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .startsWith(screen.getString(R.string.shareit)));
        tap(R.id.btn_exit);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storagePermissionMakesTheFolderOrAsksForSettings() {
        launch();
        // On launch the screen asks for storage permission with request code 101; the test then
        // feeds results for that code by hand.
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] asked = {"android.permission.READ_MEDIA_AUDIO"};
        screen.onRequestPermissionsResult(101, asked, new int[] {PERMISSION_DENIED});
        assertEquals("Membutuhkan Perizinan", title(dialog()));
        press(dialog(), BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        // A second denial shows the dialog again, and its negative button dismisses it.
        screen.onRequestPermissionsResult(101, asked, new int[] {PERMISSION_DENIED});
        press(dialog(), BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        screen.onRequestPermissionsResult(101, asked, new int[] {PERMISSION_GRANTED});
        assertTrue(PlayListOnAli.downloadDir.isDirectory());
    }

    @Test
    public void savedSongLandsInTheFolder() throws Exception {
        launch();
        // Reports request 114 as granted, with no permission names, before loading and saving row
        // 1.
        screen.onRequestPermissionsResult(114, new String[0], new int[] {PERMISSION_GRANTED});
        load();
        row(1).findViewById(R.id.row_save).performClick();
        File saved = new File(PlayListOnAli.downloadDir, TITLES[1] + ".mp3");
        // 11 is the length of 'audio/1.mp3', the body the server sends for any path that does not
        // end in .json.
        until(() -> saved.length() == 11);
        assertEquals("audio/1.mp3", new String(Files.readAllBytes(saved.toPath())));
    }
}
