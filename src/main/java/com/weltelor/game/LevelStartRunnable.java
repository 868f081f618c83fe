package com.weltelor.game;

import org.anddev.andengine.d.c_2;

final class LevelStartRunnable implements Runnable {
    private Bark bark;
    private final boolean play;

    LevelStartRunnable(final Bark bark, final boolean play) {
        this.bark = bark;
        this.play = play;
    }

    /**
     * Level and play are stored on overlay before show(), so it displays the current values.
     * The HUD and scene are reset first.
     */
    public final void run() {
        Bark.camera.k().b(Bark.ufoSprite);
        Bark.camera.k().b(Bark.cloudSprite);
        Bark.camera.k().H();
        Bark.camera.k().w();
        Bark.camera.k().G();
        Bark.mainScene.w();
        Bark.mainScene.y();
        Bark.mainScene.G();
        Bark.mainScene.a();

        this.bark.overlay.level = this.bark.currentLevel;
        this.bark.overlay.running = play;

        if (!this.bark.overlay.l()) {
            Bark.camera.k().b((c_2) this.bark.overlay);
        }

        if (!this.bark.titleSprite.l()) {
            Bark.camera.k().b((c_2) this.bark.titleSprite);
        }

        this.bark.overlay.show();
    }
}
