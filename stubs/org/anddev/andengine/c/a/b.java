// Stand-in for the engine's camera.
package org.anddev.andengine.c.a;

public class b {
	/**
	 * These bounds are final in this stub, while the engine's Camera can be moved.
	 */
	public final float x, y, width, height;

	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}
}
