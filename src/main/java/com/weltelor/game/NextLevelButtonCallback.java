/*
 * Timer callback for the result screen's next-level button. It removes its timer, moves to the
 * next level and starts it.
 */
package com.weltelor.game;

final class NextLevelButtonCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    NextLevelButtonCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.resultScene.b(this.bark.nextLevelButtonTimer);
        this.bark.currentLevel++;
        // Wraps back to 1 after maxLevel; for example, with maxLevel 20, level 20 goes to 1.
        if (this.bark.currentLevel > Bark.maxLevel) {
            this.bark.currentLevel = 1;
        }
        this.bark.startGame(true);
    }
}
