/*
 * Holds a static list of SpawnEntry objects with a cursor: add fills the list, sort orders it by
 * x, and current, next and previous walk the cursor. clear empties the list and resets the cursor
 * to 0.
 */
package com.weltelor.game;

public final class SpawnQueue {
	
	private static int index = 0;
	private static java.util.ArrayList<SpawnEntry> items = new java.util.ArrayList<SpawnEntry>();

	public static void clear()
	{
		items.clear();
		index = 0;
	}

	public static void add(final String type, final float x, final float y, Bark bark)
	{
		items.add(new SpawnEntry(type, x, y, bark));
	}

	public static void sort() {
		java.util.Collections.sort(items, SpawnEntry.X_ORDER);
	}

	public static SpawnEntry current() {
		
		if(index == items.size())
			return null;
		return items.get(index);
	}

	public static void next() {
		
		index++;
	}

	public static SpawnEntry previous() {
		
		final int previousIndex = index - 1;
		
		if(previousIndex < 0)
			return null;
		return items.get(previousIndex);
	}
	
	public static float progress() 
	{ 
		// With 5 items and index 2 this gives 0.5; with a single item the divisor is 0, which
		// gives Infinity or NaN in float math.
		return (float)index / (items.size()-1);
	}
}
