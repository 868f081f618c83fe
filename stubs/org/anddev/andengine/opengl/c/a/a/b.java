// Stand-in for the engine's texture region factory.
package org.anddev.andengine.opengl.c.a.a;

public class b {
	public static boolean assetsBase;

	public static void a(final boolean pFlag) {
		assetsBase = pFlag;
	}

	public static org.anddev.andengine.opengl.c.d.b a(final org.anddev.andengine.opengl.c.a.a.a.a_2 pAtlas, final org.anddev.andengine.opengl.c.a.a.a.a pSource, final int pX, final int pY) {
		// The source is not placed into the atlas, unlike AndEngine's factory, which adds it to be
		// loaded with the atlas.
		return new org.anddev.andengine.opengl.c.d.b(pAtlas, pX, pY, pSource.width, pSource.height);
	}

	public static org.anddev.andengine.opengl.c.d.b a(final org.anddev.andengine.opengl.c.a.a.a.a_2 pAtlas, final android.content.Context pContext, final String pPath, final int pX, final int pY) {
		return a(pAtlas, new org.anddev.andengine.opengl.c.a.a.a.a(pContext, pPath), pX, pY);
	}

	public static org.anddev.andengine.opengl.c.d.c a(final org.anddev.andengine.opengl.c.a_2 pTexture, final org.anddev.andengine.opengl.c.d.b pRegion, final int pColumns, final int pRows) {
		return new org.anddev.andengine.opengl.c.d.c(pTexture, pRegion.x, pRegion.y, pRegion.d(), pRegion.e(), pColumns, pRows);
	}
}
