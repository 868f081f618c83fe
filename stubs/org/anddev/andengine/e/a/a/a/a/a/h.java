// Stand-in for the engine's texture pack region library (regions by id).
package org.anddev.andengine.e.a.a.a.a.a;

import android.util.SparseArray;

public class h {
	public final SparseArray<i> regions = new SparseArray<i>();

	public i a(final int pId) {
		return regions.get(pId);
	}

	public i b(final int pId) {
		return regions.get(pId);
	}
}
