/*
 * Timer callback for the leaderboard button. It removes its own timer, opens the leaderboard named
 * by a string resource and clears the menu's c flag.
 */
package com.weltelor.game;

final class LeaderboardCallback implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    LeaderboardCallback(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.leaderboardButtonTimer);
        this.bark.getGameHelper().showLeaderboard(this.bark.getString(R.string.leaderboard_sakupljene_koske));
        this.bark.mainMenuScene.c = false;
    }
}
