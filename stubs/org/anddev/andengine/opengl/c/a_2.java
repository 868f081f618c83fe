// Stand-in for the engine's texture: only its size is kept.
package org.anddev.andengine.opengl.c;

public class a_2 {
	protected int width, height;
	public boolean loaded;

	public a_2(final int pWidth, final int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	/** The width. */
	public int h() {
		return width;
	}

	/** Reads the width and height of a PNG or JPEG stream without decoding it; {1, 1} when unknown. */
	public static int[] bounds(final java.io.InputStream pIn) {
		final android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		try {
			android.graphics.BitmapFactory.decodeStream(pIn, null, opts);
			pIn.close();
		} catch (final Exception e) {
			// unknown size
		}
		return new int[] { Math.max(1, opts.outWidth), Math.max(1, opts.outHeight) };
	}
}
