// Stand-in for the engine's alpha modifier.
package org.anddev.andengine.d.a;

public class a extends b {
	public a(final float pDuration, final float pFrom, final float pTo, final org.anddev.andengine.g.a.a.e pEase) {
		super(pDuration, pFrom, pTo, pEase);
	}

	@Override
	void set(final org.anddev.andengine.d.c_2 pEntity, final float pValue) {
		((org.anddev.andengine.d.c.a) pEntity).f(pValue);
	}
}
