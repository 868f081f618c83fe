/*
 * Starts the game activity under Robolectric. It first registers a one-second media entry for the
 * music resource, so the media player can prepare without real audio. It then alternates 50 ms of
 * real sleep with 100 ms of main-looper time for four wall-clock seconds. Finally it prints
 * whether the loading image is visible and which scenes are set on the engine and on the HUD,
 * naming each scene by the Bark field that holds it.
 */
package com.weltelor.game;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the game, lets it run for about four seconds and prints what shows. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	private Bark bark;

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.weltelor.game/" + R.raw.muzika),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<Bark> controller = Robolectric.buildActivity(Bark.class).setup();
		controller.windowFocusChanged(true);
		bark = controller.get();
		long end = System.currentTimeMillis() + 4000;
		// Each pass moves the looper clock twice as far as the real sleep, so scheduled work runs
		// at about double speed, for up to about 80 passes.
		while (System.currentTimeMillis() < end) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
		}
		org.anddev.andengine.d.d.b_2 scene = bark.gameEngine.scene;
		System.out.println("loading image visible: " + (bark.loadingImage.getVisibility() == View.VISIBLE));
		System.out.println("engine scene: " + name(scene));
		System.out.println("its child scene: " + name(scene == null ? null : scene.childScene));
		System.out.println("HUD child scene: " + name(Bark.camera.k().childScene));
	}

	/** The Bark field that holds the object, and its class. */
	private String name(Object o) throws IllegalAccessException {
		if (o == null)
			return "none";
		for (Field f : Bark.class.getDeclaredFields()) {
			f.setAccessible(true);
			// Primitive fields are skipped because their boxed values can never be the same object
			// as a scene. The comparison is by identity, and the first matching field wins. An
			// object held by no field falls back to its class name.
			if (!f.getType().isPrimitive() && f.get(bark) == o)
				return f.getName() + " (" + o.getClass().getName() + ")";
		}
		return o.getClass().getName();
	}
}
