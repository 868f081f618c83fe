/*
 * Runs when the next-level timer fires: it raises currentLevel by one, wrapping from Bark.maxLevel
 * back to 1, reloads that level and sets c to false.
 */
package com.weltelor.game;

final class NextLevelListener implements org.anddev.andengine.c.b.c.a {
    
    private GameScene s;

    NextLevelListener(GameScene gameScene) {
       s = gameScene;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {
            s.b(s.buttonTimer);
           
            s.currentLevel++;
            if (s.currentLevel > Bark.maxLevel) s.currentLevel = 1;
            
            s. loadLevel(s.currentLevel);
            s.c = false;

        }
}
