/*
 * setText rebuilds one sprite per character, and layout places them in a row from x, moving right.
 * setPosition and setRightToLeft lay out the current sprites again. visible and spacing are kept,
 * so the next setText uses them.
 */
package com.weltelor.game;

import java.util.ArrayList;

import org.anddev.andengine.d.c_2;

/**
 * A number shown as one sprite per digit, on the camera's HUD unless attachTo picked a scene.
 * With right-to-left set, the digits end at x.
 */
final class NumberDisplay {
    /**
     * Indexed by digit value: entry 0 is the region for '0'.
     */
    private org.anddev.andengine.opengl.c.d.b[] digits;
    private int zIndex;
    private org.anddev.andengine.d.d.b_2 scene;
    private final ArrayList<org.anddev.andengine.d.f.c> sprites = new ArrayList<org.anddev.andengine.d.f.c>();
    private float x;
    private float y;
    private boolean visible = true;
    private boolean rightToLeft;
    public float spacing;

    NumberDisplay(final Bark bark, final org.anddev.andengine.opengl.c.d.b[] digits, final int zIndex) {
        this.digits = digits;
        this.zIndex = zIndex;
    }

    final void setText(final String text) {
        // The old digit sprites are detached, and new ones are made on each call.
        for (final org.anddev.andengine.d.f.c sprite : this.sprites) {
            sprite.v();
        }
        this.sprites.clear();
        // The target is read on every call, so attachTo affects only later calls to setText.
        final org.anddev.andengine.d.d.b_2 target = this.scene != null ? this.scene : Bark.camera.k();
        for (int i = 0; i < text.length(); i++) {
            // The character minus '0' gives the index. A character below '0', such as '-', gives a
            // negative index and throws.
            final org.anddev.andengine.d.f.c sprite = new org.anddev.andengine.d.f.c(0, 0, this.digits[text.charAt(i) - '0']);
            sprite.b(this.zIndex);
            sprite.a(this.visible);
            target.b((c_2) sprite);
            this.sprites.add(sprite);
        }
        target.x();
        this.layout();
    }

    /**
     * The flag is stored so that sprites made by a later setText start with it.
     */
    final void setVisible(final boolean visible) {
        this.visible = visible;
        for (final org.anddev.andengine.d.f.c sprite : this.sprites) {
            sprite.a(visible);
        }
    }

    final void attachTo(final org.anddev.andengine.d.d.b_2 scene) {
        this.scene = scene;
    }

    final void setPosition(final float x, final float y) {
        this.x = x;
        this.y = y;
        this.layout();
    }

    final void setRightToLeft(final boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
        this.layout();
    }

    final float getX() {
        return this.x;
    }

    final float getY() {
        return this.y;
    }

    /**
     * The digit widths plus spacing between them. For example, two 20 px digits with spacing 2
     * give 42.
     */
    final float getWidth() {
        float width = 0;
        for (final org.anddev.andengine.d.f.c sprite : this.sprites) {
            width += sprite.i() + this.spacing;
        }
        return this.sprites.isEmpty() ? 0 : width - this.spacing;
    }

    final float getHeight() {
        // Taken from the '0' region, whichever digits are shown.
        return this.digits[0].e();
    }

    private void layout() {
        // Right to left starts at x minus the width; for example, x 300 and width 42 start at 258.
        float left = this.rightToLeft ? this.x - this.getWidth() : this.x;
        for (final org.anddev.andengine.d.f.c sprite : this.sprites) {
            sprite.a(left, this.y);
            left += sprite.i() + this.spacing;
        }
    }
}
