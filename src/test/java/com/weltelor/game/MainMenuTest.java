/*
 * Tests the main menu. The rating prompt depends on launch_count and date_firstlaunch, kept in the
 * rater's own preferences file. The menu's buttons for play, outside pages, quitting, music, sound
 * and sign-in are also covered. Tests set state, relaunch with start(), and check the dialogs
 * shown, the intents started, the saved preferences, and the menu items by id. assertQuits
 * installs a SecurityManager, so the activity's System.exit call can be observed without ending
 * the test JVM.
 */
package com.weltelor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import com.google.example.games.basegameutils.GameHelper;
import java.lang.reflect.Field;
import java.security.Permission;
import org.anddev.andengine.d.d.b.a_2;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The main menu: rating prompt, play, top and left buttons, sign-in, the pending-tap flag. */
public class MainMenuTest extends BarkTestBase {
	static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * The rater uses a SharedPreferences file separate from the game's settings, opened with mode
	 * 0 (private).
	 */
	SharedPreferences rater() {
		return bark.getSharedPreferences("com.weltelor.lajavko.apprater", 0);
	}

	/** Saves the rater's counters, launches again and returns how many dialogs showed meanwhile. */
	int launchWith(long count, long firstLaunch) throws Exception {
		// commit writes synchronously, so the next start() reads these counters.
		rater().edit().putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch).commit();
		int before = ShadowDialog.getShownDialogs().size();
		bark = start();
		assertTrue(bark.mainMenuScene.D());
		// Subtracting the earlier total counts only the dialogs shown by this launch.
		return ShadowDialog.getShownDialogs().size() - before;
	}

	/** Clicks the rating dialog's button: 1 rate now, 2 later, 3 no thanks. */
	static void click(Dialog dialog, int button) {
		ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
	}

	void back() {
		long now = SystemClock.uptimeMillis();
		bark.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		run(0.5f);
	}

	/** Runs the action with System.exit blocked; checks it asked to exit with 0 after finishing. */
	void assertQuits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		int[] status = {-1};
		System.setSecurityManager(new SecurityManager() {
			// Every other permission is allowed, so only the exit is stopped.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				// The status is recorded before throwing. If exit is never called it stays -1 and
				// the assertion fails.
				status[0] = code;
				throw new SecurityException("exit blocked");
			}
		});
		try {
			action.run();
		} catch (RuntimeException blocked) {
			// the blocked exit
		} finally {
			// The previous manager is restored even when the action throws something else.
			System.setSecurityManager(old);
		}
		assertEquals(0, status[0]);
		assertTrue(bark.isFinishing());
	}

	Intent nextActivity() {
		return shadowOf(bark).getNextStartedActivity();
	}

	int count(int id) {
		int n = 0;
		for (org.anddev.andengine.d.d.b.b.a item : bark.mainMenuScene.items)
			n += item.b() == id ? 1 : 0;
		return n;
	}

	boolean switchSoundPlayed() throws Exception {
		Field f = SoundBank.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(bark.soundBank)).wasResourcePlayed(R.raw.switch_sound);
	}

	@Test
	public void fifthLaunchAfterTwoDaysOffersRating() throws Exception {
		// The saved count of 4 becomes 5 on this launch, and a first launch two days back meets
		// the wait, so exactly one dialog shows.
		assertEquals(1, launchWith(4, System.currentTimeMillis() - 2 * DAY));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		click(dialog, 1);
		assertFalse(dialog.isShowing());
		// Rate now sets dontshowagain and starts a view intent for the game's store details page.
		assertTrue(rater().getBoolean("dontshowagain", false));
		Intent store = nextActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.weltelor.game", store.getDataString());
	}

	@Test
	public void raterCountsLaunchesBeforeAsking() throws Exception {
		// The @Before launch was the first: counted, date saved, no dialog.
		assertEquals(1, rater().getLong("launch_count", 0));
		long first = rater().getLong("date_firstlaunch", 0);
		assertTrue(Math.abs(System.currentTimeMillis() - first) < DAY);
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		// 5th launch, not yet 2 days: no dialog; the saved date stays.
		long early = System.currentTimeMillis() - 2 * DAY + 3_600_000;
		// The prompt needs both a fifth launch and two full days since the first. This call misses
		// the days by an hour, and the next one has the days but only a fourth launch.
		assertEquals(0, launchWith(4, early));
		assertEquals(5, rater().getLong("launch_count", 0));
		assertEquals(early, rater().getLong("date_firstlaunch", 0));
		// 4th launch, 3 days on: no dialog.
		assertEquals(0, launchWith(3, System.currentTimeMillis() - 3 * DAY));
		assertEquals(4, rater().getLong("launch_count", 0));
	}

	@Test
	public void laterAsksAgainNoThanksNeverAgain() throws Exception {
		long first = System.currentTimeMillis() - 3 * DAY;
		assertEquals(1, launchWith(4, first));
		// Later closes the dialog without setting dontshowagain or starting anything, so the next
		// launch asks again. No thanks sets the flag.
		click(ShadowDialog.getLatestDialog(), 2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(rater().getBoolean("dontshowagain", false));
		assertNull(nextActivity());
		assertEquals(1, launchWith(5, first));
		click(ShadowDialog.getLatestDialog(), 3);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(rater().getBoolean("dontshowagain", false));
		assertNull(nextActivity());
		// Once declined, launches are no longer counted or asked.
		assertEquals(0, launchWith(6, first));
		// The count stays at the saved 6 because the launch was not counted.
		assertEquals(6, rater().getLong("launch_count", 0));
	}

	@Test
	public void playOpensLevelSelection() {
		tapItem(bark.mainMenuScene, 3);
		assertTrue(bark.levelScene.D());
		assertFalse(bark.mainMenuScene.D());
	}

	@Test
	public void topButtonsOpenPagesAndQuit() throws Exception {
		a_2 menu = bark.mainMenuScene;
		// Items 11 and 10 each start a view intent for an outside web page, and item 9 exits with
		// status 0.
		tapItem(menu, 11);
		Intent facebook = nextActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		assertTrue(facebook.getData().getHost().endsWith("facebook.com"));
		tapItem(menu, 10);
		Intent twitter = nextActivity();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertTrue(twitter.getData().getHost().endsWith("twitter.com"));
		assertQuits(() -> tapItem(menu, 9));
		// Back on the main menu quits too.
		bark = start();
		// A new activity is needed because quitting finished the previous one.
		run(0.5f);
		assertQuits(this::back);
	}

	@Test
	public void leftButtonsToggleMusicAndSoundAndOpenLevels() {
		a_2 menu = bark.mainMenuScene;
		// Item 14 flips music_on between "0" and "1" and stops or starts bgMusic. Item 13 flips
		// sfx_on, and item 4 opens level selection as item 3 does.
		tapItem(menu, 14);
		assertEquals("0", bark.getPreference("music_on"));
		assertFalse(bark.bgMusic.isPlaying());
		tapItem(menu, 14);
		assertEquals("1", bark.getPreference("music_on"));
		assertTrue(bark.bgMusic.isPlaying());
		tapItem(menu, 13);
		assertEquals("0", bark.getPreference("sfx_on"));
		tapItem(menu, 13);
		assertEquals("1", bark.getPreference("sfx_on"));
		tapItem(menu, 4);
		assertTrue(bark.levelScene.D());
		assertFalse(bark.mainMenuScene.D());
	}

	@Test
	public void savedTogglesHonouredOnNextStart() throws Exception {
		tapItem(bark.mainMenuScene, 14);
		tapItem(bark.mainMenuScene, 13);
		bark = start();
		assertFalse(bark.musicEnabled);
		// With music saved as off, no music player is created at start.
		assertNull(bark.bgMusic);
		// Music on from a silent start creates the player; sound effects stay off meanwhile.
		tapItem(bark.mainMenuScene, 14);
		// The switch sound stays silent while sfx_on is "0". Once item 13 turns it on, the next
		// toggle plays it.
		assertFalse(switchSoundPlayed());
		assertEquals("1", bark.getPreference("music_on"));
		assertTrue(bark.bgMusic.isPlaying());
		tapItem(bark.mainMenuScene, 13);
		assertEquals("1", bark.getPreference("sfx_on"));
		tapItem(bark.mainMenuScene, 14);
		assertTrue(switchSoundPlayed());
	}

	@Test
	public void signInSwapsInAchievementsAndLeaderboard() {
		a_2 menu = bark.mainMenuScene;
		assertNull(item(menu, 16));
		tapItem(menu, 12);
		// After sign-in, item 12 is removed, and items 16 and 17 start the achievements and
		// leaderboard intents. The leaderboard's string id is passed as the "id" extra.
		assertTrue(bark.getGameHelper().b());
		assertNull(item(menu, 12));
		tapItem(menu, 16);
		assertEquals(GameHelper.SHOW_ACHIEVEMENTS, nextActivity().getAction());
		tapItem(menu, 17);
		Intent board = nextActivity();
		assertEquals(GameHelper.SHOW_LEADERBOARD, board.getAction());
		assertEquals(bark.getString(R.string.leaderboard_sakupljene_koske), board.getStringExtra("id"));
	}

	@Test
	public void rebuiltMenuKeepsOneButtonSet() {
		a_2 menu = bark.mainMenuScene;
		tapItem(menu, 3);
		// Each return to the menu rebuilds its items and must replace them, not add to them. That
		// leaves one sign-in button before sign-in, and one each of 16 and 17 after.
		back();
		assertTrue(menu.D());
		assertEquals(1, count(12));
		assertEquals(0, count(16) + count(17));
		tapItem(menu, 12);
		tapItem(menu, 4);
		back();
		assertTrue(menu.D());
		assertEquals(0, count(12));
		assertEquals(1, count(16));
		assertEquals(1, count(17));
		// The rebuild clears the flag left by id 4, so taps work again.
		tapItem(menu, 16);
		assertNotNull(nextActivity());
	}

	@Test
	public void secondTapWhilePendingIgnored() {
		a_2 menu = bark.mainMenuScene;
		// menu.c is true right after both taps and false 0.5 s later. Only item 11's intent
		// starts; the tap on 10 is dropped rather than queued.
		tap(item(menu, 11));
		tap(item(menu, 10));
		assertTrue(menu.c);
		run(0.5f);
		assertFalse(menu.c);
		assertTrue(nextActivity().getData().getHost().endsWith("facebook.com"));
		assertNull(nextActivity());
		tapItem(menu, 10);
		assertTrue(nextActivity().getData().getHost().endsWith("twitter.com"));
	}
}
