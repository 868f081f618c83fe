// Stand-in for the engine's rectangle particle emitter (inert).
package org.anddev.andengine.d.b.a;

public class d {
	public final float x, y, width, height;

	public d(final float pX, final float pY, final float pWidth, final float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}
}
