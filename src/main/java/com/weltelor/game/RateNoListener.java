/*
 * Stores dontshowagain through the given editor. commit writes it synchronously before the shared
 * dialog is dismissed.
 */
package com.weltelor.game;

import android.content.SharedPreferences;
import android.view.View;

final class RateNoListener implements View.OnClickListener {
    private SharedPreferences.Editor editor;

    RateNoListener(final SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public final void onClick(final View v) {
        this.editor.putBoolean("dontshowagain", true);
        this.editor.commit();
        AppRater.dialog.dismiss();
    }
}
