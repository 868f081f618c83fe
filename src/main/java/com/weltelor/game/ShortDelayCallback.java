/*
 * Fires once from the delay that HandlerAbstract starts in a level. It unregisters its timer and
 * turns on steering in GameUpdateHandler.
 */
package com.weltelor.game;

final class ShortDelayCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    ShortDelayCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        Bark.mainScene.b(this.bark.shortDelayTimer);
        this.bark.controlsEnabled = true;
    }
}
