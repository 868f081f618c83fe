/*
 * Saves dontshowagain, then opens this package's page through a market: URI and dismisses the
 * dialog.
 */
package com.weltelor.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateNowListener implements View.OnClickListener {
    private SharedPreferences.Editor editor;
    private Context context;

    RateNowListener(final SharedPreferences.Editor editor, final Context context) {
        this.editor = editor;
        this.context = context;
    }

    public final void onClick(final View v) {
        this.editor.putBoolean("dontshowagain", true);
        this.editor.commit();
        // The flag is already committed here. If no app handles the URI, startActivity throws
        // ActivityNotFoundException before dismiss runs.
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName())));
        AppRater.dialog.dismiss();
    }
}
