package com.weltelor.game;

/**
 * When run, hands the sprite back to the pool stored on it.
 */
final class SpriteRemoveRunnable implements Runnable {
    private final EnemySprite sprite;

    SpriteRemoveRunnable(final Bark bark, final EnemySprite sprite) {
        this.sprite = sprite;
    }

    public final void run() {
        this.sprite.pool.c(this.sprite);
    }
}
