package com.weltelor.game;

final class RestartListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;
    RestartListener(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.pauseScene.b(this.bark.restartButtonTimer);
        // paused is cleared before startGame is called with true.
        this.bark.paused = false;
        this.bark.startGame(true);
    }
}
