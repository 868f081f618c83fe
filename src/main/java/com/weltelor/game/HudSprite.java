package com.weltelor.game;

/**
 * The pause button on the HUD: pauses a running level as the Back key does.
 */
final class HudSprite extends org.anddev.andengine.d.f.c {
	private Bark bark;

	HudSprite(final Bark bark, final float pX, final float pY, final org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.bark = bark;
	}

	@Override
	public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		if (!bark.levelRunning) {
			return false;
		}
		if (pSceneTouchEvent.e() && !Bark.mainScene.E() && !bark.busy && !bark.finishing) {
			Bark.mainScene.a(bark.sceneBackground, false, true, true);
			Bark.camera.k().a(bark.pauseScene, false, true, true);
			bark.pauseScene.c = false;
			bark.paused = true;
		}
		return true;
	}
}
