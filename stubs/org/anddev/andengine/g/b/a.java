// Stand-in for the engine's generic pool.
package org.anddev.andengine.g.b;

import java.util.ArrayList;

public abstract class a {
	private final ArrayList<Object> available = new ArrayList<Object>();

	/** Allocates a new item. */
	protected abstract Object a();

	/** Called when an item is recycled. */
	protected void a(final Object pItem) {
	}

	/** Called when an item is obtained. */
	protected void b(final Object pItem) {
	}

	@SuppressWarnings("unchecked")
	public synchronized <T> T c() {
		final Object item = available.isEmpty() ? a() : available.remove(available.size() - 1);
		b(item);
		return (T) item;
	}

	public synchronized void c(final Object pItem) {
		a(pItem);
		available.add(pItem);
	}
}
