// Stand-in for the engine's timer: an update handler calling its callback each time the time elapses.
package org.anddev.andengine.c.b.c;

public class b implements org.anddev.andengine.c.b.b_2 {
	public final float seconds;
	public final boolean repeat;
	private final org.anddev.andengine.d.d.b_2 scene;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(final float pSeconds, final boolean pRepeat, final a pCallback) {
		this(pSeconds, pRepeat, null, pCallback);
	}

	public b(final float pSeconds, final boolean pRepeat, final org.anddev.andengine.d.d.b_2 pScene, final a pCallback) {
		seconds = pSeconds;
		repeat = pRepeat;
		scene = pScene;
		callback = pCallback;
	}

	public void a(final float pSeconds) {
		if (done) {
			return;
		}
		elapsed += pSeconds;
		// Fires at most once per update even if several periods passed; AndEngine's TimerHandler
		// fires once for each elapsed period.
		if (elapsed >= seconds) {
			elapsed -= seconds;
			done = !repeat;
			callback.a(this);
			if (done && scene != null) {
				scene.b(this);
			}
		}
	}

	public void a() {
		elapsed = 0;
		done = false;
	}
}
