// Stand-in for the engine's easing function.
package org.anddev.andengine.g.a.a;

public interface e {
	float a(float pFraction);
}
