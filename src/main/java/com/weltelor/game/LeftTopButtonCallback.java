/*
 * Timer callback that toggles background music and saves the choice as "1" or "0" under music_on.
 */
package com.weltelor.game;

import android.media.MediaPlayer;

final class LeftTopButtonCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    LeftTopButtonCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.leftTopButtonTimer);
        this.bark.musicEnabled = !this.bark.musicEnabled;
        this.bark.savePreference("music_on", this.bark.musicEnabled ? "1" : "0");
        if (this.bark.musicEnabled) {
            // The player is created on the first enable, at volume 0.2 and looping. Turning music
            // off pauses it without releasing it, so start() resumes the same player.
            if (this.bark.bgMusic == null) {
                this.bark.bgMusic = MediaPlayer.create(this.bark.getApplicationContext(), R.raw.muzika);
                this.bark.bgMusic.setVolume(0.2f, 0.2f);
                this.bark.bgMusic.setLooping(true);
            }
            this.bark.bgMusic.start();
        } else if (this.bark.bgMusic != null) {
            this.bark.bgMusic.pause();
        }
        this.bark.mainMenuScene.c = false;
    }
}
