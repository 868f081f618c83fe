/*
 * Touch sprite that fires a rocket. It fires only when the touch's e() is true, rockets remain,
 * the player's o() is under a limit and canShoot is set. A shot sets the player's flags, plays the
 * sound, calls shoot, then decrements and saves the count. It always returns true, so touches are
 * consumed even when no shot is fired.
 */
package com.weltelor.game;

import org.anddev.andengine.f.a.a_2;

final class UfoTouchSprite extends org.anddev.andengine.d.f.c {
    private Bark bark;

    UfoTouchSprite(final Bark bark, final float pX, final float pY, final org.anddev.andengine.opengl.c.d.b pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.bark = bark;
    }

    @Override
    public final boolean a(final a_2 pSceneTouchEvent) {
        if (pSceneTouchEvent.e()) {
            if (this.bark.rocketCount > 0) {
            	// With screenHeight 480 and player.j() 64, the limit is 480 - 64 - 57 + 100 = 459.
            	if (this.bark.player.o() < (this.bark.screenHeight - this.bark.player.j() - 57) + 100) {
            		if (this.bark.player.canShoot) {
		                this.bark.player.shooting = true;
		                this.bark.player.canShoot = false;
                        Bark.soundBank.rocketSound.play();
		                this.z();
		                this.a(new org.anddev.andengine.d.a.j(new org.anddev.andengine.d.a.i(0.05f, 1.0f, 1.2f), new org.anddev.andengine.d.a.i(0.05f, 1.2f, 1.0f)));
		                this.bark.player.shotType = "ufo";
						this.bark.player.shotTime = 0;
		                this.bark.player.shoot();

		                this.bark.rocketCount--;
		                // The count is saved as a string under "RO" on every shot.
		                this.bark.savePreference("RO", this.bark.rocketCount + "");
		                this.bark.rocketCountDisplay.setText(this.bark.rocketCount + "");

		                // isLevelActive is set only on the shot that uses the last rocket.
		                if (this.bark.rocketCount == 0) {
		                    this.bark.isLevelActive = true;
		                }
            		}
                }
            }
        }
        return true;
    }
}
