/*
 * A test that serves as the program's entry point. It launches the screen and prints the toolbar
 * title and the first dialog's title and message. It then loads the playlist and prints each
 * song's title and album.
 */
package com.talvirix.lgzielferdinan;

import androidx.appcompat.widget.Toolbar;

import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import model.Song;

import org.junit.Test;

/** The program's start, with Robolectric as its host: `mvn -q test -Dtest=Launcher` (see README). */
public class Launcher extends ScreenTest {
    @Test
    public void start() {
        launch();
        System.out.println("Toolbar: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Dialog: " + title(dialog()) + " / " + ((android.widget.TextView) dialog().findViewById(android.R.id.message)).getText());
        // Behind the licence check, as the tests do: loads the playlist from the server stand-in.
        screen.checkAndLoad();
        // Waits for any song at all, so the printout does not depend on how many songs the
        // playlist holds.
        until(() -> screen.adapter.getItemCount() > 0);
        for (Object song : screen.adapter.songs) {
            System.out.println("Song: " + ((Song) song).title + " / " + ((Song) song).album);
        }
    }
}
