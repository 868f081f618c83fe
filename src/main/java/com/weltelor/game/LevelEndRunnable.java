/*
 * Carries a level outcome to run later: true calls levelSucceeded, and false calls levelFailed.
 */
package com.weltelor.game;

final class LevelEndRunnable implements Runnable {
    private Bark bark;
    private final boolean success;

    LevelEndRunnable(final Bark bark, final boolean success) {
        this.bark = bark;
        this.success = success;
    }

    public final void run() {
        if (this.success) {
            this.bark.levelSucceeded();
        } else {
            this.bark.levelFailed();
        }
    }
}
