package com.weltelor.game;

final class RestartListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;
    RestartListener(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pMenuItem) {
        this.bark.creditsMenu.b(this.bark.backItem);
        // showingResult is cleared before startGame is called with true.
        this.bark.showingResult = false;
        this.bark.startGame(true);
    }
}
