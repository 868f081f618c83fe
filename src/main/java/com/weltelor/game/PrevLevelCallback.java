package com.weltelor.game;

final class PrevLevelCallback implements org.anddev.andengine.c.b.c.a {
	private ShopScene shop;

	PrevLevelCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		// The level wraps around: stepping back from dog 1 lands on the last dog, Bark.pasCount.
		shop.currentLevel--;
		if (shop.currentLevel <= 0) {
			shop.currentLevel = Bark.pasCount;
		}
		shop.loadPsi(shop.currentLevel);
		shop.c = false;
	}

}
