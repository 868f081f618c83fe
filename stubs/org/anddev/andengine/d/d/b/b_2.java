// Stand-in for the engine's menu item tap listener.
package org.anddev.andengine.d.d.b;

public interface b_2 {
	boolean a(a_2 pMenuScene, org.anddev.andengine.d.d.b.b.a pItem);
}
