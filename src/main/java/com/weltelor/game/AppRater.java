/*
 * Holds the one shared rating dialog, which each rate-button listener dismisses through this
 * static field.
 */
package com.weltelor.game;

import android.app.Dialog;

final class AppRater {
    static Dialog dialog;
}
