// Stand-in for one of the engine's easing functions (linear here).
package org.anddev.andengine.g.a.a;

public class d implements e {
	private static final d INSTANCE = new d();

	public static d a() {
		return INSTANCE;
	}

	public float a(final float pFraction) {
		return pFraction;
	}
}
