// Stand-in for the engine's touch event (scene coordinates = camera coordinates).
package org.anddev.andengine.f.a;

public class a_2 {
	private final int action;
	private final float x, y;
	private final android.view.MotionEvent motionEvent;

	public a_2(final int pAction, final float pX, final float pY, final android.view.MotionEvent pMotionEvent) {
		action = pAction;
		x = pX;
		y = pY;
		motionEvent = pMotionEvent;
	}

	public boolean e() {
		return action == android.view.MotionEvent.ACTION_DOWN;
	}

	public boolean f() {
		return action == android.view.MotionEvent.ACTION_UP;
	}

	public float c() {
		return x;
	}

	public float d() {
		return y;
	}

	public android.view.MotionEvent g() {
		return motionEvent;
	}
}
