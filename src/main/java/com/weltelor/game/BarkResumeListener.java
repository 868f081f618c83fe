package com.weltelor.game;

/**
 * Resume menu item. It restarts play by calling startGame with true.
 */
final class BarkResumeListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    BarkResumeListener(final Bark bark) {
        this.bark = bark;
    }

    @Override
    public final void a(final org.anddev.andengine.c.b.c.b pMenuItem) {
        this.bark.resultScene.b(this.bark.retryButtonTimer);
        this.bark.startGame(true);
    }
}
