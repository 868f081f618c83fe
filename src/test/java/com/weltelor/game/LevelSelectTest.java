/*
 * Drives level selection and the dog shop by tapping menu item ids. It checks shown texts, texture
 * paths, loaded atlases, toasts, sounds, vibration and the saved preferences. Coins are in BP and
 * rockets in RO. Unlocked levels and dogs are comma lists in UL and UP, and the chosen unlocked
 * level and dog are in LSL and LSP. relaunch saves chosen values and starts a new activity, so a
 * test can begin from any purchase state. levels and shop assert that each scene opened before
 * returning it.
 */
package com.weltelor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** Level selection (GameScene) and the dog shop (ShopScene). */
public class LevelSelectTest extends BarkTestBase {
	/**
	 * This is the exact toast text, diacritics included, shown when a level, dog or rocket is
	 * refused for lack of coins.
	 */
	static final String NO_COINS = "Nedovoljan broj novčića!";

	GameScene levels() {
		tapItem(bark.mainMenuScene, 3);
		assertTrue(bark.levelScene.D());
		return (GameScene) bark.levelScene;
	}

	ShopScene shop(GameScene g) {
		tapItem(g, 1);
		assertTrue(bark.pasScene.D());
		return (ShopScene) bark.pasScene;
	}

	/**
	 * Sends a back key-down, using the current uptime as both its down time and event time. Half a
	 * second of game time then lets the resulting scene change run.
	 */
	void back() {
		long t = SystemClock.uptimeMillis();
		bark.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
		run(0.5f);
	}

	/** Leaves the game and launches it again with these preferences saved (key, value, ...). */
	void relaunch(String... prefs) throws Exception {
		// Values must come in key, value pairs. With no arguments the method only restarts the
		// activity.
		for (int i = 0; i < prefs.length; i += 2)
			bark.savePreference(prefs[i], prefs[i + 1]);
		bark = start();
	}

	/**
	 * An item counts as shown only if it exists and its l() is true. A missing id gives false
	 * instead of throwing.
	 */
	static boolean shows(org.anddev.andengine.d.d.b.a_2 menu, int id) {
		return item(menu, id) != null && item(menu, id).l();
	}

	/**
	 * SoundBank keeps its SoundPool in a private field. Reflection reads it from the static
	 * Bark.soundBank so that Robolectric's shadow can report which resources were played.
	 */
	ShadowSoundPool sounds() throws Exception {
		java.lang.reflect.Field pool = SoundBank.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((android.media.SoundPool) pool.get(Bark.soundBank));
	}

	/**
	 * An atlas counts as loaded while it is in the engine's d().textures list, which lets tests
	 * see one atlas being unloaded as another replaces it.
	 */
	boolean loaded(org.anddev.andengine.opengl.c.a_2 atlas) {
		return bark.engine.d().textures.contains(atlas);
	}

	/**
	 * Returns the duration the shadow vibrator recorded for its last vibration, or 0 if there was
	 * none.
	 */
	long vibrated() {
		return shadowOf((Vibrator) bark.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void levelSelectionShowsCoinsRocketsLevelAndLock() throws Exception {
		GameScene g = levels();
		// A fresh game has 3000 coins, no rockets and level 1, which is unlocked, so play shows
		// and the lock does not.
		assertEquals("3000", shown(g.coinDisplay));
		assertEquals("0", shown(g.upgradeDisplay));
		assertEquals(1, g.currentLevel);
		assertEquals("gfx/nivoi/nivo1.png", g.levelTextureSource.path);
		assertEquals("gfx/nivoi/w1.png", g.worldTextureSource.path);
		assertTrue(GameScene.levelPreview.l() && GameScene.worldBanner.l());
		assertTrue(shows(g, 1));
		assertFalse(shows(g, 2));

		tapItem(g, 4); // level 2: locked, price and lock
		assertEquals("gfx/nivoi/nivo2.png", g.levelTextureSource.path);
		assertTrue(shows(g, 2) && shows(g, 7));
		assertFalse(shows(g, 1));
		assertEquals("1", bark.getPreference("LSL"));
		org.anddev.andengine.d.d.b.b.a lock = item(g, 2);
		float x = lock.n();
		// Tapping the lock shakes it: it is off its x after 0.15 s and back after 0.5 s more. The
		// device vibrates for 100 ms.
		tap(lock);
		run(0.15f);
		assertNotEquals(x, lock.n(), 0.01f);
		run(0.5f);
		assertEquals(x, lock.n(), 0.01f);
		assertEquals(100, vibrated());

		tapItem(g, 4); // level 3, still locked, icons not stacked
		// Stepping from one locked level to another must leave exactly one item with id 7.
		assertEquals(1, g.items.stream().filter(i -> i.b() == 7).count());
	}

	@Test
	public void buyingALevelSpendsCoinsAndUnlocksIt() throws Exception {
		GameScene g = levels();
		tapItem(g, 4);
		// The buy sound is played only by a purchase that succeeds.
		assertFalse(sounds().wasResourcePlayed(R.raw.buy));
		tapItem(g, 7);
		assertTrue(sounds().wasResourcePlayed(R.raw.buy));
		// Level 2 costs 1000, so 3000 becomes 2000. UL gains ",2", and LSL moves to 2 because the
		// level is now unlocked.
		assertEquals("2000", shown(g.coinDisplay));
		assertEquals("2000", bark.getPreference("BP"));
		assertEquals("1,2", bark.getPreference("UL"));
		run(0.1f);
		assertTrue(shows(g, 1));
		assertFalse(shows(g, 2) || shows(g, 7));
		assertEquals("2", bark.getPreference("LSL"));
		// A successful purchase shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());

		tapItem(g, 5); // page 1 wraps to level 17: 5000, too dear
		assertEquals(17, g.currentLevel);
		tapItem(g, 7);
		// The refusal leaves coins, the unlocked list and the lock exactly as they were.
		assertEquals(NO_COINS, ShadowToast.getTextOfLatestToast());
		assertEquals("2000", bark.getPreference("BP"));
		assertEquals("1,2", bark.getPreference("UL"));
		assertTrue(shows(g, 2));
	}

	@Test
	public void buyingRocketsCostsAThousandEach() throws Exception {
		GameScene g = levels();
		// Three rockets at 1000 each spend all 3000 coins. A fourth is refused with the toast, and
		// both the saved count and rocketCount stay at 3.
		for (int i = 0; i < 3; i++)
			tapItem(g, 8);
		assertEquals("3", shown(g.upgradeDisplay));
		assertEquals("3", bark.getPreference("RO"));
		assertEquals("0", shown(g.coinDisplay));
		assertEquals("0", bark.getPreference("BP"));
		assertNull(ShadowToast.getTextOfLatestToast());
		tapItem(g, 8);
		assertEquals(NO_COINS, ShadowToast.getTextOfLatestToast());
		assertEquals("3", bark.getPreference("RO"));
		assertEquals(3, bark.rocketCount);
	}

	@Test
	public void playOpensDogShopAndBackLeadsHome() throws Exception {
		// The atlas is captured before leaving the main menu. Going back must load a new
		// Bark.backgroundAtlas in its place.
		org.anddev.andengine.opengl.c.a_2 background = Bark.backgroundAtlas;
		shop(levels());
		assertFalse(bark.levelScene != null && bark.levelScene.D());
		// Back moves one scene at a time, from shop to level selection and then to the main menu,
		// without finishing the activity.
		back();
		assertTrue(bark.levelScene.D());
		assertFalse(bark.pasScene != null && bark.pasScene.D());
		back();
		assertTrue(bark.mainMenuScene.D());
		assertFalse(bark.isFinishing());
		assertFalse(loaded(background)); // the menu's old background atlas is unloaded
		assertTrue(loaded(Bark.backgroundAtlas));
	}

	@Test
	public void dogShopStepsShowsInfoAndSells() throws Exception {
		ShopScene s = shop(levels());
		assertEquals("gfx/psi/pas1.png", s.psiTexture.path);
		assertTrue(shows(s, 1));
		tapItem(s, 4); // dog 2: locked
		assertEquals("gfx/psi/pas2.png", s.psiTexture.path);
		assertTrue(shows(s, 2) && shows(s, 7));
		sounds().clearPlayed();
		// Taps the middle of panelSprite by adding half its i() and j() to its scene position.
		// This plays the switch sound and opens pasDialog for the shown dog.
		tap(s.panelSprite.sceneX() + s.panelSprite.i() / 2, s.panelSprite.sceneY() + s.panelSprite.j() / 2);
		run(0.1f);
		assertTrue(sounds().wasResourcePlayed(R.raw.switch_sound));
		Dialog d = ShadowDialog.getLatestDialog();
		assertSame(bark.pasDialog, d);
		assertTrue(d.isShowing());
		// The dog's name is the text of the first child in the dialog's content view.
		ViewGroup content = d.findViewById(android.R.id.content);
		assertEquals("Dog 2", ((TextView) content.getChildAt(0)).getText().toString());
		d.dismiss();

		// Dog 2 costs 1000. It is appended to UP and selected in LSP, and a rocket then costs a
		// further 1000.
		tapItem(s, 7);
		assertEquals("2000", shown(s.coinText));
		assertEquals("2000", bark.getPreference("BP"));
		assertEquals("1,2", bark.getPreference("UP"));
		assertEquals("2", bark.getPreference("LSP"));
		assertTrue(shows(s, 1));
		assertFalse(shows(s, 2) || shows(s, 7));
		tapItem(s, 8);
		assertEquals("1", shown(s.roundsText));
		assertEquals("1", bark.getPreference("RO"));
		assertEquals("1000", bark.getPreference("BP"));
		tapItem(s, 3);
		assertEquals("gfx/psi/pas1.png", s.psiTexture.path);
		assertEquals("1", bark.getPreference("LSP"));
	}

	@Test
	public void playInShopFadesAndLoadsTheLevel() throws Exception {
		ShopScene s = shop(levels());
		tapItem(s, 4);
		tapItem(s, 7); // dog 2
		tap(item(s, 1));
		// About 0.4 s into the fade the overlay is partly opaque, carries level 1, and the level
		// has not started. By 0.7 s the level runs with the player in the main scene and dog 2
		// read from the private loadedPas field. 0.5 s later the overlay and title are gone.
		run(0.4f);
		FadeRectangle fade = bark.overlay;
		assertTrue(fade.running && fade.l());
		assertTrue(fade.alpha > 0 && fade.alpha < 1);
		assertEquals(1, fade.level);
		assertFalse(bark.levelRunning);
		run(0.3f);
		assertTrue(bark.levelRunning);
		assertSame(Bark.mainScene, bark.player.parent);
		java.lang.reflect.Field pas = Bark.class.getDeclaredField("loadedPas");
		pas.setAccessible(true);
		assertEquals("2", pas.get(bark));
		run(0.5f);
		assertFalse(fade.l());
		assertFalse(bark.titleSprite.l());
	}

	@Test
	public void priceTablesOfLevelsAndDogs() throws Exception {
		// 100000 coins is more than everything costs: 59000 for levels 2 to 20 plus 4000 for dogs
		// 2 to 5 leaves 37000.
		relaunch("BP", "100000");
		GameScene g = levels();
		int[] prices = { 1000, 1000, 1000, 2000, 2000, 2000, 2000, 3000, 3000, 3000, 3000, 4000, 4000, 4000, 4000,
				5000, 5000, 5000, 5000 };
		int coins = 100000;
		// prices[level - 2] is the price of that level: 1000 for levels 2 to 4, 2000 for 5 to 8,
		// 3000 for 9 to 12, 4000 for 13 to 16 and 5000 for 17 to 20.
		for (int level = 2; level <= 20; level++) {
			tapItem(g, 4);
			tapItem(g, 7);
			coins -= prices[level - 2];
			assertEquals("level " + level, "" + coins, bark.getPreference("BP"));
		}
		assertEquals("1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20", bark.getPreference("UL"));
		ShopScene s = shop(g);
		for (int dog = 2; dog <= 5; dog++) {
			tapItem(s, 4);
			tapItem(s, 7);
			coins -= 1000;
			assertEquals("dog " + dog, "" + coins, bark.getPreference("BP"));
		}
		tapItem(s, 4); // dog 6 is free
		assertFalse(shows(s, 7));
		assertTrue(shows(s, 1));
		assertEquals("6", bark.getPreference("LSP"));
		assertEquals("1,2,3,4,5", bark.getPreference("UP"));
	}

	@Test
	public void levelPagesAndDogsStepAndWrap() throws Exception {
		GameScene g = levels();
		// Item 6 jumps to the first level of the next page of four, wrapping from 17 to 1. Each
		// jump replaces the preview and banner atlases and unloads the old ones.
		int[] nextPage = { 5, 9, 13, 17, 1 };
		for (int level : nextPage) {
			org.anddev.andengine.opengl.c.a_2 preview = GameScene.levelAtlas, banner = GameScene.worldAtlas;
			tapItem(g, 6);
			assertFalse(loaded(preview) || loaded(banner));
			assertTrue(loaded(GameScene.levelAtlas) && loaded(GameScene.worldAtlas));
			assertEquals(level, g.currentLevel);
			// The banner number is (level + 3) / 4 in integer division. For example, level 9 gives
			// 12 / 4 = 3.
			assertEquals("gfx/nivoi/w" + ((level + 3) / 4) + ".png", g.worldTextureSource.path);
		}
		// Item 5 goes to the start of the previous page, even from mid-page: 15 goes to 9. Item 6
		// goes to the next page's start from mid-page: 11 goes to 13.
		tapItem(g, 5);
		assertEquals(17, g.currentLevel);
		tapItem(g, 5);
		assertEquals(13, g.currentLevel);
		tapItem(g, 4);
		tapItem(g, 4); // 15, mid-page
		tapItem(g, 5);
		assertEquals(9, g.currentLevel);
		tapItem(g, 4);
		tapItem(g, 4);
		tapItem(g, 6);
		assertEquals(13, g.currentLevel);
		tapItem(g, 6);
		tapItem(g, 4);
		tapItem(g, 4);
		tapItem(g, 4); // 20
		assertEquals("gfx/nivoi/nivo20.png", g.levelTextureSource.path);
		// Item 4 wraps from level 20 to 1, and item 3 wraps from 1 back to 20.
		tapItem(g, 4);
		assertEquals(1, g.currentLevel);
		tapItem(g, 3);
		assertEquals(20, g.currentLevel);

		tapItem(g, 4);
		ShopScene s = shop(g);
		tapItem(s, 3); // dog 1 back to dog 6
		assertEquals("gfx/psi/pas6.png", s.psiTexture.path);
		assertEquals("6", bark.getPreference("LSP"));
		tapItem(s, 4);
		assertEquals("gfx/psi/pas1.png", s.psiTexture.path);
		// Each dog step loads a new picture atlas and unloads the previous one.
		for (int dog = 2; dog <= 6; dog++) {
			org.anddev.andengine.opengl.c.a_2 picture = ShopScene.psiTextureAtlas;
			tapItem(s, 4);
			assertFalse(loaded(picture));
			assertTrue(loaded(ShopScene.psiTextureAtlas));
			assertEquals("gfx/psi/pas" + dog + ".png", s.psiTexture.path);
		}
	}

	@Test
	public void rocketsStopAt99InBothScenes() throws Exception {
		// Starts with 98 rockets and 5000 coins. One buy reaches 99 and costs 1000; the next is
		// refused with a 100 ms vibration, no charge and no toast.
		relaunch("RO", "98", "BP", "5000");
		GameScene g = levels();
		assertEquals("98", shown(g.upgradeDisplay));
		tapItem(g, 8);
		assertEquals("99", shown(g.upgradeDisplay));
		assertEquals(0, vibrated());
		tapItem(g, 8);
		assertEquals(100, vibrated());
		assertEquals("99", bark.getPreference("RO"));
		assertEquals("4000", bark.getPreference("BP"));
		assertEquals("4000", shown(g.coinDisplay));
		tapItem(g, 4); // taps still work
		assertEquals(2, g.currentLevel);
		tapItem(g, 3);
		// The shop applies the same limit of 99 without charging.
		ShopScene s = shop(g);
		tapItem(s, 8);
		assertEquals("99", shown(s.roundsText));
		assertEquals("99", bark.getPreference("RO"));
		assertEquals("4000", bark.getPreference("BP"));
		tapItem(s, 4);
		assertEquals("gfx/psi/pas2.png", s.psiTexture.path);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedCommaListsAreReadAndAppended() throws Exception {
		// The saved lists need not be sorted or contiguous. Level 3 is chosen and unlocked, level
		// 4 is locked, and level 5 is bought and appended after 3.
		relaunch("UL", "1,3", "UP", "1,4", "LSL", "3", "LSP", "4");
		GameScene g = levels();
		assertEquals(3, g.currentLevel);
		assertTrue(shows(g, 1));
		tapItem(g, 4);
		assertTrue(shows(g, 7));
		tapItem(g, 4);
		tapItem(g, 7); // level 5
		assertEquals("1,3,5", bark.getPreference("UL"));
		assertEquals("5", bark.getPreference("LSL"));
		ShopScene s = shop(g);
		assertEquals("gfx/psi/pas4.png", s.psiTexture.path);
		assertTrue(shows(s, 1));
		// Two steps back from dog 4 reach dog 2, which is bought and appended after 4, so the list
		// keeps purchase order.
		tapItem(s, 3);
		tapItem(s, 3);
		tapItem(s, 7); // dog 2
		assertEquals("1,4,2", bark.getPreference("UP"));
		// A relaunch with no new values reads both lists back as integers in their saved order.
		relaunch();
		assertEquals(java.util.Arrays.asList(1, 3, 5), bark.unlockedLevels);
		assertEquals(java.util.Arrays.asList(1, 4, 2), bark.unlockedPas);
		g = levels();
		assertEquals(5, g.currentLevel);
		assertTrue(shows(g, 1));
		// Level 5 at 2000 and dog 2 at 1000 took all 3000 coins.
		assertEquals("0", shown(g.coinDisplay));
	}

	@Test
	public void shopRefusesDogsAndRocketsWithoutCoins() throws Exception {
		// With 500 coins, neither a rocket nor a dog at 1000 can be bought.
		relaunch("BP", "500");
		ShopScene s = shop(levels());
		tapItem(s, 8);
		assertEquals(NO_COINS, ShadowToast.getTextOfLatestToast());
		assertEquals("0", bark.getPreference("RO"));
		// The toast is reset so the dog check cannot pass on the rocket refusal's toast.
		ShadowToast.reset();
		tapItem(s, 4);
		tapItem(s, 7);
		assertEquals(NO_COINS, ShadowToast.getTextOfLatestToast());
		assertEquals("500", bark.getPreference("BP"));
		assertEquals("1", bark.getPreference("UP"));
		assertEquals("1", bark.getPreference("LSP"));
		assertTrue(shows(s, 2));
	}
}
