/*
 * dismiss() closes the dialog whichever button was pressed, because the which argument is never
 * read.
 */
package helpers;

import android.content.DialogInterface;

/** A dialog's No or Batal button (kinds 0, 2 and 3): it closes the dialog. */
public class DialogCancelHandler implements DialogInterface.OnClickListener {
    public DialogCancelHandler(int kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
