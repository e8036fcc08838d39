/*
 * Binds each Song of the shared songs list into a song_row view, highlights the one whose state is
 * playing and sends row taps to itemListener. A Save tap runs save() on AsyncTask's thread pool.
 * save() streams the song's url into a file named after its title, then posts the outcome as a
 * toast on the main looper. Other classes clear and refill the songs list in place and then call
 * refresh(), so the adapter keeps no copy of its own.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.session.PlaybackState;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.lgzielferdinan.PlayListOnAli;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import helpers.ActivityListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import model.Song;

/**
 * One row a song: its title and album, marked while it plays. A tap goes to itemListener; when
 * downloadEnabled, the row's Save button copies the song's file into PlayListOnAli.downloadDir.
 */
public class SongAdapter extends RecyclerView.Adapter<SongAdapter.Row> {
    /**
     * Static, so one switch covers every adapter; it is read at bind time, so a change shows on
     * rows bound after the next refresh.
     */
    public static boolean downloadEnabled = true;
    /**
     * The very list the constructor was given; SearchTextWatcher and LoadCallback clear and refill
     * it in place, and must call refresh afterwards.
     */
    public final List songs;
    public ActivityListener itemListener;
    private final Context context;

    public SongAdapter(Context context, PlayListOnAli activity, ArrayList songs) {
        this.context = context;
        this.songs = songs;
    }

    /**
     * Redraws every row, since callers replace the whole contents at once rather than item by
     * item.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.song_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        Song song = (Song) songs.get(position);
        ((TextView) row.itemView.findViewById(R.id.row_title)).setText(song.title);
        ((TextView) row.itemView.findViewById(R.id.row_album)).setText(song.album);
        // Rows are recycled, so the background is set on both branches; otherwise a row reused
        // from a playing song would keep its highlight.
        row.itemView.setBackgroundColor(song.state == PlaybackState.STATE_PLAYING ? ContextCompat.getColor(context, R.color.PrimaryLight2) : Color.TRANSPARENT);
        // The lambda captures this position's song, so a recycled row gets a fresh listener
        // pointing at its new song.
        row.itemView.setOnClickListener(view -> itemListener.onItemClick(song));
        View save = row.itemView.findViewById(R.id.row_save);
        save.setVisibility(downloadEnabled ? View.VISIBLE : View.GONE);
        // The copy runs off the main thread because opening and reading the url is network I/O.
        save.setOnClickListener(view -> AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> save(song)));
    }

    private void save(Song song) {
        // The file name comes from the title alone, so songs sharing a title share one file, and
        // the later save replaces the earlier.
        File file = new File(PlayListOnAli.downloadDir, song.title + ".mp3");
        String message = "Tersimpan: " + file.getName();
        try (InputStream in = new URL(song.url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The loop stops when read returns -1 at the end of the stream.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any failure while opening the url, creating the file or copying replaces the
            // message; the file is not removed here.
            message = "Gagal menyimpan " + song.title;
        }
        // A lambda can only capture an effectively final local, so the final message is copied
        // into done.
        String done = message;
        // A toast must be shown from the main thread, and save runs on a pool thread, so the toast
        // is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, done, Toast.LENGTH_SHORT).show());
    }

    public static class Row extends RecyclerView.ViewHolder {
        Row(View view) {
            super(view);
        }
    }
}
