package com.weltelor.game;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.view.MotionEvent;
import android.view.View;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts Bark as a user does and drives it: engine time, touches and taps on menu items. */
@RunWith(RobolectricTestRunner.class)
public abstract class BarkTestBase {
	ActivityController<Bark> controller;
	Bark bark;

	@Before
	public void startGame() throws Exception {
		bark = start();
	}

	/**
	 * Launches Bark, gives it focus and waits until the main menu shows. A Bark launched before is
	 * paused first, so that only one engine ticks the shared scene.
	 */
	Bark start() throws InterruptedException {
		if (controller != null)
			controller.pause();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.weltelor.game/" + R.raw.muzika),
				new ShadowMediaPlayer.MediaInfo(600000, 0));
		controller = Robolectric.buildActivity(Bark.class).setup();
		controller.windowFocusChanged(true);
		Bark b = controller.get();
		for (int i = 0; i < 300 && !(b.mainMenuScene != null && b.mainMenuScene.D()
				&& b.loadingImage.getVisibility() != View.VISIBLE); i++) {
			Thread.sleep(20);
			run(0.05f);
		}
		return b;
	}

	static void run(float seconds) {
		ShadowLooper.idleMainLooper((long) (seconds * 1000), MILLISECONDS);
	}

	void touch(int action, float x, float y) {
		bark.gameEngine.a(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void tap(org.anddev.andengine.d.c.a shape) {
		tap(shape.sceneX() + shape.i() / 2, shape.sceneY() + shape.j() / 2);
	}

	/** Taps the menu item with this id and lets its timer fire. */
	void tapItem(org.anddev.andengine.d.d.b.a_2 menu, int id) {
		tap(item(menu, id));
		run(0.5f);
	}

	static org.anddev.andengine.d.d.b.b.a item(org.anddev.andengine.d.d.b.a_2 menu, int id) {
		for (org.anddev.andengine.d.d.b.b.a item : menu.items) {
			if (item.b() == id)
				return item;
		}
		return null;
	}

	/** The number a NumberDisplay shows, read back from its digit sprites. */
	@SuppressWarnings("unchecked")
	static String shown(NumberDisplay display) throws Exception {
		Field spritesField = NumberDisplay.class.getDeclaredField("sprites");
		Field digitsField = NumberDisplay.class.getDeclaredField("digits");
		spritesField.setAccessible(true);
		digitsField.setAccessible(true);
		List<org.anddev.andengine.d.f.c> sprites = (List<org.anddev.andengine.d.f.c>) spritesField.get(display);
		List<Object> digits = java.util.Arrays.asList((Object[]) digitsField.get(display));
		StringBuilder text = new StringBuilder();
		for (org.anddev.andengine.d.f.c sprite : sprites)
			text.append(digits.indexOf(sprite.region));
		return text.toString();
	}
}
