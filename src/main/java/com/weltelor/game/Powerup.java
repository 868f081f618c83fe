/*
 * Pickup sprite carrying a separate icon sprite. The constructor places both off-screen right and
 * attaches them to Bark.mainScene. Each update scrolls the sprite left, keeps the icon over it and
 * queues removal past the left edge. collect() plays the pickup sound, starts the end modifiers
 * and schedules PowerupEndCallback after 1 s.
 */
package com.weltelor.game;

import java.util.Random;

import org.anddev.andengine.d.c_2;

final class Powerup extends org.anddev.andengine.d.f.c {
	/**
	 * Lies in (-0.5, 0.1] and is added to the background speed, so a powerup can move slower than
	 * the scroll; e.g. random 0.5 gives -0.2.
	 */
	private float driftSpeed = 0.1f - 0.6f * (float) Math.random();
	final org.anddev.andengine.d.f.c icon;
	private org.anddev.andengine.opengl.c.d.b iconTexture;
	final PowerupSpawner spawner;
	private boolean collected;

	Powerup(PowerupSpawner ps, org.anddev.andengine.opengl.c.d.b texture, int num) {
		super(0, 0, texture);
		spawner = ps;
		iconTexture = spawner.iconTextures.get(new Random().nextInt(spawner.iconTextures.size()));
		icon = new PowerupIcon(this, 0, 0, iconTexture);
		this.a("powerup_" + spawner.powerupNames.get(num));
		// Start x is between 2 and 4 screen widths; e.g. width 800 and random 0.5 give 2400.
		o = Math.round(spawner.game.screenWidth * 2.0f
				* (1.0 + Math.random()));
		p = 70f;
		// Chains two 5 s modifiers, 70 to 330 and then 330 to 70. p starts at 70, so the first one
		// begins where the sprite is.
		this
				.a(new org.anddev.andengine.d.a.e(
						new org.anddev.andengine.d.a.j(
								new org.anddev.andengine.d.a.g(
										5f,
										70.0f,
										330.0f,
										org.anddev.andengine.g.a.a.c
												.a()),
								new org.anddev.andengine.d.a.g(
										5f,
										330.0f,
										70.0f,
										org.anddev.andengine.g.a.a.c
												.a()))));
		icon.b(69);
		this.b(70);
		Bark.mainScene.b((c_2) this);
		Bark.mainScene.b((c_2) icon);
		Bark.mainScene.x();
	}

	@Override
	protected final void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		// Each second, o drops by 240 times (driftSpeed + scroll speed). For example, a sum of 1
		// moves it 240 per second.
		o -= pSecondsElapsed
				* 6
				* 40
				* (driftSpeed + spawner.game.levelBackground.speed);
		if (!collected) {
			// Centres the icon on the sprite's x and sets its bottom 8 below the sprite's top.
			icon.a(o + x * 0.5f
					- icon.i() * 0.5f, p
					- icon.j() + 8);
		} else {
			// Once collected, only x keeps following; y is left to the fly-off modifier from
			// collect().
			icon.a(o + x * 0.5f
					- icon.i() * 0.5f, icon.o());
		}
		// Removal goes through runOnUpdateThread rather than happening inside b.
		if (o < -spawner.game.screenWidth) {
			spawner.game.runOnUpdateThread(new RemovePowerupTask(
					this));
		}
	}

	final void collect() {
		Bark.soundBank.pickupSound.play();
		collected = true;
		final org.anddev.andengine.c.b.c.b timer = new org.anddev.andengine.c.b.c.b(
				1f, false, Bark.mainScene,
				new PowerupEndCallback(this));
		Bark.mainScene.a(timer);
		this.a(new org.anddev.andengine.d.a.a(0.45f,
				1.0f, 0.0f, org.anddev.andengine.g.a.a.c.a()));
		this.a(new org.anddev.andengine.d.a.i(
				0.45f, 1.0f, 3.0f, org.anddev.andengine.g.a.a.c.a()));
		icon.a(new org.anddev.andengine.d.a.g(
				2.0f, icon.o(),
				-spawner.game.screenHeight - icon.j()
				- 100.0f, org.anddev.andengine.g.a.a.b.a()));
	}
}
