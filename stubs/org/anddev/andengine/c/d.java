// Stand-in for the engine subclass the game creates, with the vibrator.
package org.anddev.andengine.c;

import android.content.Context;
import android.os.Vibrator;

public class d extends a_2 {
	public final int fps;
	public final float gravity;
	private Vibrator vibrator;

	public d(final org.anddev.andengine.c.c.a_2 pOptions, final int pFps, final float pGravity) {
		super(pOptions);
		fps = pFps;
		gravity = pGravity;
	}

	public void a(final Context pContext) {
		vibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void b(final long pMilliseconds) {
		// Without a(Context) this does nothing, where AndEngine's Engine throws
		// IllegalStateException.
		if (vibrator != null) {
			vibrator.vibrate(pMilliseconds);
		}
	}
}
