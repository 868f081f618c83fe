/*
 * Activity base that ties the engine's lifecycle to the activity's. onCreate obtains the engine
 * from a(), applies the orientation from the engine options and builds the render view. The engine
 * is resumed only when the activity is both resumed and focused, and is paused on losing either.
 * The first resume calls b() and d() once to set the main scene. Each resume takes a wake lock or
 * screen-on flag according to the options, and pauseGame releases a held wake lock.
 */
package com.weltelor.game;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class MyBaseGameActivity extends MyBaseActivity implements org.anddev.andengine.ui.a {
	/**
	 * Lazily built table from orientation enum ordinal to a switch case.
	 */
	private static int[] orientationMap;

	public a_2 engine;
	protected RenderSurfaceView renderSurfaceView;
	private PowerManager.WakeLock wakeLock;

	/**
	 * Set true in onCreate, so the first focus or resume triggers resumeGame.
	 */
	private boolean paused;
	private boolean hasFocus;
	/**
	 * Keeps b() and d() to a single run per instance, even across repeated resumes.
	 */
	private boolean engineCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		this.paused = true;

		this.engine = a();
		org.anddev.andengine.c.c.a_2 option = this.engine.c();

		if (option.c()) {
			android.support.v4.b.a.a(this);
		}

		// set orientation based on engine options
		switch (MyBaseGameActivity.getOrientationMap()[option.d().ordinal()]) {
		// 1 means landscape and 2 means portrait. Any other value, including 0 for an unmapped
		// constant, leaves the orientation unchanged.
		case 1:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 2:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}

		// Runs after setRequestedOrientation and before the render view is built.
		super.onCreate(pSavedInstanceState);
		this.createGameView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If focus has not arrived yet, onWindowFocusChanged resumes the game when it does.
		if (this.paused && this.hasFocus) {
			this.resumeGame();
		}
	}

	@Override
	public void onWindowFocusChanged(final boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		// Both branches check paused, so resumeGame and pauseGame never run twice in a row.
		if (pHasWindowFocus) {
			if (this.paused) {
				this.resumeGame();
			}
			this.hasFocus = true;
		} else {
			if (!this.paused) {
				this.pauseGame();
			}
			this.hasFocus = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!this.paused) {
			this.pauseGame();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.engine.e();
		this.engine.c();
		this.engine.c();
	}

	public void onGamePaused() { }

	/**
	 * Order: one-time scene setup, then the wake lock, then engine f, render view b and engine a.
	 */
	private void resumeGame() {
		if (!this.engineCreated) {
			b();
			final b_2 mainScene = d();
			this.engine.a(mainScene);
			this.engineCreated = true;
		}

		this.paused = false;

		final org.anddev.andengine.c.c.e wakeLockOption = this.engine.c().h();
		// SCREEN_ON goes through the support helper. Other options create a PowerManager wake lock
		// from the option's a() flags plus ON_AFTER_RELEASE.
		if (wakeLockOption == org.anddev.andengine.c.c.e.SCREEN_ON) {
			android.support.v4.b.a.b(this);
		} else {
			this.wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).newWakeLock(wakeLockOption.a() | PowerManager.ON_AFTER_RELEASE, "AndEngine");
			try {
				this.wakeLock.acquire();
			} catch (final SecurityException e)	{
				org.anddev.andengine.g.b_2.b("You have to add\n\t<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !", e);
			}
		}

		this.engine.f();
		this.renderSurfaceView.b();
		this.engine.a();
	}

	private void pauseGame() {
		this.paused = true;
		
		// The field is null before the first resume, and isHeld avoids releasing a lock twice.
		if (this.wakeLock != null && this.wakeLock.isHeld()) {
			this.wakeLock.release();
		}
		
		a_2.g();
		this.engine.b();
		
		this.renderSurfaceView.a();
		this.onGamePaused();
	}

	/**
	 * ExitHoldArea and ShowCreditsListener queue their runnables through this.
	 */
	public final void runOnUpdateThread(final Runnable pRunnable) {
		this.engine.a(pRunnable);
	}

	/**
	 * MyLayoutGameActivity overrides this to inflate a layout instead.
	 */
	protected void createGameView() {
		this.renderSurfaceView = new RenderSurfaceView(this);
		this.renderSurfaceView.a(false);
		this.renderSurfaceView.a(this.engine);
		this.setContentView(this.renderSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER));
	}

	/**
	 * NoSuchFieldError is caught so a missing enum constant leaves its slot 0, which matches no
	 * case. Builds that run at the same time produce equal tables.
	 */
	private static int[] getOrientationMap() {
        int[] orientationMap = MyBaseGameActivity.orientationMap;
		if (orientationMap != null) {
            return orientationMap;
        }
        orientationMap = new int[org.anddev.andengine.c.c.b.values().length];
		try {
            orientationMap[org.anddev.andengine.c.c.b.LANDSCAPE.ordinal()] = 1;
        } catch (final NoSuchFieldError e) {
            /* Nothing. */
        }
		try {
            orientationMap[org.anddev.andengine.c.c.b.PORTRAIT.ordinal()] = 2;
        } catch (final NoSuchFieldError e) {
            /* Nothing. */
        }
		MyBaseGameActivity.orientationMap = orientationMap;
		return MyBaseGameActivity.orientationMap;
	}
}
