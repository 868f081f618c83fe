// Stand-in for the engine's menu item: a sprite with an id.
package org.anddev.andengine.d.d.b.b;

public abstract class a extends org.anddev.andengine.d.f.c {
	private final int id;

	public a(final int pId, final org.anddev.andengine.opengl.c.d.b pRegion) {
		super(0, 0, pRegion);
		id = pId;
	}

	public int b() {
		return id;
	}
}
