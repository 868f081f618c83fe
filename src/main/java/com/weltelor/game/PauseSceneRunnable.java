/*
 * Runnable that calls w, y and G on the main scene, then a with levelScene. It clears
 * levelScene.c, passes it a c built from 0.53, 0.27 and 0.46, and calls its I.
 */
package com.weltelor.game;

final class PauseSceneRunnable implements Runnable {
    private Bark bark;

    PauseSceneRunnable(final Bark bark) {
        this.bark = bark;
    }

    /**
     * Mirrors GameOverSceneRunnable using levelScene. Changes belong in both.
     */
    public final void run() {
        Bark.mainScene.w();
        Bark.mainScene.y();
        Bark.mainScene.G();
        Bark.mainScene.a(this.bark.levelScene, false, false, true);
        this.bark.levelScene.c = false;
        this.bark.levelScene.c(new org.anddev.andengine.d.d.a.c(0.53f, 0.27f, 0.46f));
        this.bark.levelScene.I();
    }
}
