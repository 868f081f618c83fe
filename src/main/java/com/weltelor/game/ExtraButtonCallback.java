/*
 * Timer callback for the main menu's extra button. It only removes its own timer, so it fires
 * once, and clears the menu's c flag.
 */
package com.weltelor.game;

final class ExtraButtonCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    ExtraButtonCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.extraButtonTimer);
        this.bark.mainMenuScene.c = false;
    }
}
