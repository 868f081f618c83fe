// Stand-in for the engine's game activity interface.
package org.anddev.andengine.ui;

public interface a {
	org.anddev.andengine.c.a_2 a();

	void b();

	org.anddev.andengine.d.d.b_2 d();
}
