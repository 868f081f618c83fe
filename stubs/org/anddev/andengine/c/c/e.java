// Stand-in for the engine's wake lock option.
package org.anddev.andengine.c.c;

public enum e {
	SCREEN_BRIGHT(android.os.PowerManager.SCREEN_BRIGHT_WAKE_LOCK), SCREEN_DIM(android.os.PowerManager.SCREEN_DIM_WAKE_LOCK), SCREEN_ON(-1);

	private final int flags;

	e(final int pFlags) {
		flags = pFlags;
	}

	public int a() {
		return flags;
	}
}
