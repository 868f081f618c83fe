package com.weltelor.game;

final class ExitSceneRunnable implements Runnable {
    private ExitHoldArea area;

    ExitSceneRunnable(final ExitHoldArea area) {
        this.area = area;
    }

    /**
     * Queued from ExitHoldArea through runOnUpdateThread. It removes exitLayer, then calls G on
     * the HUD and the scene.
     */
    public final void run() {
        Bark.gameEngine.k().b(this.area.bark.exitLayer);

        Bark.gameEngine.k().G();
        Bark.gameScene.G();
    }
}
