// Stand-in for the engine's particle system: an inert entity that keeps its emitter and settings.
package org.anddev.andengine.d.b;

import java.util.ArrayList;

/**
 * Spawns and draws no particles, unlike AndEngine's ParticleSystem, which emits them from its
 * emitter on each update.
 */
public class b_2 extends org.anddev.andengine.d.c_2 {
	public final org.anddev.andengine.d.b.a.d emitter;
	public final float minRate, maxRate;
	public final int maxParticles;
	public final org.anddev.andengine.opengl.c.d.b region;
	public final ArrayList<org.anddev.andengine.d.b.b.a> settings = new ArrayList<org.anddev.andengine.d.b.b.a>();
	public boolean enabled;

	public b_2(final org.anddev.andengine.d.b.a.d pEmitter, final float pMinRate, final float pMaxRate, final int pMaxParticles, final org.anddev.andengine.opengl.c.d.b pRegion) {
		emitter = pEmitter;
		minRate = pMinRate;
		maxRate = pMaxRate;
		maxParticles = pMaxParticles;
		region = pRegion;
	}

	public void a(final org.anddev.andengine.d.b.b.a pSetting) {
		settings.add(pSetting);
	}

	public void c(final boolean pEnabled) {
		enabled = pEnabled;
	}

	public void b() {
	}
}
