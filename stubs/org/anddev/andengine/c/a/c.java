// Stand-in for the engine's zoom camera with a HUD.
package org.anddev.andengine.c.a;

public class c extends b {
	private org.anddev.andengine.c.a.a.a hud;
	public float zoom = 1;

	public c(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void a(final org.anddev.andengine.c.a.a.a pHud) {
		hud = pHud;
	}

	public org.anddev.andengine.c.a.a.a k() {
		return hud;
	}

	public void b(final float pZoom) {
		zoom = pZoom;
	}
}
