// Stand-in for the engine's stream texture: its size comes from the stream that a() opens (read on first use).
package org.anddev.andengine.opengl.c.b;

import java.io.IOException;
import java.io.InputStream;

public abstract class c extends org.anddev.andengine.opengl.c.a_2 {
	public c(final d pOptions, final org.anddev.andengine.opengl.c.f pTextureOptions) {
		super(0, 0);
	}

	protected abstract InputStream a() throws IOException;

	@Override
	public int h() {
		if (width == 0) {
			int[] size = { 1, 1 };
			try {
				size = bounds(a());
			} catch (final IOException e) {
				// unknown size
			}
			width = size[0];
			height = size[1];
		}
		return width;
	}
}
