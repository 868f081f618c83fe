// Stand-in for the engine's rotation modifier.
package org.anddev.andengine.d.a;

public class h extends b {
	public h(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, pFrom, pTo, null);
	}

	public h(final float pDuration, final float pFrom, final float pTo, final org.anddev.andengine.g.a.a.e pEase) {
		super(pDuration, pFrom, pTo, pEase);
	}

	@Override
	void set(final org.anddev.andengine.d.c_2 pEntity, final float pValue) {
		((org.anddev.andengine.d.c.a) pEntity).d(pValue);
	}
}
