// Stand-in for the engine's fixed-ratio resolution policy (not kept).
package org.anddev.andengine.c.c.a;

public class c {
	public c(final float pWidth, final float pHeight) {
	}
}
