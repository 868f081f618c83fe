// Stand-in for an engine particle modifier over a time span (inert).
package org.anddev.andengine.d.b.c;

public class a implements org.anddev.andengine.d.b.b.a {
	public final float from, to, start, end;

	public a(final float pFrom, final float pTo, final float pStart, final float pEnd) {
		from = pFrom;
		to = pTo;
		start = pStart;
		end = pEnd;
	}
}
