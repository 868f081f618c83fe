// Stand-in for the engine's tiled texture region (columns x rows frames).
package org.anddev.andengine.opengl.c.d;

public class c extends b {
	public final int columns, rows;
	public boolean flipped;

	public c(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pColumns, final int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		columns = pColumns;
		rows = pRows;
	}

	public int tileWidth() {
		return width / columns;
	}

	public int tileHeight() {
		return height / rows;
	}

	public int frames() {
		return columns * rows;
	}

	public void a(final boolean pFlipped) {
		flipped = pFlipped;
	}

	public c q() {
		return new c(texture, x, y, width, height, columns, rows);
	}
}
