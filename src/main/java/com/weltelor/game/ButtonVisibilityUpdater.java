/*
 * Updates the sign-in, achievements and leaderboard buttons on mainMenuScene, only when that scene
 * exists and its D() returns true. If getGameHelper().b() is true, it calls c with the sign-in
 * button and b with each of the other two whose l() is false. Otherwise it does the reverse.
 * MenuSceneSetupRunnable ends with the same logic, minus the D() check.
 */
package com.weltelor.game;

final class ButtonVisibilityUpdater implements Runnable {
    private Bark bark;

    ButtonVisibilityUpdater(final Bark bark) {
        this.bark = bark;
    }

    public final void run() {
    	if (this.bark.mainMenuScene != null && this.bark.mainMenuScene.D()) {
    		if (this.bark.getGameHelper().b()) {
    			this.bark.mainMenuScene.c(this.bark.signInButton);
    			if (!this.bark.achievementsButton.l()) {
    				this.bark.mainMenuScene.b(this.bark.achievementsButton);
    			}
    			if (!this.bark.leaderboardButton.l()) {
    				this.bark.mainMenuScene.b(this.bark.leaderboardButton);
    			}
    		} else {
    			if (!this.bark.signInButton.l()) {
    				this.bark.mainMenuScene.b(this.bark.signInButton);
    			}
    			this.bark.mainMenuScene.c(this.bark.achievementsButton);
    			this.bark.mainMenuScene.c(this.bark.leaderboardButton);
    		}
    	}
    }
}
