/*
 * Quit button callback: it passes topThirdButtonTimer to mainMenuScene.b, finishes the activity,
 * then ends the process with System.exit(0).
 */
package com.weltelor.game;

final class QuitListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    QuitListener(final Bark bark) {
        this.bark = bark;
    }

    @Override
    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.topThirdButtonTimer);
        this.bark.finish();
        System.exit(0);
    }
}
