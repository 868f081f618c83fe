package com.weltelor.game;

/**
 * Klik na desnu strelicu.
 */
final class NextPageListener implements org.anddev.andengine.c.b.c.a {
	
    private GameScene s;
    

    NextPageListener(GameScene gameScene) {
        s = gameScene;
    }

    @Override
    public final void a(org.anddev.andengine.c.b.c.b pt) {
        s.b(s.buttonTimer);
	
        // Next page, wrapping to 1 after Bark.pageCount. For example with 4 levels per page, page
        // 3 gives level 9.
        int step = (int)Math.ceil((1.0F*s.currentLevel/Bark.levelsPerPage)) + 1;
	
        if(step > Bark.pageCount) step = 1;
	
        s.currentLevel = (step*Bark.levelsPerPage) - 3;
        s.loadLevel(s.currentLevel);

        s.c = false;
    }
    
}
