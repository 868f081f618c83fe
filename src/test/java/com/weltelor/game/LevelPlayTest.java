/*
 * Plays whole levels through the tap, touch and clock helpers inherited from BarkTestBase.
 * playLevel taps through the main menu, level selection and dog shop, then steps game time until
 * levelRunning is set. Each test then advances time with run, injects swipes, touches, taps or
 * sensor events, and reads the dog's fields, the main scene and HUD children, and the saved
 * preferences. Set-up helpers such as enemyAt and take put objects straight onto the dog instead
 * of waiting for the level to bring them.
 */
package com.weltelor.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import org.anddev.andengine.d.c_2;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Playing a level (the loop in GameUpdateHandler, Player, PooledSprite, spawners, HUD). */
public class LevelPlayTest extends BarkTestBase {

	/** As a user: main menu Play (id 3), level selection play (1), dog shop play (1); waits for the level. */
	void playLevel(boolean tutorial) {
		// With tutorial true the preference is left alone, so the first level can still open the
		// tutorial scene.
		if (!tutorial)
			bark.savePreference("first_time", "not");
		tapItem(bark.mainMenuScene, 3);
		tapItem(bark.levelScene, 1);
		tapItem(bark.pasScene, 1);
		// This allows at most 100 ticks of 20 ms, which is two seconds of game time. If the level
		// never starts, the loop simply ends and the caller's assertions fail.
		for (int i = 0; i < 100 && !bark.levelRunning; i++)
			run(0.02f);
	}

	/** A swipe at the dog's x (so touch steering keeps it where it is). */
	void swipe(float dy) {
		float x = bark.player.n() + bark.player.i() / 2;
		// All three events share one x, so only the sign and size of dy decide the gesture:
		// negative dy is a swipe up the screen.
		touch(MotionEvent.ACTION_DOWN, x, 200);
		touch(MotionEvent.ACTION_MOVE, x, 200 + dy);
		touch(MotionEvent.ACTION_UP, x, 200 + dy);
	}

	/**
	 * Returns the first visible match among the main scene's children, or null. Invisible pooled
	 * sprites of the same type are skipped.
	 */
	static PooledSprite find(String type) {
		for (c_2 c : Bark.mainScene.children)
			if (c instanceof PooledSprite && c.visible && ((PooledSprite) c).getType().equals(type))
				return (PooledSprite) c;
		return null;
	}

	/** An enemy placed (a set-up position) at dx from the dog. */
	PooledSprite enemyAt(float dx) {
		// Each call takes an instance from the enemy_flying1 pool, resets its health to 100 so
		// earlier damage does not carry over, and attaches it to the main scene itself.
		PooledSprite e = bark.enemySprites.get("enemy_flying1").c();
		e.setHealth(100);
		e.a(bark.player.n() + dx, bark.player.o());
		Bark.mainScene.b((c_2) e);
		return e;
	}

	/**
	 * The expected resting value of player.o() is screenHeight minus 57 minus player.j(). For
	 * example, 480 - 57 - 60 gives 363.
	 */
	float ground() {
		return bark.screenHeight - 57 - bark.player.j();
	}

	@Test
	public void dogShopPlayLoadsLevelWithHudAndSwipesAfterOneSecond() throws Exception {
		playLevel(false);
		// The overlay is still up when levelRunning first turns true. By the end of the test,
		// after more than a second, both it and the title must be hidden.
		assertTrue(bark.overlay.l()); // fading out
		assertEquals(1, bark.currentLevel);
		assertTrue(Bark.mainScene.children.contains(bark.player));
		assertEquals(ground(), bark.player.o(), 0.01);
		java.util.List<c_2> hud = Bark.camera.k().children;
		assertTrue(hud.contains(bark.hudSprite) && hud.contains(bark.cloudSprite));
		// With no rockets saved, the rocket button either does not exist or is kept off the HUD.
		assertFalse(Bark.ufoSprite != null && hud.contains(Bark.ufoSprite));
		assertEquals("0", shown(bark.scoreCounter));
		assertEquals("100", shown(bark.koskeNumber));
		assertNotNull(find("platforma2"));
		// A swipe inside the first second is ignored and the dog stays at ground(). After run(1f),
		// the same swipe lifts it more than 50 px.
		swipe(-100);
		run(0.1f);
		assertEquals(ground(), bark.player.o(), 0.01);
		run(1f);
		swipe(-100);
		run(0.1f);
		assertTrue(bark.player.o() < ground() - 50);
		assertFalse(bark.overlay.l() || bark.titleSprite.l());
	}

	@Test
	public void worldScrollsAndEntriesSpawnAtTheirDistance() throws Exception {
		playLevel(false);
		PooledSprite platform = find("platforma2");
		// spawnX grows by the distance travelled, and the platform must move back by the same
		// amount. At normal speed one second adds about 240.
		float x = platform.n(), far = bark.spawnX;
		run(1f);
		assertEquals(x - (bark.spawnX - far), platform.n(), 5);
		assertEquals(far + 240, bark.spawnX, 10);
		// dekor_dole1 at x 1943 comes in at the right once the world has moved that far
		assertNull(find("dekor_dole1"));
		while (bark.spawnX < 1943)
			run(0.02f);
		// An entry at level x X sits at 2 * screenWidth - (spawnX - X). For example, with
		// screenWidth 800 and spawnX 1953, dekor_dole1 is expected near 1600 - 10 = 1590.
		assertEquals(2 * bark.screenWidth - (bark.spawnX - 1943), find("dekor_dole1").n(), 10);
	}

	@Test
	public void enemySpawnerAndPowerupSpawnerAddToTheLevel() throws Exception {
		playLevel(false);
		// Set-up position: the level's queue passed (its end), so all that comes is spawned by the timers
		while (SpawnQueue.current() != null)
			SpawnQueue.next();
		PooledSprite queued = find("enemy_flying1"); // from the level file (x 900)
		boolean enemy = false, powerup = false;
		// Polls every half second for at most 100 s of game time. It stops as soon as both an
		// extra flying enemy and a Powerup are seen, or when the level ends.
		for (int i = 0; i < 200 && !(enemy && powerup) && bark.levelRunning; i++) {
			run(0.5f);
			for (c_2 c : Bark.mainScene.children) {
				enemy |= c != queued && c.visible && c instanceof PooledSprite && ((PooledSprite) c).getType().startsWith("enemy_flying");
				powerup |= c instanceof Powerup;
			}
		}
		assertTrue(enemy);
		assertTrue(powerup);
	}

	@Test
	public void swipesJumpAndDiveTouchSteersAndTheDogLands() throws Exception {
		playLevel(false);
		// Running 1.1 s gets past the first second, during which swipes do nothing.
		run(1.1f);
		swipe(-100);
		run(0.2f);
		float y = bark.player.o();
		assertTrue(y < ground() - 100);
		// A vy still above -800 shows that this second upward swipe added no fresh jump impulse.
		swipe(-100); // no jump from the air
		run(0.05f);
		assertTrue(bark.player.vy > -800);
		// diving turns true on the swipe itself, before any run. Within 0.2 s the dive reaches
		// ground(), clears diving and sets grounded.
		swipe(100);
		assertTrue(bark.player.diving);
		run(0.2f);
		assertEquals(ground(), bark.player.o(), 0.01);
		assertFalse(bark.player.diving);
		assertTrue(bark.player.grounded);
		// touch steering: at most 400 px/s toward the finger, never off the screen
		float x = bark.player.n();
		touch(MotionEvent.ACTION_DOWN, 700, 300);
		run(0.5f);
		// At 400 px/s for 0.5 s the dog moves 200 px, within a 15 px tolerance.
		assertEquals(x + 200, bark.player.n(), 15);
		touch(MotionEvent.ACTION_MOVE, 2000, 300);
		run(3f);
		// The finger at x 2000 is past the screen edge, so after 3 s the dog is held at
		// screenWidth - player.i().
		assertEquals(bark.screenWidth - bark.player.i(), bark.player.n(), 0.01);
	}

	@Test
	public void dogLandsOnPlatformTopsThenFallsToTheGround() throws Exception {
		playLevel(false);
		run(1.1f);
		PooledSprite platform = find("platforma2");
		float centre = bark.player.n() + bark.player.i() / 2;
		// The test waits until the platform's n() is within 100 of the dog's centre before
		// jumping, so the arc meets the platform.
		while (platform.n() > centre + 100)
			run(0.02f);
		swipe(-100);
		boolean landed = false;
		for (int i = 0; i < 60; i++) {
			run(0.02f);
			// Landing is checked with exact float equality between player.o() + player.j() and
			// platform.o(). It passes if any one of the 60 ticks matches.
			landed |= bark.player.grounded && bark.player.o() + bark.player.j() == platform.o();
		}
		assertTrue(landed);
		run(1.5f);
		assertEquals(ground(), bark.player.o(), 0.01);
	}

	@Test
	public void tiltSteersWhereThereIsAnAccelerometer() throws Exception {
		// The accelerometer is added before start() relaunches the activity, so the new instance
		// finds it and followsTouch ends up false.
		SensorManager sensors = (SensorManager) bark.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		bark = start();
		playLevel(false);
		assertFalse(bark.player.followsTouch);
		run(1.1f);
		float x = bark.player.n();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { -5, -5, 0 }).build());
		run(0.5f);
		assertTrue(bark.tilt != 0);
		// Tilt moves the dog by tilt * 40 px per second. For example, a tilt of 2 over 0.5 s gives
		// 40 px.
		assertEquals(x + bark.tilt * 40 * 0.5f, bark.player.n(), 10);
	}

	@Test
	public void bonesRaiseScoreAndBoneTotal() throws Exception {
		playLevel(false);
		long bones = Bark.totalKoske;
		// Waits up to 600 ticks, or 12 s, for the first bone. One bone is worth 100 points and
		// adds one to the static totalKoske.
		for (int i = 0; i < 600 && bark.score == 0; i++)
			run(0.02f);
		assertEquals(100, bark.score);
		assertEquals(bones + 1, Bark.totalKoske);
		assertEquals("100", shown(bark.scoreCounter));
	}

	// Checks end before the level's own enemies reach the dog (about 3 s in)
	@Test
	public void enemiesHurtOnceASecondUnlessDivedOn() throws Exception {
		playLevel(false);
		run(1.1f);
		swipe(-100);
		run(0.25f);
		// The downward swipe starts a dive. An enemy met during the dive is removed and costs no
		// energy.
		swipe(100);
		PooledSprite e = enemyAt(0);
		run(0.02f);
		assertFalse(e.visible);
		assertEquals(100, bark.player.energy);
		// A hit costs 20, and contact within the next second is ignored. About 0.45 s after the
		// hit the energy is still 80; at about 1.1 s it drops to 60.
		run(0.2f);
		e = enemyAt(0);
		run(0.05f);
		assertEquals(80, bark.player.energy);
		assertEquals("80", shown(bark.koskeNumber));
		run(0.4f);
		e.a(bark.player.n(), bark.player.o());
		run(0.05f);
		assertEquals(80, bark.player.energy);
		run(0.6f);
		e.a(bark.player.n(), bark.player.o());
		run(0.05f);
		assertEquals(60, bark.player.energy);
	}

	// Done before EnemySpawner's first tick (1.5 s) might take the released enemy again
	@Test
	public void barkWearsEnemiesDownFrameByFrame() throws Exception {
		playLevel(false);
		PooledSprite e = enemyAt(150);
		e.a(e.n(), e.o() - 150);
		// The test expects linkedSprite.K() to equal ceil(health / 10), starting at 10 for health
		// 100. For example, health 73 gives 8.
		assertEquals(10, e.linkedSprite.K());
		tap(bark.cloudSprite);
		run(0.1f);
		assertTrue(e.health > 0 && e.health < 100);
		assertEquals((int) Math.ceil(e.health / 10), e.linkedSprite.K());
		assertEquals(e.o() - e.linkedSprite.j() - 4, e.linkedSprite.o(), 0.01);
		run(0.5f);
		// After 0.6 s of barking the enemy is hidden and its linked sprite is cleared to null.
		assertFalse(e.visible);
		assertNull(e.linkedSprite);
	}

	@Test
	public void rocketsShowCountDropSaveHitAndRestart() throws Exception {
		// Saving RO as 2 and relaunching starts the level with two rockets, which puts the rocket
		// button on the HUD.
		bark.savePreference("RO", "2");
		bark = start();
		playLevel(false);
		assertTrue(Bark.camera.k().children.contains(Bark.ufoSprite));
		assertEquals("2", shown(bark.rocketCountDisplay));
		PooledSprite e = enemyAt(400);
		tap(Bark.ufoSprite);
		tap(Bark.ufoSprite); // too soon for another
		// A launch spends a rocket and saves the new count in RO at once, not when the level ends.
		assertEquals("1", bark.getPreference("RO"));
		assertEquals("1", shown(bark.rocketCountDisplay));
		// The enemy 400 px ahead is gone within 0.6 s and the dog's energy is untouched.
		run(0.6f);
		assertFalse(e.visible);
		assertEquals(100, bark.player.energy);
		tap(bark.hudSprite); // pause, then restart: one rocket button and one count on the HUD
		tapItem(bark.pauseScene, 0);
		run(1f);
		int buttons = 0, digits = 0;
		for (c_2 c : Bark.camera.k().children) {
			buttons += c instanceof UfoTouchSprite ? 1 : 0;
			// Counts HUD children at the count display's height. A restart that attached the
			// display a second time would make this 2.
			digits += c.o() == bark.rocketCountDisplay.getY() ? 1 : 0;
		}
		assertEquals(1, buttons);
		assertEquals(1, digits);
		assertEquals("1", shown(bark.rocketCountDisplay));
		tap(Bark.ufoSprite);
		run(0.6f);
		tap(Bark.ufoSprite); // none left
		assertEquals(0, bark.rocketCount);
		assertEquals("0", bark.getPreference("RO"));
		assertEquals("0", shown(bark.rocketCountDisplay));
	}

	/** Set-up: a powerup of the kind the spawner drops, placed on the dog. */
	void take(String name) {
		// A fresh PowerupSpawner is used only for its powerupNames and powerupTextures lists. The
		// Powerup is built for the chosen index, z() is called on it, and it is placed on the dog.
		// The 0.05 s run gives the game a tick to pick it up.
		PowerupSpawner kinds = new PowerupSpawner(bark, 5);
		int i = kinds.powerupNames.indexOf(name);
		Powerup p = new Powerup(kinds, kinds.powerupTextures.get(i), i);
		p.z();
		p.a(bark.player.n(), bark.player.o());
		run(0.05f);
	}

	@Test
	public void powerupsApplyTheirEffects() throws Exception {
		playLevel(false);
		run(1.1f);
		take("superjump");
		swipe(-100);
		// After superjump, a jump swipe sets vy to -1350.
		assertEquals(-1350, bark.player.vy, 0.01);
		take("coin10");
		assertEquals(10, Bark.levelBonus);
		PooledSprite e = enemyAt(0);
		// Running 1.05 s gets past the one-second guard after the first hit, so the second contact
		// costs another 20: from 100 through 80 down to 60.
		run(1.05f);
		e.a(bark.player.n(), bark.player.o());
		run(0.05f);
		assertEquals(60, bark.player.energy);
		// hrana adds 25, taking 60 to 85, and health refills the dog to 100.
		take("hrana");
		assertEquals(85, bark.player.energy);
		take("health");
		assertEquals(100, bark.player.energy);
		// The enemy is moved far away so that it cannot hit the dog during the shield check.
		e.a(3 * bark.screenWidth, 0);
		run(1f);
		take("shield");
		int shielded = bark.player.energy;
		enemyAt(0);
		run(0.6f);
		// While shielded, a fresh enemy on the dog costs nothing over 0.6 s.
		assertEquals(shielded, bark.player.energy);
		take("speed");
		float far = bark.spawnX;
		run(1f);
		// The speed powerup raises scrolling from about 240 to about 360 per second. 4.5 s later
		// the background speed is back to 1.
		assertEquals(far + 360, bark.spawnX, 10);
		run(4.5f);
		assertEquals(1f, bark.levelBackground.speed, 0);
	}

	@Test
	public void reachingTheFinishEndsWithSuccess() throws Exception {
		playLevel(false);
		// Set-up position: the end of level 1, its finish (x 4450) coming in 300 px ahead
		while (SpawnQueue.current().getX() < 4450)
			SpawnQueue.next();
		// By the entry rule above, the finish's position is 2 * screenWidth - (spawnX - 4450), so
		// this spawnX makes it 300.
		bark.spawnX = 4450 + 2 * bark.screenWidth - 300;
		run(0.1f);
		assertNotNull(find("finish"));
		// Waits at most 5 s of game time for the level to stop.
		for (int i = 0; i < 100 && bark.levelRunning; i++)
			run(0.05f);
		assertTrue(bark.levelFinished);
		assertSame(bark.resultScene, Bark.camera.k().childScene);
		assertNotNull(item(bark.resultScene, 8)); // next level: the success layout
	}

	@Test
	public void energyAtZeroEndsWithFailure() throws Exception {
		playLevel(false);
		PooledSprite e = enemyAt(0);
		for (int i = 0; i < 10 && bark.levelRunning; i++) {
			// Each pass puts the enemy back on the dog and waits past the one-second guard, so
			// every pass costs 20. Five passes take 100 to 0 and end the level.
			e.a(bark.player.n(), bark.player.o());
			run(1.05f);
		}
		assertEquals(0, bark.player.energy);
		assertEquals("0", shown(bark.koskeNumber));
		assertFalse(bark.levelFinished);
		assertSame(bark.resultScene, Bark.camera.k().childScene);
		assertNotNull(item(bark.resultScene, 15)); // back to levels: the failure layout
	}

	// ExitHoldArea times the 2 s by the wall clock: instrumenting the game's classes puts it on the test clock
	@Test
	@Config(instrumentedPackages = "com.weltelor.game")
	public void tutorialOnFirstLevelAfterTwoSecondsClosesOnLateTouch() throws Exception {
		playLevel(true);
		run(1.5f);
		// camera.k().E() is still false at 1.5 s, but by 2.2 s the tutorial has appeared and
		// first_time has been saved.
		assertFalse(Bark.camera.k().E());
		run(0.7f);
		assertSame(bark.tutorialScene, Bark.camera.k().childScene);
		assertEquals("not", bark.getPreference("first_time"));
		float far = bark.spawnX;
		tap(400, 240); // too soon
		// These 2.1 s pass the hold time, so the next tap closes the tutorial and the level starts
		// moving.
		run(2.1f);
		assertSame(bark.tutorialScene, Bark.camera.k().childScene);
		assertEquals(far, bark.spawnX, 0); // the level waits
		tap(400, 240);
		run(0.1f);
		assertFalse(Bark.camera.k().E() || Bark.mainScene.E());
		assertTrue(bark.spawnX > far);
	}
}

