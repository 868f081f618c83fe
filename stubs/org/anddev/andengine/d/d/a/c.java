// Stand-in for the engine's colour background; the scene calls a(float) on it every tick.
package org.anddev.andengine.d.d.a;

public class c {
	public float red, green, blue;

	public c(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public void a(final float pSeconds) {
	}
}
