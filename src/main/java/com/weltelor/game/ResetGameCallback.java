package com.weltelor.game;

import org.anddev.andengine.d.c_2;

final class ResetGameCallback implements
		org.anddev.andengine.c.b.c.a {
	private ShopScene shop;

	ResetGameCallback(ShopScene ss) {
		shop = ss;
	}

	/**
	 * Runs 0.3 s after the id 1 play button is tapped. It hands the timer to shop.b first, then sets up
	 * overlay from selectedLevel before attaching it and titleSprite.
	 */
	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		Bark.mainScene.G();
		shop.game.overlay.level = shop.game.selectedLevel;
		shop.game.overlay.running = true;
		Bark.camera.k().b(
				(c_2) shop.game.overlay);
		Bark.camera.k().b(
				(c_2) shop.game.titleSprite);
		shop.game.overlay.show();
	}
}
