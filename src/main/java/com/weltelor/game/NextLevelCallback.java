package com.weltelor.game;

final class NextLevelCallback implements org.anddev.andengine.c.b.c.a {

	private ShopScene shop;

	NextLevelCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		// The level wraps around: stepping past Bark.levelCount lands on level 1, so levels stay
		// within 1 to levelCount.
		shop.currentLevel++;
		if (shop.currentLevel > Bark.levelCount) {
			shop.currentLevel = 1;
		}
		shop.loadPsi(shop.currentLevel);
		shop.c = false;
	}

}
