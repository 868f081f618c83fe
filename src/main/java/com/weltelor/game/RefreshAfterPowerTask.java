package com.weltelor.game;

final class RefreshAfterPowerTask implements Runnable {

	private BuyPowerCallback callback;

	RefreshAfterPowerTask(BuyPowerCallback bpc) {
		callback = bpc;
	}

	/**
	 * The level is now unlocked, so this swaps to the id 1 arrow and drops the price icon.
	 */
	public final void run() {
		callback.shop.updateArrows();
		callback.shop.refreshLevelIcon();
		callback.shop.x();
	}

}
