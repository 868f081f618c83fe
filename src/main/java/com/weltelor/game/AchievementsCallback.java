/*
 * Timer callback for the main menu's achievements button. It unregisters its own timer so that it
 * fires once, opens the achievements screen and clears the menu's c flag.
 */
package com.weltelor.game;

final class AchievementsCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    AchievementsCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.achievementsButtonTimer);
        this.bark.getGameHelper().showAchievements();
        this.bark.mainMenuScene.c = false;
    }
}
