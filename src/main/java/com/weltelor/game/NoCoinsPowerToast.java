package com.weltelor.game;

import android.widget.Toast;

final class NoCoinsPowerToast implements Runnable {
	private BuyPowerCallback callback;

	NoCoinsPowerToast(BuyPowerCallback bpc) {
		callback = bpc;
	}

	/**
	 * Posted with runOnUiThread so the Toast is shown from the UI thread.
	 */
	public final void run() {
		Toast
		.makeText(callback.shop.game, "Nedovoljan broj novčića!", Toast.LENGTH_SHORT)
		.show();
	}
}
