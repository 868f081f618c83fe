package com.weltelor.game;

final class RefreshAfterBarkTask implements Runnable {

	private BuyBarkCallback callback;

	RefreshAfterBarkTask(BuyBarkCallback bpc) {
		callback = bpc;
	}

	/**
	 * Refreshing the level icon recomputes canAffordPower from the lower coin count.
	 */
	public final void run() {
		callback.shop.updateArrows();
		callback.shop.refreshLevelIcon();
		callback.shop.x();
	}

}
