/*
 * Timer callback that toggles sound effects and saves the choice as "1" or "0". SoundEffect.play
 * reads sfxEnabled, so the change applies from the next play.
 */
package com.weltelor.game;

final class LeftMiddleButtonCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    LeftMiddleButtonCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.leftMiddleButtonTimer);
        this.bark.sfxEnabled = !this.bark.sfxEnabled;
        this.bark.savePreference("sfx_on", this.bark.sfxEnabled ? "1" : "0");
        this.bark.mainMenuScene.c = false;
    }
}
