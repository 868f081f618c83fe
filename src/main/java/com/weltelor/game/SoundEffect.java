package com.weltelor.game;

import android.media.SoundPool;
import android.os.SystemClock;

/**
 * One sound of the shared SoundPool. It plays only while sound effects are on, and not again
 * within minGapMs of its last play.
 */
public final class SoundEffect {
    private final int minGapMs;
    private Bark bark;
    private SoundPool soundPool;
    private final int soundId;
    private float volume = 1f;
    private long lastPlayed;
    private int streamId;

    SoundEffect(final int minGapMs, final Bark bark, final SoundPool soundPool, final int soundId) {
        this.minGapMs = minGapMs;
        this.bark = bark;
        this.soundPool = soundPool;
        this.soundId = soundId;
        this.lastPlayed = -minGapMs;
    }

    public final void setVolume(final float volume) {
        this.volume = volume;
    }

    public final void play() {
        final long now = SystemClock.uptimeMillis();
        if (this.bark.sfxEnabled && now - this.lastPlayed >= this.minGapMs) {
            this.lastPlayed = now;
            this.streamId = this.soundPool.play(this.soundId, this.volume, this.volume, 1, 0, 1f);
        }
    }

    public final void b() {
        this.soundPool.stop(this.streamId);
    }
}
