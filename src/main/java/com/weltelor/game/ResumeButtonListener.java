/*
 * Runs when the resume timer fires: it only passes the scene's buttonTimer to b and sets the
 * scene's c back to false.
 */
package com.weltelor.game;

final class ResumeButtonListener implements org.anddev.andengine.c.b.c.a {
    private GameScene s;
    
    ResumeButtonListener(GameScene gameScene) {
        s = gameScene;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {
            s.b(s.buttonTimer);
           
            s.c = false;
            
        }
}
