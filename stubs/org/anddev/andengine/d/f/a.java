// Stand-in for the engine's animated sprite: a sprite over a tiled region, stepping its frames by time.
package org.anddev.andengine.d.f;

public class a extends b {
	private long[] durations;
	private int first, last, frame;
	private boolean loop;
	private float elapsed;

	public a(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.c pRegion) {
		super(pX, pY, pRegion.tileWidth(), pRegion.tileHeight(), pRegion);
	}

	public a(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.d.c pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	public org.anddev.andengine.opengl.c.d.c J() {
		return (org.anddev.andengine.opengl.c.d.c) region;
	}

	public void f(final int pFrame) {
		durations = null;
		frame = pFrame;
	}

	/** The current frame. */
	public int K() {
		return frame;
	}

	/**
	 * There is no check that the durations match the frames between first and last; AndEngine's
	 * animated sprite throws when their counts differ.
	 */
	public void a(final long[] pDurations, final int pFirst, final int pLast, final boolean pLoop) {
		durations = pDurations;
		first = pFirst;
		last = pLast;
		loop = pLoop;
		frame = pFirst;
		elapsed = 0;
	}

	public void a(final long[] pDurations) {
		a(pDurations, 0, pDurations.length - 1, true);
	}

	public void a(final long pFrameMs) {
		final long[] d = new long[J().frames()];
		java.util.Arrays.fill(d, pFrameMs);
		a(d);
	}

	@Override
	protected void b(final float pSeconds) {
		super.b(pSeconds);
		if (durations == null) {
			return;
		}
		elapsed += pSeconds * 1000;
		while (durations != null && durations[frame - first] > 0 && elapsed >= durations[frame - first]) {
			elapsed -= durations[frame - first];
			if (frame < last) {
				frame++;
			} else if (loop) {
				frame = first;
			} else {
				durations = null;
			}
		}
	}
}
