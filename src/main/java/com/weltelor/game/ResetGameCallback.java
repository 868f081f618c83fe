package com.weltelor.game;

import org.anddev.andengine.d.c_2;

final class ResetGameCallback implements
		org.anddev.andengine.c.b.c.a {
	private ShopScene shop;

	ResetGameCallback(ShopScene ss) {
		shop = ss;
	}

	/**
	 * Runs 0.3 s after the id 1 arrow is tapped. It hands the timer to shop.b first, then sets up
	 * startEntity from startStage before attaching it and hudEntity.
	 */
	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		Bark.gameScene.G();
		shop.game.startEntity.stage = shop.game.startStage;
		shop.game.startEntity.running = true;
		Bark.sharedEngine.k().b(
				(c_2) shop.game.startEntity);
		Bark.sharedEngine.k().b(
				(c_2) shop.game.hudEntity);
		shop.game.startEntity.begin();
	}
}
