/*
 * Timer callback for the pause menu. It removes its timer, clears paused and calls
 * startGame(false).
 */
package com.weltelor.game;

final class PauseMenuCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    PauseMenuCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.pauseScene.b(this.bark.pauseMenuButtonTimer);
        this.bark.paused = false;
        this.bark.startGame(false);
    }
}
