package com.weltelor.game;

final class BuyPowerCallback implements org.anddev.andengine.c.b.c.a {

	final ShopScene shop;

	BuyPowerCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		// canAffordPas is read when the timer fires, 0.2 s after the tap, not at tap time.
		if (shop.canAffordPas) {
			shop.game.bonusPoints -= ShopScene.pasPrices[shop.currentPas - 1];
			shop.coinText.setText(shop.game.bonusPoints + "");
			shop.game.savePreference("BP", "" + shop.game.bonusPoints);
			// Appends to a comma list. For example, "1,3" becomes "1,3,5" when pas 5 is bought.
			shop.game.savePreference("UP", shop.game.getPreference("UP") + "," + shop.currentPas);
			shop.game.unlockedPas.add(shop.currentPas);
			shop.updateAffordability();
			shop.game.runOnUpdateThread(new RefreshAfterPowerTask(this));
			shop.x();
		} else {
			shop.game
			.runOnUiThread(new NoCoinsPowerToast(this));
		}
		shop.c = false;
	}
}
