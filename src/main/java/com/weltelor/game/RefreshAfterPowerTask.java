package com.weltelor.game;

final class RefreshAfterPowerTask implements Runnable {

	private BuyPowerCallback callback;

	RefreshAfterPowerTask(BuyPowerCallback bpc) {
		callback = bpc;
	}

	/**
	 * The pas is now unlocked, so this swaps to the id 1 play button and drops the price icon.
	 */
	public final void run() {
		callback.shop.updateButtons();
		callback.shop.refreshPasIcon();
		callback.shop.x();
	}

}
