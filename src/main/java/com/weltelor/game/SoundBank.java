/*
 * Loads every game sound into one SoundPool when constructed and wraps each sound in a SoundEffect
 * with its own first argument and volume. Other classes play the sounds through these public
 * fields, such as switchSound in the shop and pickupSound in Powerup.
 */
package com.weltelor.game;

import android.media.AudioManager;
import android.media.SoundPool;

public final class SoundBank {

	private Bark game;
	private SoundPool soundPool;
	public SoundEffect barkSound;
	public SoundEffect pickupSound;
	public SoundEffect runSound;
	public SoundEffect njamSound;
	public SoundEffect jumpSound;
	public SoundEffect hitSound;
	public SoundEffect whineSound;
	public SoundEffect whineEchoSound;
	public SoundEffect swooshSound;
	public SoundEffect groundSound;
	public SoundEffect switchSound;
	public SoundEffect successSound;
	public SoundEffect injuredSound;
	public SoundEffect rocketSound;
	public SoundEffect buySound;

	public SoundBank(Bark g) {
		// At most 5 streams play at once, and 0 is the source quality. When more than 5 play,
		// SoundPool stops one by priority, and every load here uses priority 1.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// game serves both as the Context passed to each load and as the owner handed to each
		// SoundEffect.
		game = g;
		// SoundPool.load returns an ID at once while decoding continues in the background, so a
		// sound played straight after construction may not be ready yet.
		barkSound = new SoundEffect(200, game, soundPool,
				soundPool.load(game, R.raw.bark, 1));
		barkSound.setVolume(0.3f);
		pickupSound = new SoundEffect(0, game, soundPool,
				soundPool.load(game, R.raw.pickup, 1));
		pickupSound.setVolume(0.1f);
		runSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.run, 1));
		runSound.setVolume(0.3f);
		njamSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.njam, 1));
		njamSound.setVolume(0.5f);
		jumpSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.skok, 1));
		jumpSound.setVolume(0.5f);
		hitSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.hit, 1));
		hitSound.setVolume(0.3f);
		whineSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.whine, 1));
		whineSound.setVolume(0.5f);
		whineEchoSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.whine_echo, 1));
		whineEchoSound.setVolume(0.3f);
		// swooshSound and groundSound get no setVolume call, so they keep whatever volume
		// SoundEffect starts with.
		swooshSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.swoosh, 1));
		groundSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.ground, 1));
		switchSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.switch_sound, 1));
		switchSound.setVolume(0.1f);
		successSound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.success, 1));
		successSound.setVolume(0.5f);
		injuredSound = new SoundEffect(264, game, soundPool, soundPool
				.load(game, R.raw.injured, 1));
		injuredSound.setVolume(0.1f);
		// barkSound, injuredSound and rocketSound are the only ones built with a nonzero first
		// argument: 200, 264 and 300.
		rocketSound = new SoundEffect(300, game, soundPool, soundPool
				.load(game, R.raw.rocket, 1));
		rocketSound.setVolume(0.1f);
		buySound = new SoundEffect(0, game, soundPool, soundPool
				.load(game, R.raw.buy, 1));
		buySound.setVolume(0.5f);
	}
}
