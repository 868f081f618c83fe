// Stand-in for the engine's shape: an entity that is a touch area, with colour, alpha, scale and rotation setters.
package org.anddev.andengine.d.c;

public abstract class a extends org.anddev.andengine.d.c_2 {
	public float rotationCenterX, rotationCenterY;
	public boolean culling;

	public a(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
		rotationCenterX = pWidth * 0.5f;
		rotationCenterY = pHeight * 0.5f;
	}

	/** Area touched; true when handled. */
	public boolean a(final org.anddev.andengine.f.a.a_2 pTouchEvent) {
		return false;
	}

	/** Whether a scene point lies inside this shape. */
	public boolean e(final float pX, final float pY) {
		final float sx = sceneX(), sy = sceneY();
		return pX >= sx && pX <= sx + x && pY >= sy && pY <= sy + y;
	}

	/** Collides with another shape (bounding boxes overlap). */
	public boolean a(final a pOther) {
		final float sx = sceneX(), sy = sceneY(), ox = pOther.sceneX(), oy = pOther.sceneY();
		return sx < ox + pOther.x && ox < sx + x && sy < oy + pOther.y && oy < sy + y;
	}

	public void b(final float pRed, final float pGreen, final float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public void f(final float pAlpha) {
		alpha = pAlpha;
	}

	public void c(final float pScale) {
		t = u = pScale;
	}

	public void d(final float pRotation) {
		rotation = pRotation;
	}

	public void c(final boolean pCulling) {
		culling = pCulling;
	}

	public void a_(final float pX, final float pY) {
		rotationCenterX = pX;
		rotationCenterY = pY;
	}

	protected void a(final javax.microedition.khronos.opengles.GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
	}
}
