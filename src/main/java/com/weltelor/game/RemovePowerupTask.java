/*
 * Update-thread task that calls z() and v() on the powerup, then v() on its icon.
 */
package com.weltelor.game;

final class RemovePowerupTask implements Runnable {
	private Powerup powerup;

	RemovePowerupTask(Powerup pu) {
		powerup = pu;
	}

	public final void run() {
		powerup.z();
		powerup.v();
		powerup.icon.v();
	}
}
