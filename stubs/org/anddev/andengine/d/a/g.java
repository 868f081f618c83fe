// Stand-in for the engine's move-y modifier.
package org.anddev.andengine.d.a;

public class g extends b {
	public g(final float pDuration, final float pFrom, final float pTo, final org.anddev.andengine.g.a.a.e pEase) {
		super(pDuration, pFrom, pTo, pEase);
	}

	@Override
	void set(final org.anddev.andengine.d.c_2 pEntity, final float pValue) {
		pEntity.a(pEntity.n(), pValue);
	}
}
