/*
 * Play button callback: it passes playButtonTimer to mainMenuScene.b before calling G and
 * showLevelSelection, so the menu timer is handled first.
 */
package com.weltelor.game;

final class PlayButtonListener implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    PlayButtonListener(final Bark bark) {
        this.bark = bark;
    }

    /**
     * Clears the scene, then leaves the rest to showLevelSelection.
     */
    @Override
    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.playButtonTimer);
        Bark.mainScene.G();
        this.bark.showLevelSelection();
    }
}
