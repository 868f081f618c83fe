/*
 * Runnable for the UI thread that shows a short Android toast with a fixed message, using the
 * scene's game as the context.
 */
package com.weltelor.game;

final class NotEnoughCoinsToast implements Runnable {
    private BuyLevelListener listener;

    NotEnoughCoinsToast(BuyLevelListener bl) {
	listener = bl;
    }

    @Override
    public final void run() {
	android.widget.Toast.makeText(listener.scene.game,
	"Nedovoljan broj novčića!", 
	android.widget.Toast.LENGTH_SHORT).show();
    }	
}
