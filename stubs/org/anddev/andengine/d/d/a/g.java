// Stand-in for the engine's sprite background.
package org.anddev.andengine.d.d.a;

public class g extends c {
	public final org.anddev.andengine.d.c_2 entity;

	public g(final org.anddev.andengine.d.c_2 pEntity) {
		super(0, 0, 0);
		entity = pEntity;
	}

	@Override
	public void a(final float pSeconds) {
		entity.tick(pSeconds);
	}
}
