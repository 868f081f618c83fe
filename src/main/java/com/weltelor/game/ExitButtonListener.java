package com.weltelor.game;

final class ExitButtonListener implements org.anddev.andengine.c.b.c.a {
    
    private GameScene s;
    
    ExitButtonListener(GameScene gameScene) {
        s = gameScene;
    }

    /**
     * Runs after the play button's 0.3 s timer: calls G() on the play scene, then opens the pas
     * selection.
     */
    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {
            s.b(s.buttonTimer);
            Bark.mainScene.G();
            s.game.showPasSelection();
            
        }
}
