package com.weltelor.game;

final class RefreshGameTask implements Runnable {
	private ShopScene shop;

	RefreshGameTask(ShopScene ss) {
		shop = ss;
	}

	/**
	 * Reads currentPas when it runs on the UI thread, not when it was posted.
	 */
	public final void run() {
		shop.game.showPasLayout(shop.currentPas);
	}
}
