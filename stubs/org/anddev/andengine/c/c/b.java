// Stand-in for the engine's screen orientation option.
package org.anddev.andengine.c.c;

public enum b {
	LANDSCAPE, PORTRAIT
}
