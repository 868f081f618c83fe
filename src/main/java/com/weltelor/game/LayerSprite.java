package com.weltelor.game;

/**
 * The sprite of a ScrollingLayer.
 */
final class LayerSprite extends org.anddev.andengine.d.f.c {
	LayerSprite(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.b pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}
}
