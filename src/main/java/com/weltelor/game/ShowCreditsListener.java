/*
 * Callback that passes resumeButtonTimer to pauseScene.b and queues CreditsRunnable, which reaches
 * Bark through this listener's package-visible bark field.
 */
package com.weltelor.game;

final class ShowCreditsListener implements org.anddev.andengine.c.b.c.a {
    final Bark bark;
    ShowCreditsListener(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.pauseScene.b(this.bark.resumeButtonTimer);
        this.bark.runOnUpdateThread(new CreditsRunnable(this));
    }
    
    
}
