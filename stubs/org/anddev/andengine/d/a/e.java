// Stand-in for the engine's loop modifier: repeats its modifier forever.
package org.anddev.andengine.d.a;

public class e extends b {
	private final b inner;

	public e(final b pModifier) {
		super(0, 0, 0, null);
		inner = pModifier;
	}

	@Override
	public float step(float pSeconds, final org.anddev.andengine.d.c_2 pEntity) {
		float before;
		do {
			before = pSeconds;
			pSeconds = inner.step(pSeconds, pEntity);
			if (inner.finished) {
				inner.reset();
			}
		} while (pSeconds > 0 && pSeconds < before);
		return 0;
	}

	@Override
	public void reset() {
		inner.reset();
	}
}
