// Stand-in for the engine's timer callback.
package org.anddev.andengine.c.b.c;

public interface a {
	void a(b pTimer);
}
