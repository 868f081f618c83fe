package com.weltelor.game;

/**
 * One background layer: its sprite moves dx times the background's parallax per second (following
 * the world's speed by factor) and jumps back by half its width before its right edge shows.
 */
final class ScrollingLayer {
	private final float dx;
	private final float factor;
	private final LayerSprite sprite;
	private final Bark bark;
	private final ScrollingBackground background;

	ScrollingLayer(final float dx, final float factor, final LayerSprite sprite, final Bark bark, final ScrollingBackground background) {
		this.dx = dx;
		this.factor = factor;
		this.sprite = sprite;
		this.bark = bark;
		this.background = background;
	}

	final void a(final float pSecondsElapsed) {
		float x = sprite.n() + pSecondsElapsed * dx * background.parallax * (1 + factor * (background.speed - 1));
		if (x + sprite.i() < bark.screenWidth) {
			x += sprite.i() * 0.5f;
		}
		sprite.a(x, sprite.o());
	}
}
