/*
 * Timer callback for the result menu's button. It removes its timer, clears paused and calls
 * startGame(false).
 */
package com.weltelor.game;

final class ResultMenuCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    ResultMenuCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.resultScene.b(this.bark.resultMenuButtonTimer);
        this.bark.paused = false;
        this.bark.startGame(false);
    }
}
