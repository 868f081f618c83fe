// Stand-in for the engine's texture pack: a texture and its region library.
package org.anddev.andengine.e.a.a.a.a.a;

public class a_2 {
	private final org.anddev.andengine.opengl.c.a_2 texture;
	private final h library;

	public a_2(final org.anddev.andengine.opengl.c.a_2 pTexture, final h pLibrary) {
		texture = pTexture;
		library = pLibrary;
	}

	public org.anddev.andengine.opengl.c.a_2 a() {
		return texture;
	}

	public h b() {
		return library;
	}
}
