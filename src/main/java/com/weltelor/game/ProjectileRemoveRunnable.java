package com.weltelor.game;

/**
 * When run, hands the projectile back to the pool stored on it.
 */
final class ProjectileRemoveRunnable implements Runnable {
    private final ProjectileSprite projectile;
    
    ProjectileRemoveRunnable(final Bark bark, final ProjectileSprite projectile) {
        this.projectile = projectile;
    }

    public final void run() {
        this.projectile.pool.c(this.projectile);
    }
}
