/*
 * Checks pausing, the pause menu, both result screens and what a finished level saves to
 * preferences and hands to the games helper. Helpers drive the activity through its own state and
 * inputs: play starts a level, meet puts the player on a visible pooled sprite, win and lose end
 * the level, back sends the Back key, and rows and shows read the result scene's sprites by
 * texture region. Static Bark fields such as levelBonus and totalKoske are shared between tests,
 * and one test sets levelBonus directly.
 */
package com.weltelor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.KeyEvent;
import com.google.example.games.basegameutils.GameHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;
import org.anddev.andengine.d.c_2;
import org.junit.Before;
import org.junit.Test;

/** The pause menu, result screens and what a finished level saves. */
public class PauseResultTest extends BarkTestBase {

	@Before
	public void noTutorial() {
		bark.savePreference("first_time", "not");
	}

	/** Starts a level as the dog shop's play arrow does (ResetGameCallback). */
	void play(int level) {
		Bark.mainScene.G();
		bark.overlay.level = level;
		bark.overlay.running = true;
		Bark.camera.k().b((c_2) bark.overlay);
		Bark.camera.k().b((c_2) bark.titleSprite);
		bark.overlay.show();
		run(1f);
		assertTrue(bark.levelRunning);
	}

	/** Puts the dog on the first on-screen sprite of this type and lets the engine tick. */
	void meet(String type) {
		for (int i = 0; i < 300; i++) {
			// The type test is a prefix match, so "enemy" takes any type starting with it, and n()
			// must lie from 0 to screenWidth minus player.i(): with a width of 800 and an i() of
			// 100 that is 0 to 700.
			for (c_2 c : new ArrayList<>(Bark.mainScene.children))
				if (c instanceof PooledSprite && c.visible && ((PooledSprite) c).getType().startsWith(type)
						&& c.n() >= 0 && c.n() <= bark.screenWidth - bark.player.i()) {
					bark.player.a(c.n(), c.o());
					run(0.05f);
					return;
				}
			run(0.1f);
		}
		fail("no " + type + " on screen");
	}

	/** Success by play: the run is set past the finish (12+ s of play), the dog passes the finish sprite. */
	void win() {
		bark.spawnX = 1e6f;
		run(0.5f);
		assertTrue(bark.levelFinished && bark.resultScene.D());
	}

	/** Failure by play: energy low, the dog meets enemies until one hits it. */
	void lose() {
		// With energy at 20 the loop meets enemies at most 20 times and stops as soon as
		// levelRunning turns false.
		bark.player.energy = 20;
		for (int i = 0; i < 20 && bark.levelRunning; i++)
			meet("enemy");
		run(0.5f);
		assertTrue(!bark.levelFinished && bark.resultScene.D());
	}

	void back() {
		// Down time and event time are both now and repeat is 0; the event goes straight to
		// onKeyDown, not through key dispatch.
		long t = SystemClock.uptimeMillis();
		bark.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		run(0.5f);
	}

	/** Result screen numbers, top to bottom: score, best score, points. */
	List<String> rows() {
		List<Object> digits = new ArrayList<>();
		// Regions 17 to 26 are kept in order, so a region's index in this list is the digit it is
		// read as: region 17 gives 0 and region 26 gives 9.
		for (int i = 17; i <= 26; i++)
			digits.add(bark.textureSource.a(i));
		// The outer key o() orders rows top to bottom and the inner key n() orders each row left
		// to right; digits of one number must share the exact same o(), and two digits at the same
		// spot keep only the last.
		TreeMap<Float, TreeMap<Float, Integer>> rows = new TreeMap<>();
		for (c_2 c : bark.resultScene.children)
			if (c instanceof org.anddev.andengine.d.f.c && digits.contains(((org.anddev.andengine.d.f.c) c).region))
				rows.computeIfAbsent(c.o(), k -> new TreeMap<>()).put(c.n(),
						digits.indexOf(((org.anddev.andengine.d.f.c) c).region));
		List<String> out = new ArrayList<>();
		for (TreeMap<Float, Integer> row : rows.values()) {
			StringBuilder s = new StringBuilder();
			row.values().forEach(s::append);
			out.add(s.toString());
		}
		return out;
	}

	/** Whether the result screen shows a sprite of this texture (5 success, 102 failure, 7 new best). */
	boolean shows(int region) {
		for (c_2 c : bark.resultScene.children)
			if (c instanceof org.anddev.andengine.d.f.c && ((org.anddev.andengine.d.f.c) c).region == bark.textureSource.a(region))
				return true;
		return false;
	}

	int pref(String key) {
		// Integer.parseInt throws NumberFormatException when the stored value is null or not a
		// number, which fails the test.
		return Integer.parseInt(bark.getPreference(key));
	}

	void assertPausedAndFrozen() {
		assertTrue(bark.paused);
		assertTrue(bark.pauseScene.D());
		float at = bark.spawnX;
		run(1f);
		assertEquals(at, bark.spawnX, 0f);
		assertTrue(bark.pauseScene.D());
	}

	@Test
	public void backHudAndFocusLossPauseTheLevel() {
		// No level: losing focus pauses nothing
		controller.windowFocusChanged(false);
		controller.windowFocusChanged(true);
		run(0.5f);
		assertFalse(bark.pauseScene.D());

		play(1);
		back();
		assertPausedAndFrozen();
		// The second Back resumes the level, so the HUD tap and later the focus change each start
		// from a running level.
		back();
		tap(bark.hudSprite);
		assertPausedAndFrozen();
		back();
		controller.windowFocusChanged(false);
		controller.windowFocusChanged(true);
		assertPausedAndFrozen();
	}

	@Test
	public void pauseMenuResumesRestartsAndGoesToMenu() {
		play(1);
		back();
		tapItem(bark.pauseScene, 1);
		assertFalse(bark.paused);
		assertFalse(bark.pauseScene.D());
		float at = bark.spawnX;
		run(0.5f);
		assertTrue(bark.spawnX > at);

		back();
		back(); // Back resumes as well
		assertFalse(bark.paused);
		assertFalse(bark.pauseScene.D());
		meet("koska");
		assertTrue(bark.score > 0);
		at = bark.spawnX;

		back();
		tapItem(bark.pauseScene, 0); // restart
		run(1f);
		assertTrue(bark.levelRunning);
		assertFalse(bark.paused);
		assertFalse(bark.pauseScene.D());
		assertEquals(0, bark.score);
		assertEquals(100, bark.player.energy);
		assertTrue(bark.spawnX < at);

		back();
		tapItem(bark.pauseScene, 2); // menu
		run(1f);
		assertTrue(bark.mainMenuScene.D());
		assertFalse(bark.pauseScene.D());
		assertFalse(bark.levelRunning);
	}

	@Test
	public void successShowsFiguresAndSavesThem() {
		int bp = pref("BP");
		play(1);
		meet("koska");
		win();
		assertTrue(shows(5));
		// The expected figures in these tests fit points = score / 1000 * 10 + levelBonus in
		// integer division: under 1000 only the bonus, 4750 with bonus 5 gives 40 + 5 = 45, 5001
		// gives 50 plus the bonus.
		int points = Bark.levelBonus; // score < 1000
		String score = "" + bark.score;
		assertEquals(Arrays.asList(score, score, "" + points), rows());
		assertTrue(shows(7));
		assertEquals(score, bark.getPreference("1_hiscore"));
		assertEquals(bp + points, pref("BP"));
		// UL holds unlocked levels separated by commas; winning level 1 adds 2.
		assertEquals("1,2", bark.getPreference("UL"));
		assertTrue(Bark.totalKoske > 0);
		assertEquals("" + Bark.totalKoske, bark.getPreference("koske_total"));
		// Result items 8, 7 and 6 are next level, retry and menu, as resultButtonsAndBack uses
		// them; these item ids are not the texture region numbers that shows takes.
		for (int id : new int[] {8, 7, 6})
			assertNotNull(BarkTestBase.item(bark.resultScene, id));
	}

	@Test
	public void failureShowsFiguresWithTryAgainLevelsAndMenu() {
		int bp = pref("BP");
		play(1);
		meet("koska");
		lose();
		assertTrue(shows(102));
		assertFalse(bark.levelRunning);
		String score = "" + bark.score;
		assertEquals(Arrays.asList(score, score, "" + Bark.levelBonus), rows());
		assertEquals(score, bark.getPreference("1_hiscore"));
		// Points reach BP on failure too, while UL stays "1" and the next-level item 8 is absent.
		assertEquals(bp + Bark.levelBonus, pref("BP"));
		assertEquals("1", bark.getPreference("UL"));
		assertEquals("" + Bark.totalKoske, bark.getPreference("koske_total"));
		assertNull(BarkTestBase.item(bark.resultScene, 8));
		assertNotNull(BarkTestBase.item(bark.resultScene, 7));
		assertNotNull(BarkTestBase.item(bark.resultScene, 6));

		tapItem(bark.resultScene, 15); // levels
		assertTrue(bark.levelScene.D());
		assertFalse(bark.resultScene.D());
	}

	@Test
	public void resultButtonsAndBack() {
		play(1);
		win();
		tapItem(bark.resultScene, 7); // retry
		run(1f);
		assertTrue(bark.levelRunning);
		assertEquals(1, bark.currentLevel);
		assertEquals(0, bark.score);

		win();
		tapItem(bark.resultScene, 8); // next level
		run(1f);
		assertTrue(bark.levelRunning);
		assertEquals(2, bark.currentLevel);

		win();
		tapItem(bark.resultScene, 6); // menu
		run(1f);
		assertTrue(bark.mainMenuScene.D());
		assertFalse(bark.resultScene.D());

		play(2);
		win();
		// Back on a result screen goes to the main menu rather than pausing.
		back();
		assertTrue(bark.mainMenuScene.D());
		assertFalse(bark.resultScene.D());
	}

	@Test
	public void pointsFormulaAndBestScoreRule() {
		bark.savePreference("1_hiscore", "5000");
		int bp = pref("BP");
		play(1);
		bark.score = 4750; // a score that takes long to reach by play
		// Bark.levelBonus is static, so this value stays for the rest of the test and is read
		// again for the second expectation.
		Bark.levelBonus = 5;
		win();
		// 4750 is below the saved 5000, so best stays 5000, region 7 does not show and the
		// preference is unchanged; points are 4 * 10 + 5.
		assertEquals(Arrays.asList("4750", "5000", "45"), rows());
		assertFalse(shows(7));
		assertEquals("5000", bark.getPreference("1_hiscore"));
		assertEquals(bp + 45, pref("BP"));

		tapItem(bark.resultScene, 7);
		run(1f);
		bark.score = 5001;
		win();
		assertEquals(Arrays.asList("5001", "5001", "" + (50 + Bark.levelBonus)), rows());
		assertTrue(shows(7));
		assertEquals("5001", bark.getPreference("1_hiscore"));
	}

	@Test
	public void unlockStopsAtLevelTwentyAndNextWrapsToOne() {
		play(19);
		win();
		assertEquals("1,20", bark.getPreference("UL"));
		tapItem(bark.resultScene, 8);
		run(1f);
		assertEquals(20, bark.currentLevel);
		win();
		assertEquals("1,20", bark.getPreference("UL"));
		assertFalse(bark.unlockedLevels.contains(21));
		tapItem(bark.resultScene, 8);
		run(1f);
		assertEquals(1, bark.currentLevel);
		assertTrue(bark.levelRunning);
	}

	@Test
	public void bonesGoToTheGamesServiceOnlyWhenSignedIn() {
		GameHelper helper = bark.getGameHelper();
		String[] achievements = {bark.getString(R.string.achievement_100_koski), bark.getString(R.string.achievement_500_koski),
				bark.getString(R.string.achievement_1000_koski), bark.getString(R.string.achievement_5000_koski),
				bark.getString(R.string.achievement_10000_koski)};
		String board = bark.getString(R.string.leaderboard_sakupljene_koske);
		play(1);
		meet("koska");
		win();
		// Bones from the signed-out level are counted locally but reach neither the achievements
		// nor the leaderboard.
		long before = Bark.totalKoske;
		assertTrue(before > 0);
		for (String a : achievements)
			assertEquals(0, helper.getAchievementSteps(a));
		assertEquals(0, helper.getScore(board));

		tapItem(bark.resultScene, 6);
		run(1f);
		// Main menu item 12 signs in; with the stub helper, b() then reports signed in.
		tapItem(bark.mainMenuScene, 12); // sign in
		assertTrue(helper.b());
		play(1);
		meet("koska");
		meet("koska");
		win();
		assertTrue(Bark.totalKoske > before);
		for (String a : achievements)
			assertEquals(Bark.totalKoske - before, helper.getAchievementSteps(a));
		assertEquals(Bark.totalKoske, helper.getScore(board));
		assertEquals("" + Bark.totalKoske, bark.getPreference("koske_total"));
	}
}
