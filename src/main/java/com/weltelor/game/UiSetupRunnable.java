/*
 * Makes the hardware volume keys adjust the music stream while this activity is in front.
 */
package com.weltelor.game;

import android.media.AudioManager;

final class UiSetupRunnable implements Runnable {
    private Bark bark;

    UiSetupRunnable(final Bark bark) {
        this.bark = bark;
    }

    public final void run() {
        this.bark.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
