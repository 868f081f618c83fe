/*
 * Timer callback that passes delayTimer to the main scene's b and records lastTimeMillis, which
 * ExitHoldArea measures its 2000 ms wait from. It then calls a with the background and the
 * tutorial scene, and stores "not" under first_time.
 */
package com.weltelor.game;

final class FirstTimeListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    FirstTimeListener(final Bark bark) {
        this.bark = bark;
    }

    @Override
    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainScene.b(this.bark.delayTimer);
        this.bark.lastTimeMillis = System.currentTimeMillis();
        Bark.mainScene.a(this.bark.sceneBackground, false, true, true);
        Bark.camera.k().a(this.bark.tutorialScene, false, true, true);
        this.bark.savePreference("first_time", "not");
    }
}
