/*
 * Timer callback for item id 9: it only hands its timer to shop.b and resets c.
 */
package com.weltelor.game;

final class ClearBusyCallback implements org.anddev.andengine.c.b.c.a {
	private ShopScene shop;

	ClearBusyCallback(ShopScene ss) {
		shop = ss;
	}

	public final void a(
			org.anddev.andengine.c.b.c.b pTimerCallbackHandler) {
		shop.b(shop.pendingTimer);
		shop.c = false;
	}

}
