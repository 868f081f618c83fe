// Stand-in for the games sign-in helper: signed out at start, keeps achievements and scores in memory.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

public class GameHelper {
	public static final String SHOW_ACHIEVEMENTS = "com.weltelor.game.SHOW_ACHIEVEMENTS";
	public static final String SHOW_LEADERBOARD = "com.weltelor.game.SHOW_LEADERBOARD";

	private final Activity activity;
	private boolean signedIn;
	private final Map<String, Integer> steps = new HashMap<String, Integer>();
	private final Map<String, Long> scores = new HashMap<String, Long>();

	public GameHelper(Activity activity) {
		this.activity = activity;
	}

	/** Signed in. */
	public boolean b() {
		return signedIn;
	}

	/** Increments an achievement by steps. */
	public void a(String achievementId, int steps) {
		this.steps.put(achievementId, getAchievementSteps(achievementId) + steps);
	}

	/** Submits a score to a leaderboard. */
	public void a(String leaderboardId, long score) {
		scores.put(leaderboardId, score);
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
	}

	public void showAchievements() {
		activity.startActivity(new Intent(SHOW_ACHIEVEMENTS));
	}

	public void showLeaderboard(String id) {
		activity.startActivity(new Intent(SHOW_LEADERBOARD).putExtra("id", id));
	}

	public int getAchievementSteps(String id) {
		Integer s = steps.get(id);
		return s == null ? 0 : s;
	}

	public long getScore(String id) {
		Long s = scores.get(id);
		return s == null ? 0 : s;
	}
}
