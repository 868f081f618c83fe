// Stand-in for the engine's particle velocity initializer (inert).
package org.anddev.andengine.d.b.b;

public class f implements a {
	public final float minX, maxX, minY, maxY;

	public f(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		minX = pMinX;
		maxX = pMaxX;
		minY = pMinY;
		maxY = pMaxY;
	}
}
