package com.weltelor.game;

import org.anddev.andengine.opengl.c.a.a.a_2;

final class MenuSceneSetupRunnable implements Runnable {
    private Bark bark;

    MenuSceneSetupRunnable(final Bark bark) {
        this.bark = bark;
    }

    public final void run() {
    	Bark.gameEngine.k().b(this.bark.hudOverlay);
    	Bark.gameEngine.k().b(Bark.gameOverLayer);
        Bark.gameEngine.k().b(Bark.levelHud);
        Bark.gameEngine.k().H();
        Bark.gameEngine.k().w();
        Bark.gameEngine.k().G();

        Bark.gameScene.w();
        Bark.gameScene.y();
        Bark.gameScene.G();
        Bark.gameScene.a(this.bark.activeMenu, false, false, true);
        this.bark.activeMenu.c = false;

        // The old background sprite is detached and released before the next texture is created.
        if (this.bark.backgroundSprite != null) {
            if (this.bark.backgroundSprite.l()) {
                this.bark.backgroundSprite.v();
            }
            this.bark.backgroundSprite = null;
            System.gc();
        }

        // 1024 x 512 at 4 bytes per RGBA_8888 pixel is 2 MiB. The image is placed at 0,0 inside
        // the texture.
        Bark.backgroundTexture = new a_2(1024, 512, org.anddev.andengine.opengl.c.b.b.RGBA_8888, org.anddev.andengine.opengl.c.f.a);
		Bark.backgroundRegion = org.anddev.andengine.opengl.c.a.a.b.a(Bark.backgroundTexture, this.bark, "gfx/grafika.jpg", 0, 0);
		this.bark.engine.d().a(Bark.backgroundTexture);
        // Centers horizontally: x = screenWidth/2 - regionWidth/2. For example, a screen of 800
        // and a region of 1024 give -112.
        this.bark.backgroundSprite = new org.anddev.andengine.d.f.c(((float)this.bark.screenWidth * 0.5f) - (Bark.backgroundRegion.d() * 0.5f), 0, Bark.backgroundRegion.d(), Bark.backgroundRegion.e(), Bark.backgroundRegion);
        org.anddev.andengine.d.d.a.g backgroundEntity = new org.anddev.andengine.d.d.a.g(this.bark.backgroundSprite);
        this.bark.activeMenu.c(backgroundEntity);

        // Arms MusicStartHandler, which then sends its message and starts music on its next
        // update.
        this.bark.musicStartPending = true;
        Bark.gameScene.c(new org.anddev.andengine.d.d.a.c(0.0f, 0.0f, 0.0f));

        // Same button selection as ButtonVisibilityUpdater. Keep the two in step.
        if (this.bark.getDeviceInfo().b()) {
			this.bark.activeMenu.c(this.bark.leftButton);
			if (!this.bark.rightButton.l()) {
				this.bark.activeMenu.b(this.bark.rightButton);
			}
			if (!this.bark.fireButton.l()) {
				this.bark.activeMenu.b(this.bark.fireButton);
			}
		} else {
			if (!this.bark.leftButton.l()) {
				this.bark.activeMenu.b(this.bark.leftButton);
			}
			this.bark.activeMenu.c(this.bark.rightButton);
			this.bark.activeMenu.c(this.bark.fireButton);
		}
	}
}
