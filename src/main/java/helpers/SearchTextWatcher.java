/*
 * Only afterTextChanged acts. It rebuilds the adapter's list from activity.tempList, the full
 * unfiltered list, so both narrowing and widening the query work.
 */
package helpers;

import android.text.Editable;
import android.text.TextWatcher;

import com.talvirix.lgzielferdinan.PlayListOnAli;

import java.util.List;
import java.util.Locale;

import model.Song;

/** The search field (kind 1): the list shows the songs whose title or album holds the typed text. */
public class SearchTextWatcher implements TextWatcher {
    private final PlayListOnAli activity;

    public SearchTextWatcher(PlayListOnAli activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Lowercasing both sides with Locale.ROOT makes the match case-insensitive in the same way
        // under every device locale.
        String query = text.toString().toLowerCase(Locale.ROOT);
        List shown = activity.adapter.songs;
        // The adapter's list is refilled in place, so tempList must be a different list object; if
        // it were the same list, clear() would empty the source before the loop.
        shown.clear();
        for (Object item : activity.tempList) {
            Song song = (Song) item;
            // An empty query is contained in every string, so clearing the field shows every song
            // again.
            if (song.title.toLowerCase(Locale.ROOT).contains(query) || song.album.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(song);
            }
        }
        activity.adapter.refresh();
    }
}
