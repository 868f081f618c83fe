package com.weltelor.game;

final class ExitSceneRunnable implements Runnable {
    private ExitHoldArea area;

    ExitSceneRunnable(final ExitHoldArea area) {
        this.area = area;
    }

    /**
     * Queued from ExitHoldArea through runOnUpdateThread. It removes dimRectangle, then calls G on
     * the HUD and the scene.
     */
    public final void run() {
        Bark.camera.k().b(this.area.bark.dimRectangle);

        Bark.camera.k().G();
        Bark.mainScene.G();
    }
}
