/*
 * Rebuilds the main menu on the update thread. It calls b with the HUD sprite, UFO and cloud
 * sprites on camera.k(), then H, w and G, resets the main scene and calls a with mainMenuScene. It
 * swaps in a fresh background texture, then sets musicStartPending so MusicStartHandler starts
 * music on its next update. Last, it sets the sign-in, achievements and leaderboard buttons by
 * sign-in state, as ButtonVisibilityUpdater does.
 */
package com.weltelor.game;

import org.anddev.andengine.opengl.c.a.a.a_2;

final class MenuSceneSetupRunnable implements Runnable {
    private Bark bark;

    MenuSceneSetupRunnable(final Bark bark) {
        this.bark = bark;
    }

    public final void run() {
    	Bark.camera.k().b(this.bark.hudSprite);
    	Bark.camera.k().b(Bark.ufoSprite);
        Bark.camera.k().b(Bark.cloudSprite);
        Bark.camera.k().H();
        Bark.camera.k().w();
        Bark.camera.k().G();

        Bark.mainScene.w();
        Bark.mainScene.y();
        Bark.mainScene.G();
        Bark.mainScene.a(this.bark.mainMenuScene, false, false, true);
        // Cleared here, as the menu button listeners also do after acting.
        this.bark.mainMenuScene.c = false;

        // The old background sprite is detached and released, and its atlas unloaded, before the
        // next texture is created.
        if (this.bark.backgroundSprite != null) {
            if (this.bark.backgroundSprite.l()) {
                this.bark.backgroundSprite.v();
            }
            // Runs only when a previous background exists, so the first call skips the release
            // steps.
            this.bark.engine.d().b(Bark.backgroundAtlas);
            this.bark.backgroundSprite = null;
            // System.gc only requests a collection, and the JVM may ignore it.
            System.gc();
        }

        // Every call creates a new 1024 by 512 RGBA_8888 atlas and loads gfx/grafika.jpg at its
        // origin.
        Bark.backgroundAtlas = new a_2(1024, 512, org.anddev.andengine.opengl.c.b.b.RGBA_8888, org.anddev.andengine.opengl.c.f.a);
		Bark.backgroundRegion = org.anddev.andengine.opengl.c.a.a.b.a(Bark.backgroundAtlas, this.bark, "gfx/grafika.jpg", 0, 0);
		this.bark.engine.d().a(Bark.backgroundAtlas);
        // Centers the image horizontally. With screenWidth 800 and a region width of 1024, x is
        // 400 - 512 = -112, so both edges are cropped equally.
        this.bark.backgroundSprite = new org.anddev.andengine.d.f.c((this.bark.screenWidth * 0.5f) - (Bark.backgroundRegion.d() * 0.5f), 0, Bark.backgroundRegion.d(), Bark.backgroundRegion.e(), Bark.backgroundRegion);
        org.anddev.andengine.d.d.a.g backgroundEntity = new org.anddev.andengine.d.d.a.g(this.bark.backgroundSprite);
        this.bark.mainMenuScene.c(backgroundEntity);

        // MusicStartHandler reads this flag on its next call and clears it when done.
        this.bark.musicStartPending = true;
        Bark.mainScene.c(new org.anddev.andengine.d.d.a.c(0.0f, 0.0f, 0.0f));

        // No D() check here, unlike ButtonVisibilityUpdater.
        if (this.bark.getGameHelper().b()) {
			this.bark.mainMenuScene.c(this.bark.signInButton);
			if (!this.bark.achievementsButton.l()) {
				this.bark.mainMenuScene.b(this.bark.achievementsButton);
			}
			if (!this.bark.leaderboardButton.l()) {
				this.bark.mainMenuScene.b(this.bark.leaderboardButton);
			}
		} else {
			if (!this.bark.signInButton.l()) {
				this.bark.mainMenuScene.b(this.bark.signInButton);
			}
			this.bark.mainMenuScene.c(this.bark.achievementsButton);
			this.bark.mainMenuScene.c(this.bark.leaderboardButton);
		}
	}
}
