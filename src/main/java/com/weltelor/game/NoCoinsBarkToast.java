/*
 * Shows the fixed short Toast when a round purchase fails; BuyBarkCallback posts it through
 * runOnUiThread.
 */
package com.weltelor.game;

import android.widget.Toast;

final class NoCoinsBarkToast implements Runnable {
	private BuyBarkCallback callback;

	NoCoinsBarkToast(BuyBarkCallback bpc) {
		callback = bpc;
	}

	public final void run() {
		Toast
				.makeText(callback.shop.game, "Nedovoljan broj novčića!", Toast.LENGTH_SHORT)
				.show();
	}
}
