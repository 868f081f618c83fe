package com.weltelor.game;

final class ResetRunnable implements Runnable {
    private Bark bark;

    ResetRunnable(final Bark bark) {
        this.bark = bark;
    }

    /**
     * Runs on the update thread. It always leaves paused false, whatever its earlier value.
     */
    public final void run() {
        Bark.mainScene.G();
        Bark.camera.k().G();
        if (this.bark.paused) {
            this.bark.paused = false;
        }
    }
}
