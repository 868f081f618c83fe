package com.weltelor.game;

import java.util.ArrayList;

/**
 * The level's background: a colour behind layers that scroll at their own pace.
 */
final class ScrollingBackground extends org.anddev.andengine.d.d.a.c {
	/** The world's speed factor, 1 at the start. */
	public float speed = 1f;
	final float parallax;
	private final ArrayList<ScrollingLayer> layers = new ArrayList<ScrollingLayer>();

	ScrollingBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxPerSecond, final Bark bark) {
		super(pRed, pGreen, pBlue);
		parallax = pParallaxPerSecond;
	}

	final void a(final ScrollingLayer pLayer) {
		layers.add(pLayer);
	}

	@Override
	public final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		for (final ScrollingLayer layer : layers) {
			layer.a(pSecondsElapsed);
		}
	}
}
