// Stand-in for the engine's base sprite: a shape showing a texture region.
package org.anddev.andengine.d.f;

public abstract class b extends org.anddev.andengine.d.c.a {
	public final org.anddev.andengine.opengl.c.d.b region;

	public b(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.d.b pRegion) {
		super(pX, pY, pWidth, pHeight);
		region = pRegion;
	}
}
