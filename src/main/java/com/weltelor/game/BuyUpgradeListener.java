/*
 * Handles the buy-upgrade timer: when canBuyUpgrade is set and rocketCount is under 99 it charges
 * upgradePrice, adds one rocket, saves BP and RO, and schedules BuyUpgradeRefresh; otherwise it
 * posts the coin toast.
 */
package com.weltelor.game;

// da uradis upgrade
final class BuyUpgradeListener implements org.anddev.andengine.c.b.c.a {
	
	final GameScene scene;

	BuyUpgradeListener(GameScene s) {
		scene = s;
	}

	@Override
	public final void a(org.anddev.andengine.c.b.c.b pt) {
		scene.b(scene.buttonTimer);			
	
		if (scene.canBuyUpgrade && scene.game.rocketCount < 99) {
		
			scene.game.bonusPoints -= scene.upgradePrice;
			scene.coinDisplay.setText(scene.game.bonusPoints + "");
			scene.game.savePreference("BP", ""+scene.game.bonusPoints);
			scene.game.rocketCount++;
			scene.upgradeDisplay.setText(scene.game.rocketCount + "");
			scene.game.savePreference("RO", ""+scene.game.rocketCount);
			// Recomputed after the charge, so 1500 coins at price 1000 leaves 500 and makes the
			// next upgrade unaffordable.
			scene.updateUpgradeAffordability();
			
			scene.game.runOnUpdateThread(new BuyUpgradeRefresh(this));
			scene.x();
			
		   } else {
			   scene.game.runOnUiThread(new NotEnoughCoinsUpgradeToast(this));
		   }
			
		scene.c = false;
	 }    
}
