// Stand-in for the engine's menu scene: menu items that call the listener when tapped (down then up inside an item).
package org.anddev.andengine.d.d.b;

import java.util.ArrayList;

public class a_2 extends org.anddev.andengine.d.d.b_2 {
	public final ArrayList<org.anddev.andengine.d.d.b.b.a> items = new ArrayList<org.anddev.andengine.d.d.b.b.a>();
	public final org.anddev.andengine.c.a.b camera;
	public b_2 listener;
	public org.anddev.andengine.d.d.b.a.c animator;
	/** Set while a tapped item's action is pending; taps are ignored meanwhile. */
	public boolean c;

	public a_2(final org.anddev.andengine.c.a.b pCamera) {
		this(pCamera, null);
	}

	public a_2(final org.anddev.andengine.c.a.b pCamera, final b_2 pListener) {
		camera = pCamera;
		listener = pListener;
	}

	public void b(final org.anddev.andengine.d.d.b.b.a pItem) {
		items.add(pItem);
		b((org.anddev.andengine.d.c_2) pItem);
	}

	public void c(final org.anddev.andengine.d.d.b.b.a pItem) {
		items.remove(pItem);
		c((org.anddev.andengine.d.c_2) pItem);
	}

	public void a(final b_2 pListener) {
		listener = pListener;
	}

	public void a(final org.anddev.andengine.d.d.b.a.c pAnimator) {
		animator = pAnimator;
	}

	@Override
	protected boolean touchItems(final org.anddev.andengine.f.a.a_2 pEvent) {
		for (int i = items.size() - 1; i >= 0; i--) {
			final org.anddev.andengine.d.d.b.b.a item = items.get(i);
			if (item.e(pEvent.c(), pEvent.d())) {
				if (pEvent.f() && !c && listener != null) {
					c = true;
					listener.a(this, item);
				}
				return true;
			}
		}
		return false;
	}
}
