package com.weltelor.game;

import org.anddev.andengine.d.c_2;

/**
 * A level sprite taken from a SpritePool (platform, decor, bone, enemy, health bar) or made for the
 * finish. While a level runs it scrolls left with the world plus its own velocity, carries its health
 * bar (linkedSprite) once it has health, and goes back to its pool once far off the screen.
 */
public final class PooledSprite extends org.anddev.andengine.d.f.a {

	SpritePool pool;
	int layer;
	PooledSprite linkedSprite;
	double health;
	private Bark bark;
	private String type;
	private float velocity;
	private int speedTier;
	private boolean bobbing;
	private float bobTime;
	private float bobOffset;

	public PooledSprite(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.c pRegion, final Bark pBark,
			final String pType, final int pLayer, final SpritePool pPool) {
		super(pX, pY, pRegion);
		bark = pBark;
		type = pType;
		layer = pLayer;
		pool = pPool;
		a(pType);
	}

	public PooledSprite(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.c pRegion, final Bark pBark,
			final String pType, final SpritePool pPool) {
		this(pX, pY, pRegion, pBark, pType, -1, pPool);
	}

	public final String getType() {
		return type;
	}

	public final void setType(final String pType) {
		type = pType;
	}

	/** Health 0..100; above 0 the health bar is shown with one frame per 10 points. */
	public final void setHealth(final double pHealth) {
		health = pHealth;
		if (linkedSprite != null && pHealth > 0) {
			linkedSprite.f((int) Math.ceil(pHealth / 10));
			linkedSprite.a(true);
			if (!linkedSprite.l()) {
				Bark.mainScene.b((c_2) linkedSprite);
			}
		}
	}

	/** Speed tier 0..3: each tier walks another 30 px/s to the left. */
	public final void setSpeed(final int pTier) {
		speedTier = pTier;
	}

	/** Own velocity, in world speeds: positive moves left faster than the world, -2 moves right. */
	public final void a_(final float pVelocity) {
		velocity = pVelocity;
	}

	public final float c() {
		return velocity;
	}

	/** Bobbing up and down. */
	public final void d(final boolean pBobbing) {
		bobbing = pBobbing;
	}

	/** Stops the bobbing. */
	public final void b() {
		bobbing = false;
		p -= bobOffset;
		bobOffset = 0;
		bobTime = 0;
	}

	@Override
	protected final void b(final float pSeconds) {
		super.b(pSeconds);
		// Health bars are moved by the sprite that carries them.
		if (!bark.levelRunning || pool == bark.energyBarPool) {
			return;
		}
		o -= pSeconds * (240 * (velocity + bark.levelBackground.speed) + 30 * speedTier);
		if (bobbing) {
			bobTime += pSeconds;
			final float offset = 12 * (float) Math.sin(bobTime * 4);
			p += offset - bobOffset;
			bobOffset = offset;
		}
		if (linkedSprite != null && health > 0) {
			linkedSprite.a(o + x * 0.5f - linkedSprite.i() * 0.5f, p - linkedSprite.j() - 4);
		}
		// Enemies may come in from two screens to the left, or from up to four to the right.
		if (pool != null && (o + x < -2 * bark.screenWidth || o > 5 * bark.screenWidth)) {
			b(true);
			bark.runOnUpdateThread(new SpriteRemoveRunnable(bark, this));
			if (linkedSprite != null) {
				bark.runOnUpdateThread(new SpriteRemoveRunnable(bark, linkedSprite));
				linkedSprite = null;
			}
		}
	}
}
