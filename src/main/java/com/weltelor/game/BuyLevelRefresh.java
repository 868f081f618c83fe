/*
 * Runnable that BuyLevelListener posts to the update thread; it re-runs updateButtons and
 * updateLevelIcon, then x.
 */
package com.weltelor.game;

final class BuyLevelRefresh implements Runnable {
    private BuyLevelListener listener;

    BuyLevelRefresh(BuyLevelListener bl) {
	listener = bl;
    }

    @Override
    public final void run() {
	listener.scene.updateButtons();
	listener.scene.updateLevelIcon();				  
	listener.scene.x();						
    }
	
}
