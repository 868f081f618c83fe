// Stand-in for the engine's sprite.
package org.anddev.andengine.d.f;

public class c extends b {
	public c(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.b pRegion) {
		super(pX, pY, pRegion.d(), pRegion.e(), pRegion);
	}

	public c(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.d.b pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}
}
