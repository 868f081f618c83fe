// Stand-in for the games sign-in library's base activity.
package com.google.example.games.basegameutils;

import android.app.Activity;

public abstract class GBaseGameActivity extends Activity {
	private final GameHelper helper = new GameHelper(this);

	public GameHelper getGameHelper() {
		return helper;
	}
}
