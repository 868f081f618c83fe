/*
 * Update-thread task that calls z() and then v() on the icon.
 */
package com.weltelor.game;

final class RemovePowerupIconTask implements Runnable {

	private PowerupIcon icon;

	RemovePowerupIconTask(PowerupIcon pi) {
		icon = pi;
	}

	public final void run() {
		icon.z();
		icon.v();
	}
}
