/*
 * Timer callback that calls z() on the powerup one second after collect().
 */
package com.weltelor.game;

final class PowerupEndCallback implements org.anddev.andengine.c.b.c.a {

	private Powerup powerup;

	PowerupEndCallback(Powerup pu) {
		powerup = pu;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		powerup.z();
	}

}
