package com.weltelor.game;

/**
 * Region ids of the level's enemies, platforms and decor in textureA.
 */
final class PlatformAtlasIndexes {
	int flyingEnemy1, flyingEnemy2, groundEnemy1, groundEnemy2;
	int platform1, platform2, platform3;
	int decorTop1, decorTop2, decorTop3, decorTop4, decorTop5;
	int decorBottom1, decorBottom2, decorBottom3, decorBottom4, decorBottom5;

	PlatformAtlasIndexes(final Bark bark) {
	}
}
