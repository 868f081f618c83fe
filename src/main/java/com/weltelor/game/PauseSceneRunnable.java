package com.weltelor.game;

final class PauseSceneRunnable implements Runnable {
    private Bark bark;

    PauseSceneRunnable(final Bark bark) {
        this.bark = bark;
    }

    /**
     * Mirrors GameOverSceneRunnable using pauseMenu. Changes belong in both.
     */
    public final void run() {
        Bark.gameScene.w();
        Bark.gameScene.y();
        Bark.gameScene.G();
        Bark.gameScene.a(this.bark.pauseMenu, false, false, true);
        this.bark.pauseMenu.c = false;
        this.bark.pauseMenu.c(new org.anddev.andengine.d.d.a.c(0.53f, 0.27f, 0.46f));
        this.bark.pauseMenu.I();
    }
}
