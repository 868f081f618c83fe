/*
 * Handles the buy-level timer: when canBuyLevel is set it charges the current level's price, saves
 * coins and the unlocked list, and schedules BuyLevelRefresh; otherwise it posts
 * NotEnoughCoinsToast to the UI thread.
 */
package com.weltelor.game;

/**
 * Listen upon clicking buy button
 */
final class BuyLevelListener implements org.anddev.andengine.c.b.c.a {
	
    final GameScene scene;

    BuyLevelListener(GameScene s) {
    	scene = s;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {
        scene.b(scene.buttonTimer);			
	
	    if (scene.canBuyLevel) {
		    
	    	// Levels are 1-based, so level 5 costs levelPrices[4], 2000 coins.
	    	scene.game.bonusPoints -= GameScene.levelPrices[scene.currentLevel - 1];
	    	scene.coinDisplay.setText(scene.game.bonusPoints + "");
	    	scene.game.savePreference("BP", ""+scene.game.bonusPoints);
	    	// UL is a comma-joined list; the level is appended after whatever getPreference
	    	// returns.
	    	scene.game.savePreference("UL", scene.game.getPreference("UL")+","+scene.currentLevel);
		    scene.game.unlockedLevels.add(scene.currentLevel);
		    scene.updateUpgradeAffordability();

		    // The button swap is passed to runOnUpdateThread rather than done here.
		    scene.game.runOnUpdateThread(new BuyLevelRefresh(this));
		    scene.x();

	    } else {	    	
	    	scene.game.runOnUiThread(new NotEnoughCoinsToast(this));
	    }
		
	    scene.c = false;
}
    
}
