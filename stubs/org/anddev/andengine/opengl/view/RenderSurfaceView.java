// Stand-in for the engine's render view: a plain View that hands its touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private org.anddev.andengine.c.a_2 engine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void a(final boolean pDebug) {
	}

	public void a(final org.anddev.andengine.c.a_2 pEngine) {
		engine = pEngine;
	}

	public void a() {
	}

	public void b() {
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return engine != null && engine.a(pEvent);
	}
}
