package com.weltelor.game;

final class PrevLevelCallback implements org.anddev.andengine.c.b.c.a {
	private ShopScene shop;

	PrevLevelCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		// The level wraps around: stepping back from level 1 lands on Bark.levelCount.
		shop.currentLevel--;
		if (shop.currentLevel <= 0) {
			shop.currentLevel = Bark.levelCount;
		}
		shop.loadPsi(shop.currentLevel);
		shop.c = false;
	}

}
