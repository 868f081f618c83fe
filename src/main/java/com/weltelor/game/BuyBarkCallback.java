/*
 * Finishes a round purchase when its timer fires. If rounds are affordable and fewer than 99 are
 * held, it deducts barkCost, saves "BP" and "RO" and refreshes the shop; otherwise it posts a
 * toast to the UI thread.
 */
package com.weltelor.game;

final class BuyBarkCallback implements org.anddev.andengine.c.b.c.a {

	final ShopScene shop;

	BuyBarkCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		if (shop.canAffordBark && shop.game.rocketCount<99) {
			shop.game.bonusPoints -= shop.barkCost;
			shop.coinText.setText(shop.game.bonusPoints + "");
			shop.game.savePreference("BP", "" + shop.game.bonusPoints);
			shop.game.rocketCount++;
			shop.roundsText.setText(shop.game.rocketCount + "");
			shop.game
					.savePreference("RO", "" + shop.game.rocketCount);
			// Recomputed before the refresh so that canAffordBark matches the lower balance.
			shop.updateAffordability();
			shop.game.runOnUpdateThread(new RefreshAfterBarkTask(this));
			shop.x();
		} else {
			shop.game
					.runOnUiThread(new NoCoinsBarkToast(this));
		}
		shop.c = false;
	}
}
