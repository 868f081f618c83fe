/*
 * Comparator form of SpawnEntry.compareX, ordering entries by ascending x; SpawnEntry.X_ORDER
 * holds an instance of it.
 */
package com.weltelor.game;

import java.util.Comparator;

final class SpawnEntryComparator implements Comparator<SpawnEntry>
		{
			@Override
			public int compare(SpawnEntry objectA, SpawnEntry objectB)
			{
				return objectA.compareX(objectB);
			}
		}
