/*
 * A touch area that, when the event's f() is true and more than 2000 ms have passed since
 * bark.lastTimeMillis, queues ExitSceneRunnable on the update thread and consumes the touch.
 * Otherwise it returns false, so the touch is not consumed.
 */
package com.weltelor.game;

import org.anddev.andengine.f.a.a_2;

final class ExitHoldArea extends org.anddev.andengine.d.c.b {
    Bark bark;

    ExitHoldArea(final Bark bark, final float pX, final float pY, final float pWidth, final float pHeight) {
        super(0, 0, pWidth, pHeight);
        this.bark = bark;
    }

    @Override
    public final boolean a(final a_2 pSceneTouchEvent) {
        if (pSceneTouchEvent.f() && (System.currentTimeMillis() - this.bark.lastTimeMillis > 2000)) {
            this.bark.runOnUpdateThread(new ExitSceneRunnable(this));
            return true;
        }
        return false;
    }
}
