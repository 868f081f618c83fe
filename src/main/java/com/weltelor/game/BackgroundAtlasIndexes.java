package com.weltelor.game;

/**
 * Region ids of the level's background layers in textureB.
 */
final class BackgroundAtlasIndexes {
	int sky, nearLayer, farLayer;

	BackgroundAtlasIndexes(final Bark bark) {
	}
}
