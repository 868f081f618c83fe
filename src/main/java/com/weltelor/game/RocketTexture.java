/*
 * Texture whose a() opens gfx/raketa.png through Bark's asset manager. Each call opens a new
 * stream, and an IOException propagates to the caller.
 */
package com.weltelor.game;

import java.io.IOException;
import java.io.InputStream;

final class RocketTexture extends org.anddev.andengine.opengl.c.b.c {
    private Bark bark;

    RocketTexture(final Bark bark, final org.anddev.andengine.opengl.c.b.d pTextureOptions, final org.anddev.andengine.opengl.c.f pTextureStateListener) throws IOException {
        super(pTextureOptions, pTextureStateListener);
        this.bark = bark;
    }

    @Override
    protected final InputStream a() throws IOException {
        return this.bark.getAssets().open("gfx/raketa.png");
	}
}
