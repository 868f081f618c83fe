package com.weltelor.game;

final class GameOverSceneRunnable implements Runnable {
    private Bark bark;

    GameOverSceneRunnable(final Bark bark) {
        this.bark = bark;
    }

    public final void run() {
        Bark.gameScene.w();
        Bark.gameScene.y();
        Bark.gameScene.G();
        Bark.gameScene.a(this.bark.gameOverMenu, false, false, true);
        this.bark.gameOverMenu.c = false;
        // Same sequence and same three values as PauseSceneRunnable. Keep both in step.
        this.bark.gameOverMenu.c(new org.anddev.andengine.d.d.a.c(0.53f, 0.27f, 0.46f));
        this.bark.gameOverMenu.I();
    }
}
