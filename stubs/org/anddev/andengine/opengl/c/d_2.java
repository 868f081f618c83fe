// Stand-in for the engine's bitmap pixel format.
package org.anddev.andengine.opengl.c;

public enum d_2 {
	RGBA_8888
}
