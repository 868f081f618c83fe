package com.weltelor.game;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.opengl.c.a.a.a_2;

/**
 * Swaps the pas picture. For example, pas 3 loads gfx/psi/pas3.png.
 */
final class LoadPsiTask implements Runnable {
	private final int pas;
	private ShopScene shop;

	LoadPsiTask(ShopScene ss, int pas) {
		shop = ss;
		this.pas = pas;
	}

	/**
	 * The picture fields are static, so all shop scenes share one sprite. The previous one is
	 * detached and its atlas unloaded first so only one is ever attached and loaded. The image
	 * has to fit the 1024 by 512 atlas.
	 */
	public final void run() {
		if (ShopScene.psiSprite != null
				&& ShopScene.psiSprite.l()) {
			shop.c(ShopScene.psiSprite);
		}
		shop.game.engine.d().b(ShopScene.psiTextureAtlas);
		ShopScene.psiTextureAtlas = new a_2(
				1024, 512, org.anddev.andengine.opengl.c.f.a);
		shop.psiTexture = new org.anddev.andengine.opengl.c.a.a.a.a(shop.game,
				"gfx/psi/pas" + pas + ".png");
		ShopScene.psiTextureRegion = org.anddev.andengine.opengl.c.a.a.b.a(ShopScene.psiTextureAtlas,
				shop.psiTexture, 0, 0);
		shop.game.engine.d().a(ShopScene.psiTextureAtlas);
		ShopScene.psiSprite = new org.anddev.andengine.d.f.c(shop.panelSprite.n()
				+ shop.panelSprite.i() * 0.5f
				- ShopScene.psiTextureRegion.d() * 0.5f,
				shop.panelSprite.o()
				+ shop.panelSprite.j() * 0.5f
				- ShopScene.psiTextureRegion.e() * 0.5f,
				ShopScene.psiTextureRegion);
		ShopScene.psiSprite.b(500);
		shop.b((c_2) ShopScene.psiSprite);
		shop.x();
	}

}
