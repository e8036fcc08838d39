/*
 * Setting it as a view's listener makes the view clickable, so its taps are taken and have no
 * effect.
 */
package helpers;

import android.view.View;

/** Takes a tap and does nothing with it. */
public class EmptyClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
