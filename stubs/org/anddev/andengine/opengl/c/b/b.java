// Stand-in for the engine's texture pixel format.
package org.anddev.andengine.opengl.c.b;

public enum b {
	RGBA_8888
}
