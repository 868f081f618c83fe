/*
 * Dismisses the rating dialog without writing the dontshowagain flag.
 */
package com.weltelor.game;

import android.view.View;

final class RateLaterListener implements View.OnClickListener {
    public final void onClick(final View v) {
        AppRater.dialog.dismiss();
    }
}
