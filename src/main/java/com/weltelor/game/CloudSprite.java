/*
 * A touch on this button is consumed whenever a level runs, but it fires a shot only when canShoot
 * allows.
 */
package com.weltelor.game;

/**
 * The bark button on the HUD: the dog barks.
 */
final class CloudSprite extends org.anddev.andengine.d.f.c {
	private Bark bark;

	CloudSprite(final Bark bark, final float pX, final float pY, final org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.bark = bark;
	}

	@Override
	public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		// Returning false leaves the touch unhandled when no level runs.
		if (!bark.levelRunning) {
			return false;
		}
		if (pSceneTouchEvent.e() && bark.player.canShoot) {
			bark.player.shooting = true;
			// canShoot stays false until GameUpdateHandler sees shotTime pass 0.5 s, which limits
			// barks to one per half second.
			bark.player.canShoot = false;
			Bark.soundBank.barkSound.play();
			bark.player.shotType = "bark";
			// Resetting shotTime starts that cooldown.
			bark.player.shotTime = 0;
			bark.player.shoot();
		}
		return true;
	}
}
