/*
 * Queued by ShowCreditsListener, it calls G on the main scene and on camera.k(), then clears
 * bark.paused through the owner's bark field.
 */
package com.weltelor.game;

final class CreditsRunnable implements Runnable {
    private ShowCreditsListener owner;

    CreditsRunnable(final ShowCreditsListener owner) {
        this.owner = owner;
    }

    public final void run() {
        Bark.mainScene.G();
        Bark.camera.k().G();
        if (this.owner.bark.paused) {
        	this.owner.bark.paused = false;
        }
    }
}
