/*
 * Builds and shows an AlertDialog in one chain, pairing each button label with its listener;
 * nothing is returned, so a caller reaches the dialog only through the DialogInterface its
 * listeners receive.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Shows the screen's two-button dialogs. */
public class DialogHelper {
    public DialogHelper(int kind) {
    }

    public static void showDialog(Activity activity, String title, String message, String positive,
            DialogInterface.OnClickListener onPositive, String negative, DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative).show();
    }
}
