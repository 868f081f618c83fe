/*
 * Builds the render view from R.layout.main instead of constructing it in code, then wires it to
 * the engine as the base class does.
 */
package com.weltelor.game;

public abstract class MyLayoutGameActivity extends MyBaseGameActivity {

    @Override
    protected final void createGameView() {
        super.setContentView(R.layout.main);
        this.renderSurfaceView = this.findViewById(R.id.game_rendersurfaceview);
        this.renderSurfaceView.a(false);
        this.renderSurfaceView.a(this.engine);
    }
}
