// Stand-in for the engine's bitmap texture options.
package org.anddev.andengine.opengl.c.b;

public class d {
	public static d a(final org.anddev.andengine.opengl.c.d_2 pFormat) {
		return new d();
	}
}
