// Stand-in for the engine's texture manager: keeps the loaded textures.
package org.anddev.andengine.opengl.c;

import java.util.HashSet;

public class e {
	public final HashSet<a_2> textures = new HashSet<a_2>();

	public boolean a(final a_2 pTexture) {
		pTexture.loaded = true;
		return textures.add(pTexture);
	}

	public boolean b(final a_2 pTexture) {
		if (pTexture == null) {
			return false;
		}
		pTexture.loaded = false;
		return textures.remove(pTexture);
	}
}
