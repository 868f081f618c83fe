/*
 * Chooses which powerups can appear and holds their textures. The constructor fetches textures
 * from game.textureSource and fills three icons. It builds powerupTextures and powerupNames as
 * parallel lists that grow with the power level. startSpawning registers a timer whose
 * PowerupSpawnCallback picks from those lists.
 */
package com.weltelor.game;

import java.util.ArrayList;

public final class PowerupSpawner {
	Bark game;
	private int powerLevel;
	private org.anddev.andengine.opengl.c.d.b iconTexture1;
	private org.anddev.andengine.opengl.c.d.b iconTexture2;
	private org.anddev.andengine.opengl.c.d.b iconTexture3;
	private org.anddev.andengine.opengl.c.d.b healthTexture;
	private org.anddev.andengine.opengl.c.d.b speedTexture;
	private org.anddev.andengine.opengl.c.d.b superjumpTexture;
	private org.anddev.andengine.opengl.c.d.b powerbarkTexture;
	private org.anddev.andengine.opengl.c.d.b shieldTexture;
	private org.anddev.andengine.opengl.c.d.b hranaTexture;
	private org.anddev.andengine.opengl.c.d.b coin10Texture;
	private org.anddev.andengine.opengl.c.d.b coin50Texture;
	private org.anddev.andengine.opengl.c.d.b coin100Texture;
	private org.anddev.andengine.c.b.c.b spawnTimer;
	/**
	 * Entry i of powerupNames must name the texture at index i, because Powerup builds "powerup_"
	 * plus the name at the index it was given.
	 */
	ArrayList<org.anddev.andengine.opengl.c.d.b> iconTextures = new ArrayList<org.anddev.andengine.opengl.c.d.b>();
	ArrayList<org.anddev.andengine.opengl.c.d.b> powerupTextures = new ArrayList<org.anddev.andengine.opengl.c.d.b>();
	ArrayList<String> powerupNames = new ArrayList<String>();

	public PowerupSpawner(Bark bark, int pPowerLevel) {
		game = bark;
		// powerLevel is read only in this constructor, so changing it later does not alter the
		// lists.
		powerLevel = pPowerLevel;
		// 9 * 3 is 27, so the three icon textures are 27, 28 and 29. Each powerup picks one of
		// them at random as its icon.
		iconTexture1 = game.textureSource.a(9 * 3);
		iconTexture2 = game.textureSource.a(9 * 3 + 1);
		iconTexture3 = game.textureSource.a(9 * 3 + 2);
		// Each region is looked up once here and shared by every Powerup of that kind.
		healthTexture = game.textureSource.a(10 * 5 + 1);
		speedTexture = game.textureSource.a(19 * 5 + 1);
		superjumpTexture = game.textureSource.a(19 * 5 + 4);
		powerbarkTexture = game.textureSource.a(15 * 5 + 2);
		shieldTexture = game.textureSource.a(18 * 5 + 4);
		hranaTexture = game.textureSource.a(10 * 5 + 3);
		coin10Texture = game.textureSource.a(8 * 5 + 4);
		coin50Texture = game.textureSource.a(9 * 5 + 1);
		coin100Texture = game.textureSource.a(9 * 5);
		iconTextures.add(iconTexture1);
		iconTextures.add(iconTexture2);
		iconTextures.add(iconTexture3);
		// Level 1 or lower gives 3 kinds; level 3 gives 6, and level 5 or higher gives all 9.
		powerupTextures.add(superjumpTexture);
		powerupNames.add("superjump");
		powerupTextures.add(coin10Texture);
		powerupNames.add("coin10");
		powerupTextures.add(hranaTexture);
		powerupNames.add("hrana");
		// higher power levels add more powerup kinds
		if (powerLevel > 1) {
			powerupTextures.add(speedTexture);
			powerupNames.add("speed");
			powerupTextures.add(coin50Texture);
			powerupNames.add("coin50");
		}
		if (powerLevel > 2) {
			powerupTextures.add(healthTexture);
			powerupNames.add("health");
		}
		if (powerLevel > 3) {
			powerupTextures.add(powerbarkTexture);
			powerupNames.add("powerbark");
			powerupTextures.add(coin100Texture);
			powerupNames.add("coin100");
		}
		if (powerLevel > 4) {
			powerupTextures.add(shieldTexture);
			powerupNames.add("shield");
		}
	}

	/**
	 * Registers a 5 s timer on Bark.mainScene; calling this twice registers two timers.
	 */
	public final void startSpawning() {
		spawnTimer = new org.anddev.andengine.c.b.c.b(5.0f, true,
				new PowerupSpawnCallback(this));
		Bark.mainScene.a(spawnTimer);
	}
}
