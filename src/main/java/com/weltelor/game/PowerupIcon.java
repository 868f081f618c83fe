/*
 * Icon that rides on a Powerup. Once p drops below -screenHeight - y, each update queues
 * RemovePowerupIconTask on the update thread.
 */
package com.weltelor.game;

final class PowerupIcon extends org.anddev.andengine.d.f.c {
	private Powerup powerup;

	PowerupIcon(Powerup pu,
			float pX,
			float pY,
			org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		super(0, 0, pTextureRegion);
		powerup = pu;
	}

	@Override
	protected final void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		if (this.p < -powerup.spawner.game.screenHeight
				- y) {
			powerup.spawner.game.runOnUpdateThread(new RemovePowerupIconTask(
					this));
		}
	}
}
