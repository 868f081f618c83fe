package com.weltelor.game;

import android.media.MediaPlayer;
import android.os.Message;

import org.anddev.andengine.c.b.b_2;

final class MusicStartHandler implements b_2 {
    private Bark bark;

    MusicStartHandler(final Bark bark) {
        this.bark = bark;
    }

    public final void a() { }

    public final void a(final float pSecondsElapsed) {
        // Fires once per arming. The flag is cleared below, and MenuSceneSetupRunnable sets it
        // again.
        if (this.bark.musicStartPending) {
            final Message msg = this.bark.handler.obtainMessage();
            msg.arg2 = 6;
            this.bark.handler.sendMessage(msg);

            this.bark.mainMenuScene.I();
            Bark.camera.b(1.0f);

            // Music init
            if (this.bark.bgMusic == null && this.bark.musicEnabled) {
                this.bark.bgMusic = MediaPlayer.create(this.bark.getApplicationContext(), R.raw.muzika);
                this.bark.bgMusic.setVolume(0.2f, 0.2f);
                this.bark.bgMusic.setLooping(true);
                this.bark.bgMusic.start();
            }
            this.bark.musicStartPending = false;
        }
    }
}
