/*
 * Runnable for the UI thread, posted by BuyUpgradeListener, that shows a short Android toast with
 * a fixed message, using the game as context.
 */
package com.weltelor.game;

final class NotEnoughCoinsUpgradeToast implements Runnable {
    private BuyUpgradeListener listener;

    NotEnoughCoinsUpgradeToast(BuyUpgradeListener bl) {
		listener = bl;
    }

    @Override
    public final void run() {
		android.widget.Toast.makeText(listener.scene.game,
				"Nedovoljan broj novčića!", 
				android.widget.Toast.LENGTH_SHORT).show();
    }	
}
