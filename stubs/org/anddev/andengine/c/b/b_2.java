// Stand-in for the engine's update handler.
package org.anddev.andengine.c.b;

public interface b_2 {
	void a(float pSeconds);

	void a();
}
