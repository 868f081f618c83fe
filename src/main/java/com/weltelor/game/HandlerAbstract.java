/*
 * Main-thread handler that switches screens on messages sent from other threads. It reads the code
 * from arg2 and ignores unknown codes.
 */
package com.weltelor.game;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

final class HandlerAbstract extends Handler {
    private Bark bark;

    HandlerAbstract(final Bark bark) {
        super(Looper.getMainLooper());
        this.bark = bark;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // During a level, code 4 also starts the short delay that enables controls. On a first
        // play with a tutorial scene, it starts the tutorial delay as well.
        switch (msg.arg2) {
        case 4:
            this.showGame();
            if (this.bark.levelRunning) {
                Bark.mainScene.a(this.bark.shortDelayTimer);
                if (this.bark.getPreference("first_time").equals("") && this.bark.tutorialScene != null) {
                    Bark.mainScene.a(this.bark.delayTimer);
                }
            }
            break;
        case 5:
            // Code 5 calls G() on the camera's HUD scene before showing level selection.
            Bark.camera.k().G();
            this.bark.showLevelSelection();
            break;
        case 6:
            this.showGame();
            break;
        case 9:
            this.bark.pasDialog.show();
            break;
        }
    }

    /**
     * Swaps the loading image for the render surface.
     */
    private void showGame() {
        this.bark.loadingImage.setVisibility(View.GONE);
        this.bark.renderSurface.setVisibility(View.VISIBLE);
    }
}
