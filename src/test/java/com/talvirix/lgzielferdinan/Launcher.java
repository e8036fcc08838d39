package com.talvirix.lgzielferdinan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The program's start, with Robolectric as its host: `mvn -q test -Dtest=Launcher` (see README). */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        PlayListOnAli screen = Robolectric.buildActivity(PlayListOnAli.class, launch).setup().get();
        System.out.println("Toolbar: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText()
                + " / " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // Behind the licence check, as the tests do: load the playlist from the server stand-in.
        screen.checkAndLoad();
        for (int i = 0; i < 100 && screen.adapter.songs.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Object song : screen.adapter.songs) {
            System.out.println("Song: " + ((Song) song).title + " / " + ((Song) song).album);
        }
    }
}
