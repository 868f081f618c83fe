/*
 * Runnable that returns its projectile to the sprite's own pool by calling c on that pool.
 */
package com.weltelor.game;

final class ProjectileRemoveRunnable implements Runnable {
    private final PooledSprite projectile;
    
    ProjectileRemoveRunnable(final Bark bark, final PooledSprite projectile) {
        this.projectile = projectile;
    }

    public final void run() {
        this.projectile.pool.c(this.projectile);
    }
}
