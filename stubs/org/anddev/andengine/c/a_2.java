// Stand-in for the engine: ticks on the main looper every 1/60 s while started (queued runnables, then the scene and the camera's HUD) and dispatches touches.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

public class a_2 {
	/** The engine created last. */
	public static a_2 current;

	private final org.anddev.andengine.c.c.a_2 options;
	private final org.anddev.andengine.opengl.c.e textures = new org.anddev.andengine.opengl.c.e();
	private final ArrayList<Runnable> queue = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		public void run() {
			onTick();
		}
	};
	public org.anddev.andengine.d.d.b_2 scene;
	public boolean running;
	private long last;

	public a_2(final org.anddev.andengine.c.c.a_2 pOptions) {
		options = pOptions;
		current = this;
	}

	public void a() {
		if (!running) {
			running = true;
			last = SystemClock.uptimeMillis();
			handler.postDelayed(tick, 1000 / 60);
		}
	}

	public void b() {
		running = false;
		handler.removeCallbacks(tick);
	}

	public void a(final org.anddev.andengine.d.d.b_2 pScene) {
		scene = pScene;
	}

	public void a(final Runnable pRunnable) {
		synchronized (queue) {
			queue.add(pRunnable);
		}
	}

	public org.anddev.andengine.c.c.a_2 c() {
		return options;
	}

	public org.anddev.andengine.opengl.c.e d() {
		return textures;
	}

	public void e() {
		b();
	}

	public void f() {
	}

	public static void g() {
	}

	public void c(final long pTime) {
	}

	/** The camera's HUD, or null. */
	public org.anddev.andengine.c.a.a.a hud() {
		final org.anddev.andengine.c.a.b camera = options.camera;
		return camera instanceof org.anddev.andengine.c.a.c ? ((org.anddev.andengine.c.a.c) camera).k() : null;
	}

	/** One step: queued runnables, then the scene (with its child scene), then the HUD. */
	public void onUpdate(final float pSeconds) {
		final Runnable[] work;
		synchronized (queue) {
			work = queue.toArray(new Runnable[0]);
			queue.clear();
		}
		for (final Runnable r : work) {
			r.run();
		}
		if (scene != null) {
			scene.tick(pSeconds);
		}
		final org.anddev.andengine.c.a.a.a hud = hud();
		if (hud != null) {
			hud.tick(pSeconds);
		}
	}

	private void onTick() {
		if (!running) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float seconds = (now - last) / 1000f;
		last = now;
		onUpdate(seconds);
		if (running) {
			handler.postDelayed(tick, 1000 / 60);
		}
	}

	/** Dispatches a touch in camera coordinates: the HUD first, then the scene. */
	public boolean a(final MotionEvent pEvent) {
		final org.anddev.andengine.f.a.a_2 event = new org.anddev.andengine.f.a.a_2(pEvent.getAction() & MotionEvent.ACTION_MASK, pEvent.getX(), pEvent.getY(), pEvent);
		final org.anddev.andengine.c.a.a.a hud = hud();
		if (hud != null && hud.touch(event)) {
			return true;
		}
		return scene != null && scene.touch(event);
	}
}
