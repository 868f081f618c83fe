// Stand-in for the engine's entity: position, size, scale, colour, parent and children, z-order, modifiers, update handlers.
package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.Collections;

public class c_2 {
	protected float o, p, x, y, t = 1, u = 1;
	public float rotation, alpha = 1, red = 1, green = 1, blue = 1;
	public boolean visible = true, ignoreUpdate;
	public int zIndex;
	public Object userData;
	public c_2 parent;
	public final ArrayList<c_2> children = new ArrayList<c_2>();
	public final ArrayList<org.anddev.andengine.d.a.b> modifiers = new ArrayList<org.anddev.andengine.d.a.b>();
	public final ArrayList<org.anddev.andengine.c.b.b_2> handlers = new ArrayList<org.anddev.andengine.c.b.b_2>();

	public c_2() {
	}

	public c_2(final float pX, final float pY, final float pWidth, final float pHeight) {
		o = pX;
		p = pY;
		x = pWidth;
		y = pHeight;
	}

	public void a(final float pX, final float pY) {
		o = pX;
		p = pY;
	}

	public float n() {
		return o;
	}

	public float o() {
		return p;
	}

	public float i() {
		return x;
	}

	public float j() {
		return y;
	}

	public boolean l() {
		return parent != null;
	}

	public void v() {
		if (parent != null) {
			parent.c(this);
		}
	}

	public void b(final int pZIndex) {
		zIndex = pZIndex;
	}

	public void x() {
		Collections.sort(children, (l, r) -> Integer.compare(l.zIndex, r.zIndex));
	}

	public void a(final Object pUserData) {
		userData = pUserData;
	}

	public Object k() {
		return userData;
	}

	public void a(final boolean pVisible) {
		visible = pVisible;
	}

	public void b(final boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	public void a(final org.anddev.andengine.d.a.b pModifier) {
		modifiers.add(pModifier);
	}

	public void z() {
		modifiers.clear();
	}

	public void a(final org.anddev.andengine.c.b.b_2 pHandler) {
		handlers.add(pHandler);
	}

	public void b(final org.anddev.andengine.c.b.b_2 pHandler) {
		handlers.remove(pHandler);
	}

	public void w() {
		handlers.clear();
	}

	public void b(final c_2 pChild) {
		if (pChild.parent != null) {
			pChild.parent.c(pChild);
		}
		pChild.parent = this;
		children.add(pChild);
	}

	public boolean c(final c_2 pChild) {
		if (!children.remove(pChild)) {
			return false;
		}
		pChild.parent = null;
		return true;
	}

	public void H() {
		for (final c_2 child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/**
	 * Position and children are left as they are; AndEngine's entity reset also moves the entity
	 * back to its initial position and resets its children.
	 */
	public void a() {
		rotation = 0;
		alpha = red = green = blue = t = u = 1;
		visible = true;
		ignoreUpdate = false;
		for (final org.anddev.andengine.d.a.b m : modifiers) {
			m.reset();
		}
	}

	/** Called every tick by the parent or the engine; runs b(float) unless updates are ignored. */
	public final void tick(final float pSeconds) {
		if (!ignoreUpdate) {
			b(pSeconds);
		}
	}

	/** Per-tick update: handlers, modifiers, then children. */
	protected void b(final float pSeconds) {
		for (final org.anddev.andengine.c.b.b_2 h : handlers.toArray(new org.anddev.andengine.c.b.b_2[0])) {
			if (handlers.contains(h)) {
				h.a(pSeconds);
			}
		}
		for (final org.anddev.andengine.d.a.b m : modifiers.toArray(new org.anddev.andengine.d.a.b[0])) {
			if (modifiers.contains(m)) {
				m.step(pSeconds, this);
				if (m.finished) {
					modifiers.remove(m);
				}
			}
		}
		for (final c_2 child : children.toArray(new c_2[0])) {
			if (child.parent == this) {
				child.tick(pSeconds);
			}
		}
	}

	/** The x of this entity in scene coordinates. */
	public float sceneX() {
		// Only the parents' offsets are summed; scale and rotation are ignored, whereas AndEngine
		// converts to scene coordinates through each entity's full transformation.
		return parent == null ? o : parent.sceneX() + o;
	}

	public float sceneY() {
		return parent == null ? p : parent.sceneY() + p;
	}
}
