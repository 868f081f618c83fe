/*
 * Repeating spawn tick. When the random value is above 0.6 (about 40% of ticks), it builds a
 * Powerup from a random texture and passes the same index, so the name matches.
 */
package com.weltelor.game;

import java.util.Random;

final class PowerupSpawnCallback implements org.anddev.andengine.c.b.c.a {

	private PowerupSpawner spawner;

	PowerupSpawnCallback(PowerupSpawner ps) {
		spawner = ps;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		double d1 = Math.random();
		if (d1 > 0.6f) {
			Random r = new Random();
			int i = r.nextInt(spawner.powerupTextures.size());
			org.anddev.andengine.opengl.c.d.b texture = spawner.powerupTextures
					.get(i);
			new Powerup(spawner, texture, i);
		}

	}

}
