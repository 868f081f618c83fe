package com.weltelor.game;

final class ResetRunnable implements Runnable {
    private Bark bark;

    ResetRunnable(final Bark bark) {
        this.bark = bark;
    }

    /**
     * Runs on the update thread. It always leaves showingResult false, whatever its earlier value.
     */
    public final void run() {
        Bark.gameScene.G();
        Bark.gameEngine.k().G();
        if (this.bark.showingResult) {
            this.bark.showingResult = false;
        }
    }
}
