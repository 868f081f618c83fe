package com.weltelor.game;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * Builds the preview and world banner for one level. GameScene's static fields hold the ones
 * currently shown.
 */
final class LevelGraphicsLoader implements Runnable {
	
	
	private final int level; //ucitava trenutni nivo
       
        private GameScene scene; 

        LevelGraphicsLoader(GameScene gameScene, final int levelNumber) {
            scene = gameScene;
            level = levelNumber;
        }

        @Override
        public final void run() 
        {
            // Detaches the old preview and banner and unloads their atlases first, so repeated
            // loads do not pile sprites onto the panel or textures into the texture manager.
            if(GameScene.levelPreview != null && GameScene.levelPreview.l()) // ako je vec stavio bg
            {
                scene.c(GameScene.levelPreview);
                scene.c(GameScene.worldBanner);	
            }									  
            scene.game.engine.d().b(GameScene.levelAtlas);
            scene.game.engine.d().b(GameScene.worldAtlas);
            
		// Loads "gfx/nivoi/nivo<level>.png" into a 1024x512 atlas; the preview is centred on the
		// panel.
		GameScene.levelAtlas = new a_2(1024, 512,
				org.anddev.andengine.opengl.c.f.a);
		 
		scene.levelTextureSource = new org.anddev.andengine.opengl.c.a.a.a.a
			(scene.game, "gfx/nivoi/nivo"+level+".png");
		GameScene.levelRegion = org.anddev.andengine.opengl.c.a.a.b.a(GameScene.levelAtlas,
			scene.levelTextureSource,0,0); 
		scene.game.engine.d().a(GameScene.levelAtlas);
                
		GameScene.levelPreview = new org.anddev.andengine.d.f.c(
			(scene.panel.n() + (scene.panel.i() * 0.5F)) - GameScene.levelRegion.d() * 0.5F,
			(scene.panel.o() + (scene.panel.j() * 0.5F)) - GameScene.levelRegion
				.e() * 0.5F, GameScene.levelRegion);

		GameScene.levelPreview.b(500);
		scene.b((c_2)GameScene.levelPreview); 
		
		// dodaj platformu
                
		int page = (int)Math.ceil((1.0F*level/Bark.levelsPerPage));

		// Banner index is the level's page, ceil(level / levelsPerPage). For example level 5 with
		// 4 levels per page loads w2.
		GameScene.worldAtlas = new a_2(512, 64,
				org.anddev.andengine.opengl.c.f.a);
		
		scene.worldTextureSource = new org.anddev.andengine.opengl.c.a.a.a.a
			 (scene.game, "gfx/nivoi/w"+page+".png");
	
		GameScene.worldRegion = org.anddev.andengine.opengl.c.a.a.b.a( 
				GameScene.worldAtlas, scene.worldTextureSource, 0, 0);
	   scene.game.engine.d().a(GameScene.worldAtlas);
	
		// Centred horizontally, offset 38 px (25 + 13) from the panel's y.
		GameScene.worldBanner = new org.anddev.andengine.d.f.c(
				(scene.panel.n() + (scene.panel.i() * 0.5F)) - GameScene.worldRegion.d() * 0.5F, 
				(scene.panel.o() + 25f) + 13f, 
				GameScene.worldRegion); 
		
		GameScene.worldBanner.b(800);
		scene.b((c_2)GameScene.worldBanner);
	   
		scene.x();
	}
}
