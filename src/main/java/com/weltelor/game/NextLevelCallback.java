package com.weltelor.game;

final class NextLevelCallback implements org.anddev.andengine.c.b.c.a {

	private ShopScene shop;

	NextLevelCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		// The dog wraps around: stepping past Bark.pasCount lands on dog 1, so dogs stay
		// within 1 to pasCount.
		shop.currentPas++;
		if (shop.currentPas > Bark.pasCount) {
			shop.currentPas = 1;
		}
		shop.loadPsi(shop.currentPas);
		shop.c = false;
	}

}
