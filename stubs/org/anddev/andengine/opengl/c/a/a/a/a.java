// Stand-in for the engine's asset image source: its size is read from the image's header.
package org.anddev.andengine.opengl.c.a.a.a;

public class a {
	public final String path;
	public final int width, height;

	public a(final android.content.Context pContext, final String pPath) {
		path = pPath;
		int[] size = { 1, 1 };
		try {
			size = org.anddev.andengine.opengl.c.a_2.bounds(pContext.getAssets().open(pPath));
		} catch (final java.io.IOException e) {
			org.anddev.andengine.g.b_2.a(e);
		}
		width = size[0];
		height = size[1];
	}
}
