// Stand-in for the engine's entity modifier base: changes a value linearly over its duration.
package org.anddev.andengine.d.a;

public abstract class b {
	final float duration;
	float elapsed;
	public boolean finished;
	private final float from, to;
	private final org.anddev.andengine.g.a.a.e ease;

	b(final float pDuration, final float pFrom, final float pTo, final org.anddev.andengine.g.a.a.e pEase) {
		duration = pDuration;
		from = pFrom;
		to = pTo;
		ease = pEase;
	}

	/** Advances by the given seconds; returns the seconds left over once finished. */
	public float step(final float pSeconds, final org.anddev.andengine.d.c_2 pEntity) {
		if (finished) {
			return pSeconds;
		}
		final float used = Math.min(pSeconds, duration - elapsed);
		elapsed += used;
		final float f = duration <= 0 ? 1 : elapsed / duration;
		set(pEntity, from + (to - from) * (ease == null ? f : ease.a(f)));
		if (elapsed >= duration) {
			finished = true;
		}
		return pSeconds - used;
	}

	void set(final org.anddev.andengine.d.c_2 pEntity, final float pValue) {
	}

	public void reset() {
		elapsed = 0;
		finished = false;
	}
}
