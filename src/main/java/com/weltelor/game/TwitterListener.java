/*
 * Menu button callback: it passes topSecondButtonTimer to mainMenuScene.b, opens a fixed web page
 * through an ACTION_VIEW intent started from Bark, then sets mainMenuScene.c to false.
 */
package com.weltelor.game;

import android.content.Intent;
import android.net.Uri;

final class TwitterListener implements org.anddev.andengine.c.b.c.a {
	private Bark bark;

	TwitterListener(final Bark bark) {
		this.bark = bark;
	}

	@Override
	public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.topSecondButtonTimer);
		Uri addressUrl = Uri.parse("https://twitter.com/ExampleGame");
		Intent openTwitter = new Intent( Intent.ACTION_VIEW, addressUrl );
		this.bark.startActivity(openTwitter);
        this.bark.mainMenuScene.c = false;
	}
}
