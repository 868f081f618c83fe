// Stand-in for the engine's HUD: a scene drawn over the camera.
package org.anddev.andengine.c.a.a;

public class a extends org.anddev.andengine.d.d.b_2 {
}
