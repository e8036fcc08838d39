/*
 * One class serves several views, and the kind fixed at construction chooses the action in
 * onClick. The panel kinds drive activity.slidingLayout, and the audio kinds use system services.
 * The toggle kinds flip an icon and write the resulting flag onto the MusicService, which reads
 * repeat and shuffle when a song ends.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.talvirix.lgzielferdinan.PlayListOnAli;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;

import playback.MediaPlayerHolder;

/**
 * A tap on the screen: kind 0 collapses the panel, 1 shows the music volume control, 2 opens the
 * system's equalizer, 3 and 4 toggle repeat and shuffle, 5 expands the panel.
 */
public class ViewClickHandler implements View.OnClickListener {
    private final PlayListOnAli activity;
    private final int kind;

    public ViewClickHandler(PlayListOnAli activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.slidingLayout.setPanelState(PanelState.COLLAPSED);
                break;
            // ADJUST_SAME leaves the volume unchanged, and FLAG_SHOW_UI makes the system show its
            // volume panel for the music stream.
            case 1:
                ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                        .adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                break;
            case 2:
                // The session id ties the equalizer to the app's MediaPlayer; MusicService's
                // constructor stores it, so it stays 0 until a service has been built.
                Intent equalizer = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                        .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, MediaPlayerHolder.audioSessionId)
                        .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, activity.getPackageName());
                // startActivity would throw when no app handles the intent, so in that case the
                // tap does nothing.
                if (equalizer.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(equalizer);
                }
                break;
            case 3:
                // The service flag takes whatever toggle() returns, so the icon's tag, not the old
                // flag, decides the new value.
                activity.service.repeat = toggle(activity.repeatImage, R.drawable.ic_repeat_off, R.drawable.ic_repeat_on);
                break;
            case 4:
                activity.service.shuffle = toggle(activity.shuffleImage, R.drawable.ic_shuffle_off, R.drawable.ic_shuffle_on);
                break;
            case 5:
                activity.slidingLayout.setPanelState(PanelState.EXPANDED);
                break;
        }
    }

    // Turns an icon tagged "white" (off) on, and an on one off; tells whether it is on now.
    private boolean toggle(ImageView image, int offIcon, int onIcon) {
        // Any tag other than "white" counts as on; for example, an icon with no tag gets the off
        // icon on its first tap and returns false.
        boolean on = "white".equals(image.getTag());
        image.setTag(on ? "on" : "white");
        image.setBackground(ResourcesCompat.getDrawable(activity.getResources(), on ? onIcon : offIcon, null));
        return on;
    }
}
