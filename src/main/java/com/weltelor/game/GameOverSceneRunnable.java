/*
 * Runnable that calls w, y and G on the main scene, then a with pasScene. It clears pasScene.c,
 * passes pasScene a c built from 0.53, 0.27 and 0.46, then calls its I.
 */
package com.weltelor.game;

final class GameOverSceneRunnable implements Runnable {
    static boolean resumed;
    private Bark bark;

    GameOverSceneRunnable(final Bark bark) {
        this.bark = bark;
    }

    public final void run() {
        Bark.mainScene.w();
        Bark.mainScene.y();
        Bark.mainScene.G();
        Bark.mainScene.a(this.bark.pasScene, false, false, true);
        this.bark.pasScene.c = false;
        this.bark.pasScene.c(new org.anddev.andengine.d.d.a.c(0.53f, 0.27f, 0.46f));
        this.bark.pasScene.I();
    }
}
