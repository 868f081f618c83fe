package com.weltelor.game;

/**
 * Klik na levu strelicu.
 */
final class PreviousPageListener implements org.anddev.andengine.c.b.c.a {
    
    private GameScene s;
    

    PreviousPageListener(GameScene gameScene) {
        s = gameScene;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {
        s.b(s.buttonTimer);
        
        // Page of the current level minus one. Page 0 or less wraps to the last page,
        // Bark.pageCount.
        int step = (int)Math.ceil((1.0F*s.currentLevel/Bark.levelsPerPage)) - 1;
        
        if(step <= 0) step = Bark.pageCount;
        
        // Page times levelsPerPage minus 3; for example with 4 levels per page, page 2 gives level
        // 5.
        s.currentLevel = (step*Bark.levelsPerPage) - 3;
        s.loadLevel(s.currentLevel);
        s.c = false;
    }
    
}
