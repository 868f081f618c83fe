/*
 * Runnable that returns its sprite to the pool it came from through pool.c.
 */
package com.weltelor.game;

final class SpriteRemoveRunnable implements Runnable {
    private final PooledSprite sprite;

    SpriteRemoveRunnable(final Bark bark, final PooledSprite sprite) {
        this.sprite = sprite;
    }

    public final void run() {
        this.sprite.pool.c(this.sprite);
    }
}
