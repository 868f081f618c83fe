/*
 * Touch area over the shop panel, minus its bottom 100 pixels. When the event's f() holds, it
 * plays the switch sound and shows the pas dialog.
 */
package com.weltelor.game;

final class HomeButtonListener extends org.anddev.andengine.d.c.b {
	private ShopScene shop;

	HomeButtonListener(ShopScene ss, float pX, float pY,
			float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
		shop = ss;
	}

	@Override
	public final boolean a(
			org.anddev.andengine.f.a.a_2 pTouchEvent){
		if (pTouchEvent.f()) {
			shop.game.soundBank.switchSound.play();
			shop.game.showPasDialog();
		}
		// Returns true for every event, not only when f() holds.
		return true;
	}
}
