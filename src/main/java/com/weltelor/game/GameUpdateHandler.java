/*
 * Each tick runs in order: power timers, spawning from SpawnQueue, shot cooldown and rocket,
 * gravity and landing on platforms, steering, then touches, the HUD refresh and the level end.
 * Most of the state lives on Bark and Player and is shared with the sprites and callbacks. The
 * waves and taken lists and the power timers belong to this handler.
 */
package com.weltelor.game;

import java.util.ArrayList;
import java.util.HashSet;

import org.anddev.andengine.d.c_2;

/**
 * The level loop: moves the world on, spawns the level's entries as they come near, moves the dog
 * and handles what it touches. Does nothing while no level runs or while paused. Only the handler
 * made last acts, so one registered twice (Bark.d() and loadLevel) does no harm.
 */
final class GameUpdateHandler implements org.anddev.andengine.c.b.b_2 {
	/**
	 * The handler constructed most recently; a() returns at once on every other instance.
	 */
	private static GameUpdateHandler current;
	private Bark bark;
	private final ArrayList<c_2> waves = new ArrayList<c_2>();
	/**
	 * Collected powerups. add returns false on a repeat, so a powerup still touched on the next
	 * tick pays only once.
	 */
	private final HashSet<Object> taken = new HashSet<Object>();
	/**
	 * Name of the timed power; empty when none is active.
	 */
	private String power = "";
	private float powerTime;
	/**
	 * Time left without damage after a hit. It keeps falling below zero, and a hit lands only at
	 * or below 0.
	 */
	private float hurtTime;
	/**
	 * Last values written to the HUD, so that setText runs only when a value changes.
	 */
	private int shownScore;
	private int shownEnergy = 100;

	GameUpdateHandler(final Bark bark) {
		this.bark = bark;
		current = this;
		// A level starts from an empty scene: what an earlier level left there is detached.
		Bark.mainScene.H();
	}

	public final void a() {
	}

	public final void a(final float s) {
		final Player player = bark.player;
		if (current != this || !bark.levelRunning || bark.paused || bark.finishing || player == null) {
			return;
		}
		// The run sound plays on the tick on which levelTicks reaches 1.
		if (++bark.levelTicks == 1) {
			Bark.soundBank.runSound.play();
		}

		// Powers last 5 s
		if (powerTime > 0 && (powerTime -= s) <= 0) {
			// The subtraction happens only while a power is timed, and the power ends on the tick
			// that crosses zero.
			power = "";
		}
		// speed scales both the spawn advance below and the scrolling of every PooledSprite.
		bark.levelBackground.speed = power.equals("speed") ? 1.5f : 1f;
		player.jumpSpeed = power.equals("superjump") ? 1350f : 950f;
		hurtTime -= s;

		// The world moves on; entries are spawned as they come within reach
		bark.spawnX += 240 * bark.levelBackground.speed * s;
		SpawnEntry entry;
		// Entries are spawned in queue order, and several may spawn in one tick. At speed 1,
		// spawnX advances 240 px/s, so 0.5 s at speed 1.5 adds 180. An entry whose x is beyond
		// spawnX stops the loop, and any later entry waits behind it.
		while ((entry = SpawnQueue.current()) != null && entry.getX() <= bark.spawnX) {
			entry.spawn(bark.spawnX, false);
			SpawnQueue.next();
		}

		// Shots
		player.shotTime += s;
		// Once 0.5 s have passed since a shot reset shotTime, the shot ends and a new one is
		// allowed.
		if (!player.canShoot && player.shotTime > 0.5f) {
			player.canShoot = true;
			player.shooting = false;
		}
		if (player.rocket != null) {
			// The rocket flies right at 700 px/s and is removed once its left edge passes the
			// screen width.
			player.rocket.a(player.rocket.n() + 700 * s, player.rocket.o());
			if (player.rocket.n() > bark.screenWidth) {
				player.rocket.v();
				player.rocket = null;
			}
		}

		// Platforms under the dog and bark waves in the air
		final ArrayList<c_2> children = Bark.mainScene.children;
		final float ground = bark.screenHeight - 57;
		// bottom is where the dog's feet were before this tick's move; y is its top after the
		// move.
		final float bottom = player.o() + player.j();
		final float centre = player.n() + player.i() * 0.5f;
		// A dive forces a fixed fall of 1200 px/s. Otherwise gravity times 100000 is added per
		// second.
		player.vy = player.diving ? 1200f : player.vy + bark.gravity * 100000 * s;
		float y = player.o() + player.vy * s;
		float floor = ground;
		// waves is rebuilt each tick from the visible Projectiles, for the enemy range checks
		// below.
		waves.clear();
		for (int i = 0; i < children.size(); i++) {
			final c_2 c = children.get(i);
			if (!c.visible) {
				continue;
			}
			// A visible platforma sprite counts as floor only while the dog falls or rests (vy >=
			// 0) with its centre over it. Its feet must have been at most 8 px below the top and
			// must reach the top after the move. So the dog rises through a platform and lands on
			// it from above, and the highest such top wins.
			if (c instanceof Projectile) {
				waves.add(c);
			} else if (c instanceof PooledSprite && ((PooledSprite) c).getType().startsWith("platforma") && player.vy >= 0
					&& centre > c.n() && centre < c.n() + c.i() && bottom <= c.o() + 8 && y + player.j() >= c.o()) {
				floor = Math.min(floor, c.o());
			}
		}
		if (y + player.j() >= floor) {
			// The landing sound plays only for a fall faster than 600 px/s.
			if (player.vy > 600) {
				Bark.soundBank.groundSound.play();
			}
			y = floor - player.j();
			player.vy = 0;
			player.diving = false;
			player.grounded = true;
		} else {
			player.grounded = false;
		}
		// The dog's top may not rise more than heightLimit above the ground line.
		y = Math.max(y, ground - Bark.heightLimit);

		// Steering
		float x = player.n();
		if (bark.controlsEnabled) {
			if (player.followsTouch) {
				// The centre moves toward touchX at up to 400 px/s. In a 0.02 s tick with touchX
				// 100 px to the right, the dog moves 8 px.
				x += Math.max(-400 * s, Math.min(400 * s, bark.touchX - centre));
			} else {
				x += bark.tilt * 40 * s;
			}
		}
		// The clamp keeps the whole dog on screen.
		player.a(Math.max(0, Math.min(bark.screenWidth - player.i(), x)), y);

		// What the dog touches
		for (int i = 0; i < children.size(); i++) {
			final c_2 c = children.get(i);
			if (!c.visible) {
				continue;
			}
			if (c instanceof Powerup) {
				// The name after "powerup_" goes to take. For example, powerup_coin50 becomes
				// coin50 and adds 50 to levelBonus.
				if (player.a((Powerup) c) && taken.add(c)) {
					((Powerup) c).collect();
					take(player, ((String) c.k()).substring("powerup_".length()));
				}
				continue;
			}
			if (!(c instanceof PooledSprite)) {
				continue;
			}
			final PooledSprite e = (PooledSprite) c;
			final String type = e.getType();
			final boolean touched = player.a(e);
			if (type.equals("finish")) {
				// Reached, or already passed
				if (touched || e.n() + e.i() < player.n()) {
					bark.levelFinished = true;
					end(true);
					return;
				}
			} else if (type.startsWith("koska")) {
				if (touched) {
					// koska1 is worth 300; every other koska type is worth 100.
					bark.score += type.equals("koska1") ? 300 : 100;
					Bark.totalKoske++;
					Bark.soundBank.pickupSound.play();
					release(e);
					bark.onProjectileHit(e);
				}
			} else if (type.startsWith("enemy")) {
				// Each wave whose centre is within reach (220 px, or 320 px with powerbark) drains
				// 300 health/s, or 600/s with powerbark. One wave over 0.1 s takes 30.
				final float reach = power.equals("powerbark") ? 320 : 220;
				for (int w = 0; w < waves.size(); w++) {
					final c_2 wave = waves.get(w);
					final float dx = wave.n() + wave.i() * 0.5f - e.n() - e.i() * 0.5f;
					final float dy = wave.o() + wave.j() * 0.5f - e.o() - e.j() * 0.5f;
					if (dx * dx + dy * dy < reach * reach) {
						e.setHealth(e.health - (power.equals("powerbark") ? 600 : 300) * s);
					}
				}
				// A rocket hit or a dive onto the enemy kills it outright. Otherwise a touch costs
				// 20 energy at most once per second, and none while the shield power is active.
				if ((player.rocket != null && player.rocket.a(e)) || (touched && player.diving)) {
					e.health = 0;
				} else if (touched && hurtTime <= 0 && !power.equals("shield")) {
					hurtTime = 1;
					player.energy -= 20;
					Bark.soundBank.injuredSound.play();
				}
				if (e.health <= 0) {
					Bark.soundBank.hitSound.play();
					release(e);
					bark.onEnemyHit(e);
				}
			}
		}

		if (bark.score != shownScore) {
			shownScore = bark.score;
			bark.scoreCounter.setText("" + shownScore);
		}
		if (player.energy != shownEnergy) {
			// The energy shown never goes below 0.
			shownEnergy = Math.max(0, player.energy);
			bark.koskeNumber.setText("" + shownEnergy);
		}
		// end sets finishing, so later ticks return early, and the whine and end run only once.
		if (player.energy <= 0) {
			Bark.soundBank.whineSound.play();
			end(false);
		}
	}

	/** Hides a sprite that is handed back and hands back its health bar. */
	private void release(final PooledSprite e) {
		// The sprite is only hidden here. Removing its health bar is queued on the update thread,
		// not done during the children loop.
		e.a(false);
		if (e.linkedSprite != null) {
			e.linkedSprite.a(false);
			bark.runOnUpdateThread(new SpriteRemoveRunnable(bark, e.linkedSprite));
			e.linkedSprite = null;
		}
	}

	private void take(final Player player, final String name) {
		if (name.startsWith("coin")) {
			// The digits after "coin" are added to the bonus; a suffix that is not a number throws
			// NumberFormatException.
			Bark.levelBonus += Integer.parseInt(name.substring(4));
		} else if (name.equals("hrana")) {
			// Restores 25 energy, up to a cap of 100.
			player.energy = Math.min(100, player.energy + 25);
			Bark.soundBank.njamSound.play();
		} else if (name.equals("health")) {
			player.energy = 100;
		} else {
			// Any other name becomes the timed power for 5 s and replaces the current one.
			power = name;
			powerTime = 5;
		}
	}

	private void end(final boolean success) {
		// busy also blocks the pause button, which HudSprite checks before pausing.
		bark.finishing = true;
		bark.busy = true;
		bark.finishLevel(success);
	}
}
