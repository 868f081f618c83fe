package com.weltelor.game;

final class CreditsRunnable implements Runnable {
    private ShowCreditsListener owner;

    CreditsRunnable(final ShowCreditsListener owner) {
        this.owner = owner;
    }

    /**
     * Same steps as ResetRunnable, reached through the owning listener's bark.
     */
    public final void run() {
        Bark.gameScene.G();
        Bark.gameEngine.k().G();
        if (this.owner.bark.showingResult) {
        	this.owner.bark.showingResult = false;
        }
    }
}
