// Stand-in for the engine's rectangle shape.
package org.anddev.andengine.d.c;

public class b extends a {
	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
