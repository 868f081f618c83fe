// Stand-in for the engine's texture pack parse exception.
package org.anddev.andengine.e.a.a.a.a.a.a;

public class a extends Exception {
	public a(final Throwable pCause) {
		super(pCause);
	}
}
