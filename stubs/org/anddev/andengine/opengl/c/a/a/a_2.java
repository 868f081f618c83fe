// Stand-in for the engine's bitmap texture atlas.
package org.anddev.andengine.opengl.c.a.a;

public class a_2 extends org.anddev.andengine.opengl.c.a.a.a.a_2 {
	public a_2(final int pWidth, final int pHeight, final org.anddev.andengine.opengl.c.f pOptions) {
		super(pWidth, pHeight, pOptions);
	}

	/**
	 * The pixel format is ignored here, while AndEngine's atlas keeps it for its texture.
	 */
	public a_2(final int pWidth, final int pHeight, final org.anddev.andengine.opengl.c.b.b pFormat, final org.anddev.andengine.opengl.c.f pOptions) {
		super(pWidth, pHeight, pOptions);
	}
}
