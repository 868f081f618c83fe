package com.weltelor.game;

final class ButtonVisibilityUpdater implements Runnable {
    private Bark bark;

    ButtonVisibilityUpdater(final Bark bark) {
        this.bark = bark;
    }

    /**
     * Does nothing while no menu is active. It repeats the button branch in
     * MenuSceneSetupRunnable, so change both together.
     */
    public final void run() {
    	if (this.bark.activeMenu != null) {
    		if (this.bark.getDeviceInfo().b()) {
    			this.bark.activeMenu.c(this.bark.leftButton);
    			if (!this.bark.rightButton.l()) {
    				this.bark.activeMenu.b(this.bark.rightButton);
    			}
    			if (!this.bark.fireButton.l()) {
    				this.bark.activeMenu.b(this.bark.fireButton);
    			}
    		} else {
    			if (!this.bark.leftButton.l()) {
    				this.bark.activeMenu.b(this.bark.leftButton);
    			}
    			this.bark.activeMenu.c(this.bark.rightButton);
    			this.bark.activeMenu.c(this.bark.fireButton);
    		}
    	}
    }
}
