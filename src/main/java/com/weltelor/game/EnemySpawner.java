/*
 * A timer callback that, on each call, may take one enemy from a pool in bark.enemySprites and set
 * it up. The spawn chance grows with currentLevel and with SpawnQueue.progress(). The level modulo
 * 4 chooses the enemy type. Random draws set the sprite's a_ value, its speed bucket, its start x
 * beyond one side of the screen and two g steps. The sprite is then handed to the main scene.
 */
package com.weltelor.game;

import org.anddev.andengine.d.c_2;

final class EnemySpawner implements org.anddev.andengine.c.b.c.a {
    private Bark bark;

    EnemySpawner(final Bark bark) {
        this.bark = bark;
    }

    public final void a(final org.anddev.andengine.c.b.c.b pTimerHandler) {
        // One random draw drives two things: the speed scale and the quarter bucket passed to setSpeed().
        final float leveledPercent = (float)Math.random();
        // Capped at 1. With progress 0.5 this is 0.6, and with progress 0.95 it would be 1.05, so
        // it becomes 1.
        float leveledNum = (0.1f + SpawnQueue.progress());
        if (leveledNum > 1) {
        	leveledNum = 1;
        }
        // Ranges from 0.2 at level 0 to 0.7 at maxLevel. For example, level 5 of 10 gives 0.25 +
        // 0.2 = 0.45, which with leveledNum 0.6 gives a 0.27 chance on this call.
        final float spawnProbability = ((this.bark.currentLevel * 0.5f) / Bark.maxLevel) + 0.2f;
        
        // Chance per tick is spawnProbability times leveledNum. Nothing spawns while levelRunning is
        // false, although the random draws still happen.
        if ((Math.random() < (spawnProbability * leveledNum)) && this.bark.levelRunning) {
        	PooledSprite enemySprite;
        	// Levels with remainder 0 or 3 (3, 4, 7, 8, ...) pick either flying type with even
        	// odds, and all other levels use only enemy_flying1.
        	if (((this.bark.currentLevel % 4) == 0) || ((this.bark.currentLevel % 4) == 3)) {
        		if (Math.random() > 0.5)
        		{
        			enemySprite = this.bark.enemySprites.get("enemy_flying1").c();	
        			enemySprite.a("enemy_flying1");
        			enemySprite.setType("enemy_flying1");
        		}
        		else {
        			enemySprite = this.bark.enemySprites.get("enemy_flying2").c();
        			enemySprite.a("enemy_flying2");
        			enemySprite.setType("enemy_flying2");
        		}
        	} else {
        		enemySprite = this.bark.enemySprites.get("enemy_flying1").c();
        		enemySprite.a("enemy_flying1");
        		enemySprite.setType("enemy_flying1");
        	}
            
            // In 70% of spawns a_ gets -2. Otherwise it ranges from 0.1 to 1.2; for example,
            // leveledNum 1 and leveledPercent 0.5 give 0.65.
            if (Math.random() < 0.7f) {
            	enemySprite.a_(-2.0f);
            	enemySprite.J().a(true);
            } else {
            	enemySprite.a_((1.1f * leveledNum * leveledPercent) + 0.1f);
            	enemySprite.J().a(false);
            }
            enemySprite.setHealth(100.0);
            enemySprite.linkedSprite.a_(enemySprite.c());
            enemySprite.linkedSprite.f(10);

            enemySprite.a(50L);
            enemySprite.a(new long[] { 50, 50, 50, 50 });
            
            // Quarters of leveledPercent map to buckets: 0.8 gives 3, 0.6 gives 2, 0.3 gives 1 and
            // 0.1 gives 0. In the 30% branch, a higher bucket comes with a larger a_ value.
            enemySprite.setSpeed(leveledPercent > 0.75f ? 3 : leveledPercent > 0.5f ? 2 : leveledPercent > 0.25f ? 1 : 0);
            final float randomA = (float)Math.random();
            final float randomB = (float)Math.random();
            
            // The sign of c() picks the side. With screenWidth 800 and randomB 0.5, a positive c()
            // gives x 2400 and any other value gives x -1200. y is always 335.
            if (enemySprite.c() > 0) {
            	enemySprite.a(Math.round(((1.0f + randomB) * (this.bark.screenWidth * 2.0f))), 335.0f);
            } else {
            	enemySprite.a(Math.round(((1.0f + randomB) * (-1.0f * this.bark.screenWidth))), 335.0f);
            }
            // Both g steps use the same first argument, 1 + 5 * randomA, which lies between 1 and
            // 6.
            enemySprite.a(new org.anddev.andengine.d.a.e(new org.anddev.andengine.d.a.j(
                    new org.anddev.andengine.d.a.g(1.0f + 5.0f * randomA, 100, 300, org.anddev.andengine.g.a.a.c.a()),
                    new org.anddev.andengine.d.a.g(1.0f +  randomA * 5.0f, 300, 100, org.anddev.andengine.g.a.a.c.a()))));

            // The guard keeps b from being called on the main scene when l() is already true.
            if (!enemySprite.l()) {
                Bark.mainScene.b((c_2) enemySprite);
            }

            Bark.mainScene.x();
        }
    }
}
