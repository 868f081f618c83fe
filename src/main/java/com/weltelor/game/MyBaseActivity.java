/*
 * Empty abstract layer between GBaseGameActivity and the game's activity classes.
 */
package com.weltelor.game;

import com.google.example.games.basegameutils.GBaseGameActivity;

public abstract class MyBaseActivity extends GBaseGameActivity {
	
}
