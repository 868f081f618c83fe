// Stand-in for the engine's scene: children, update handlers, touch areas, a child scene, a background and a touch listener.
package org.anddev.andengine.d.d;

import java.util.ArrayList;

public class b_2 extends org.anddev.andengine.d.c_2 {
	public final ArrayList<org.anddev.andengine.d.c.a> touchAreas = new ArrayList<org.anddev.andengine.d.c.a>();
	public b_2 childScene, parentScene;
	public boolean modalDraw, modalUpdate, modalTouch, backgroundEnabled = true;
	public org.anddev.andengine.d.d.a.c background;
	public d touchListener;

	public void a(final org.anddev.andengine.d.c.a pArea) {
		touchAreas.add(pArea);
	}

	public void b(final org.anddev.andengine.d.c.a pArea) {
		touchAreas.remove(pArea);
	}

	public void y() {
		touchAreas.clear();
	}

	public void a(final b_2 pChild, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		G();
		pChild.parentScene = this;
		childScene = pChild;
		modalDraw = pModalDraw;
		modalUpdate = pModalUpdate;
		modalTouch = pModalTouch;
	}

	public void G() {
		if (childScene != null) {
			childScene.parentScene = null;
			childScene = null;
		}
	}

	public boolean E() {
		return childScene != null;
	}

	/** Shown: the engine's scene or HUD, or the child scene of a shown scene. */
	public boolean D() {
		final org.anddev.andengine.c.a_2 engine = org.anddev.andengine.c.a_2.current;
		if (engine != null && (engine.scene == this || engine.hud() == this)) {
			return true;
		}
		return parentScene != null && parentScene.childScene == this && parentScene.D();
	}

	public void c(final org.anddev.andengine.d.d.a.c pBackground) {
		background = pBackground;
	}

	public void c(final boolean pEnabled) {
		backgroundEnabled = pEnabled;
	}

	public void a(final d pListener) {
		touchListener = pListener;
	}

	public void I() {
	}

	@Override
	protected void b(final float pSeconds) {
		if (childScene == null || !modalUpdate) {
			if (background != null && backgroundEnabled) {
				background.a(pSeconds);
			}
			super.b(pSeconds);
		}
		if (childScene != null) {
			childScene.tick(pSeconds);
		}
	}

	/** Dispatches a touch: child scene, touch areas (top first), then the touch listener. */
	public boolean touch(final org.anddev.andengine.f.a.a_2 pEvent) {
		if (childScene != null && (childScene.touch(pEvent) || modalTouch)) {
			return true;
		}
		if (touchItems(pEvent)) {
			return true;
		}
		for (int i = touchAreas.size() - 1; i >= 0; i--) {
			if (i >= touchAreas.size()) {
				continue;
			}
			final org.anddev.andengine.d.c.a area = touchAreas.get(i);
			// Each area gets only the event, whose point is in scene coordinates; AndEngine's
			// scene also hands each area the touch point converted into that area's local
			// coordinates.
			if (area.e(pEvent.c(), pEvent.d()) && area.a(pEvent)) {
				return true;
			}
		}
		return touchListener != null && touchListener.a(pEvent);
	}

	protected boolean touchItems(final org.anddev.andengine.f.a.a_2 pEvent) {
		return false;
	}
}
