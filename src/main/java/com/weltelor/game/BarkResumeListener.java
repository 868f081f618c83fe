package com.weltelor.game;

/**
 * Retry button of the result screen. It restarts the level by calling startGame with true.
 */
final class BarkResumeListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    BarkResumeListener(final Bark bark) {
        this.bark = bark;
    }

    @Override
    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.resultScene.b(this.bark.retryButtonTimer);
        this.bark.startGame(true);
    }
}
