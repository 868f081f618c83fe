/*
 * Checks launch: the base class's activity shows the main menu on the engine's main scene, hides
 * the loading image and plays music, while a newly built one shows only the loading image. A saved
 * music_on of "0" must leave a later start silent with no player.
 */
package com.weltelor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Start-up: loading image, resources loaded in the background, main menu, music. */
public class StartTest extends BarkTestBase {

	@Test
	public void launchShowsLoadingThenMainMenuWithMusic() throws Exception {
		assertTrue(bark.mainMenuScene.D());
		assertTrue(bark.gameEngine.scene == Bark.mainScene);
		assertEquals(View.GONE, bark.loadingImage.getVisibility());
		assertEquals(View.VISIBLE, bark.renderSurface.getVisibility());
		assertNotNull(bark.bgMusic);
		assertTrue(bark.bgMusic.isPlaying());

		// Before the background load ends, only the loading image shows.
		Bark fresh = Robolectric.buildActivity(Bark.class).setup().get();
		assertEquals(View.VISIBLE, fresh.findViewById(R.id.loading).getVisibility());
		assertNull(fresh.mainMenuScene);
	}

	@Test
	public void musicStaysOffWhenSavedOff() throws Exception {
		// commit() writes synchronously, so the value is stored before start() builds the second
		// activity.
		bark.getSharedPreferences("com.weltelor.lajavko.prefs", 0).edit().putString("music_on", "0").commit();
		Bark second = start();
		assertTrue(second.mainMenuScene.D());
		assertFalse(second.musicEnabled);
		assertNull(second.bgMusic);
	}
}
