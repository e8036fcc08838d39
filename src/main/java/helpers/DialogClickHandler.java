/*
 * The kind is fixed at construction, and each positive button acts on the screen it was given.
 * Kinds other than 0, 2, 3 and 4 match no case in the switch, so the button does nothing.
 */
package helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talvirix.lgzielferdinan.PlayListOnAli;

/**
 * A dialog's positive button: kind 0 opens this app's settings page, 2 runs the screen's start
 * again, 3 ends the screen and 4 loads the playlist again.
 */
public class DialogClickHandler implements DialogInterface.OnClickListener {
    private final PlayListOnAli activity;
    private final int kind;

    public DialogClickHandler(PlayListOnAli activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The package URI built from this app's package name opens the system details page
                // for this app rather than a general settings list.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                break;
            case 2:
                // recreate() destroys and rebuilds the activity, so its start-up runs again from
                // the beginning.
                activity.recreate();
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                activity.checkAndLoad();
                break;
        }
    }
}
