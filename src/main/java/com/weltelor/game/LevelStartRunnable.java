package com.weltelor.game;

import org.anddev.andengine.d.c_2;

final class LevelStartRunnable implements Runnable {
    private Bark bark;
    private final boolean flag;

    LevelStartRunnable(final Bark bark, final boolean flag) {
        this.bark = bark;
        this.flag = flag;
    }

    /**
     * Level and flag are stored on levelSprite before show(), so it displays the current values.
     * The HUD and scene are reset first.
     */
    public final void run() {
        Bark.gameEngine.k().b(Bark.gameOverLayer);
        Bark.gameEngine.k().b(Bark.levelHud);
        Bark.gameEngine.k().w();
        Bark.gameEngine.k().G();
        Bark.gameScene.w();
        Bark.gameScene.y();
        Bark.gameScene.G();
        Bark.gameScene.a();

        this.bark.levelSprite.level = this.bark.currentLevel;
        this.bark.levelSprite.flag = flag;

        if (!this.bark.levelSprite.l()) {
            Bark.gameEngine.k().b((c_2) this.bark.levelSprite);
        }

        if (!this.bark.titleSprite.l()) {
            Bark.gameEngine.k().b((c_2) this.bark.titleSprite);
        }

        this.bark.levelSprite.show();
    }
}
