/*
 * Runs when the previous-level timer fires: it lowers currentLevel by one, wrapping from 1 up to
 * Bark.maxLevel, reloads that level through loadLevel and sets c to false.
 */
package com.weltelor.game;

// idi na predhodni nivo

final class PreviousLevelListener implements org.anddev.andengine.c.b.c.a {
    
    private GameScene s;

    PreviousLevelListener(GameScene gameScene) {
        s = gameScene;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {

            s.b(s.buttonTimer);
                  
            s.currentLevel--;
            if (s.currentLevel <= 0) s.currentLevel = Bark.maxLevel;
            
            s.loadLevel(s.currentLevel);
            s.c = false;

        }
}
