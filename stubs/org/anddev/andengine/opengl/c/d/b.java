// Stand-in for the engine's texture region.
package org.anddev.andengine.opengl.c.d;

public class b {
	public final org.anddev.andengine.opengl.c.a_2 texture;
	public final int x, y;
	protected int width, height;

	public b(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	public int d() {
		return width;
	}

	public int e() {
		return height;
	}

	public org.anddev.andengine.opengl.c.a_2 h() {
		return texture;
	}

	public void a(final int pWidth) {
		width = pWidth;
	}
}
