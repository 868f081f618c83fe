package com.weltelor.game;

final class RefreshAfterBarkTask implements Runnable {

	private BuyBarkCallback callback;

	RefreshAfterBarkTask(BuyBarkCallback bpc) {
		callback = bpc;
	}

	/**
	 * Refreshing the pas icon recomputes canAffordPas from the lower coin count.
	 */
	public final void run() {
		callback.shop.updateButtons();
		callback.shop.refreshPasIcon();
		callback.shop.x();
	}

}
