// Stand-in for one of the engine's easing functions (linear here).
package org.anddev.andengine.g.a.a;

public class c implements e {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}

	public float a(final float pFraction) {
		return pFraction;
	}
}
