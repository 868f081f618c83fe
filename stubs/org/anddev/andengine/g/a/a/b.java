// Stand-in for one of the engine's easing functions (linear here).
package org.anddev.andengine.g.a.a;

public class b implements e {
	private static final b INSTANCE = new b();

	public static b a() {
		return INSTANCE;
	}

	public float a(final float pFraction) {
		return pFraction;
	}
}
