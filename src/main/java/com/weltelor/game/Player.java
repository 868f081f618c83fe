package com.weltelor.game;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.anddev.andengine.d.c_2;

/**
 * The dog. GameUpdateHandler moves it (vy, grounded); it jumps, dives and shoots.
 */
final class Player extends org.anddev.andengine.d.f.a {
	private Bark bark;
	/** Steers to bark.touchX where there is no accelerometer, else by bark.tilt. */
	boolean followsTouch;
	int energy;
	boolean diving;
	boolean canShoot = true;
	boolean shooting;
	String shotType = "bark";
	float shotTime;
	boolean grounded = true;
	float vy;
	float jumpSpeed = 950f;
	org.anddev.andengine.d.f.c rocket;

	Player(final float pX, final float pY, final org.anddev.andengine.opengl.c.d.c pRegion, final Bark pBark) {
		super(pX, pY, pRegion);
		bark = pBark;
		followsTouch = ((SensorManager) bark.getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ACCELEROMETER).size() == 0;
	}

	/** Jumps, only from the ground or a platform. */
	final void b() {
		if (grounded) {
			grounded = false;
			vy = -jumpSpeed;
			Bark.soundBank.jumpSound.play();
		}
	}

	/** Starts the run where the dog stands. */
	final void e() {
		grounded = true;
		vy = 0;
		bark.touchX = n() + i() * 0.5f;
	}

	/** A bark wave from the mouth, or for shotType "ufo" a rocket flying right. */
	final void shoot() {
		if (shotType.equals("ufo")) {
			if (rocket != null) {
				rocket.v();
			}
			rocket = new org.anddev.andengine.d.f.c(n() + i() * 0.5f, o(), bark.textureSource.a(90));
			Bark.mainScene.b((c_2) rocket);
		} else {
			final Projectile wave = bark.projectilePool.c();
			wave.launch(n() + i() - 20, o() + 10, 1f);
		}
	}
}
