// Stand-in for the engine options.
package org.anddev.andengine.c.c;

public class a_2 {
	public final boolean fullscreen;
	public final b orientation;
	public final org.anddev.andengine.c.a.b camera;
	private final c touchOptions = new c(), renderOptions = new c();
	public int priority;

	/**
	 * The resolution policy is dropped, unlike AndEngine's EngineOptions, which keeps it.
	 */
	public a_2(final boolean pFullscreen, final b pOrientation, final org.anddev.andengine.c.c.a.c pResolution, final org.anddev.andengine.c.a.b pCamera) {
		fullscreen = pFullscreen;
		orientation = pOrientation;
		camera = pCamera;
	}

	public c a() {
		return touchOptions;
	}

	public c b() {
		return renderOptions;
	}

	public void a(final int pPriority) {
		priority = pPriority;
	}

	public boolean c() {
		return fullscreen;
	}

	public b d() {
		return orientation;
	}

	public e h() {
		return e.SCREEN_ON;
	}
}
