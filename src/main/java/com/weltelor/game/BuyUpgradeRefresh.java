/*
 * Runnable that BuyUpgradeListener posts to the update thread; it re-runs updateButtons and
 * updateLevelIcon, then x.
 */
package com.weltelor.game;

final class BuyUpgradeRefresh implements Runnable {
    private BuyUpgradeListener listener;

    BuyUpgradeRefresh(BuyUpgradeListener bl) {
			listener = bl;
    }

    @Override
    public final void run() {
			listener.scene.updateButtons();
			listener.scene.updateLevelIcon();				  
			listener.scene.x();						
    }
	
}
