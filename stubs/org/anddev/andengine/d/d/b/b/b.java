// Stand-in for the engine's sprite menu item.
package org.anddev.andengine.d.d.b.b;

public class b extends a {
	public b(final int pId, final org.anddev.andengine.opengl.c.d.b pRegion) {
		super(pId, pRegion);
	}
}
