/*
 * Menu button callback: it passes topFirstButtonTimer to mainMenuScene.b, opens a fixed web page
 * through an ACTION_VIEW intent started from Bark, then sets mainMenuScene.c to false.
 */
package com.weltelor.game;

import android.content.Intent;
import android.net.Uri;

final class FacebookListener implements org.anddev.andengine.c.b.c.a {
	private Bark bark;

	FacebookListener(final Bark bark) {
		this.bark = bark;
	}

    @Override
    public final void a(final org.anddev.andengine.c.b.c.b pTimer) {
        this.bark.mainMenuScene.b(this.bark.topFirstButtonTimer);
		Uri addressUrl = Uri.parse("https://www.facebook.com/pages/ExampleGame/000000000000000");
		Intent openFacebook = new Intent( Intent.ACTION_VIEW, addressUrl );
		this.bark.startActivity( openFacebook );
		this.bark.mainMenuScene.c = false;
    }
}
