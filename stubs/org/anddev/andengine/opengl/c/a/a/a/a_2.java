// Stand-in for the engine's texture atlas.
package org.anddev.andengine.opengl.c.a.a.a;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {
	public a_2(final int pWidth, final int pHeight, final org.anddev.andengine.opengl.c.f pOptions) {
		super(pWidth, pHeight);
	}
}
