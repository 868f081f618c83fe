// Stand-in for an engine particle initializer with a min and max value (inert).
package org.anddev.andengine.d.b.b;

public class e implements a {
	public final float min, max;

	public e(final float pMin, final float pMax) {
		min = pMin;
		max = pMax;
	}
}
