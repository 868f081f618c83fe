// Stand-in for an engine particle modifier with two values (inert).
package org.anddev.andengine.d.b.c;

public class c implements org.anddev.andengine.d.b.b.a {
	public final float first, second;

	public c(final float pFirst, final float pSecond) {
		first = pFirst;
		second = pSecond;
	}
}
