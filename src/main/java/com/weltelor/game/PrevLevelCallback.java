package com.weltelor.game;

final class PrevLevelCallback implements org.anddev.andengine.c.b.c.a {
	private ShopScene shop;

	PrevLevelCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		// The pas wraps around: stepping back from dog 1 lands on the last dog, Bark.pasCount.
		shop.currentPas--;
		if (shop.currentPas <= 0) {
			shop.currentPas = Bark.pasCount;
		}
		shop.loadPsi(shop.currentPas);
		shop.c = false;
	}

}
