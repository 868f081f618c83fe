/*
 * Timer callback that removes its timer, starts the sign-in the user asked for and queues a button
 * visibility update. It then clears the menu's c flag.
 */
package com.weltelor.game;

final class SignInCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    SignInCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.signInButtonTimer);
        this.bark.getGameHelper().beginUserInitiatedSignIn();
        this.bark.runOnUpdateThread(new ButtonVisibilityUpdater(this.bark));
        this.bark.mainMenuScene.c = false;
    }
}
