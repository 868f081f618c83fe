// Stand-in for a group of engine sub-options holding one flag.
package org.anddev.andengine.c.c;

public class c {
	public boolean flag;

	public c a(final boolean pFlag) {
		flag = pFlag;
		return this;
	}
}
