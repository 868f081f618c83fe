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
	
		// Checks the 99 cap again here as well as in onButtonTap. Coins are saved under "BP" and
		// the upgrade count under "RO".
		if (scene.canBuyUpgrade && scene.game.upgrades < 99) {
		
			scene.game.coins -= scene.upgradePrice;
			scene.coinDisplay.setText(scene.game.coins + "");
			scene.game.savePreference("BP", ""+scene.game.coins);
			scene.game.upgrades++;
			scene.upgradeDisplay.setText(scene.game.upgrades + "");
			scene.game.savePreference("RO", ""+scene.game.upgrades);
			scene.updateUpgradeAffordability();
			
			scene.game.a(new BuyUpgradeRefresh(this));
			scene.x();
			
		   } else {
			   scene.game.runOnUiThread(new NotEnoughCoinsUpgradeToast(this));
		   }
			
		scene.c = false;
	 }    
}
