// Stand-in for the engine's texture options (filters and wrap modes; not kept).
package org.anddev.andengine.opengl.c;

public class f {
	public static final f a = new f(9729, 9729, 33071, 33071, false);

	public f(final int pMinFilter, final int pMagFilter, final int pWrapS, final int pWrapT, final boolean pPremultiplyAlpha) {
	}
}
