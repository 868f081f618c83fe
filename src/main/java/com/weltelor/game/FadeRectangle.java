package com.weltelor.game;

/**
 * Full-screen HUD cover between screens: show() fades it in, loads the level (and, when the level
 * is not played, the menu over it), then fades it out and takes it and the title off the HUD.
 */
final class FadeRectangle extends org.anddev.andengine.d.c.b {
	int level;
	boolean running;
	private Bark bark;
	private int phase;
	private float time;

	FadeRectangle(final float pX, final float pY, final float pWidth, final float pHeight, final Bark bark) {
		super(pX, pY, pWidth, pHeight);
		this.bark = bark;
	}

	final void show() {
		f(0);
		time = 0;
		phase = 1;
	}

	@Override
	protected final void b(final float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		if (phase == 0) {
			return;
		}
		time += pSecondsElapsed;
		final float k = Math.min(1f, time / 0.3f);
		f(phase == 1 ? k : 1 - k);
		if (k < 1) {
			return;
		}
		time = 0;
		if (phase == 1) {
			phase = 2;
			bark.runOnUpdateThread(() -> {
				bark.loadLevel(level, !running);
				if (!running) {
					bark.showMenu();
				}
			});
		} else {
			phase = 0;
			bark.runOnUpdateThread(() -> {
				v();
				bark.titleSprite.v();
			});
		}
	}
}
