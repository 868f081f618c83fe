// Stand-in for the engine's texture pack region.
package org.anddev.andengine.e.a.a.a.a.a;

public class i extends org.anddev.andengine.opengl.c.d.c {
	public final int id;

	public i(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pId, final int pX, final int pY, final int pWidth, final int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight, 1, 1);
		id = pId;
	}
}
