/*
 * Sprite handed out by ProjectilePool. launch sets the angle and position, passes the sprite to
 * Bark.mainScene.b when l() is false, and starts it moving. While moving, each update adds 30 per
 * second to both t and u; once t passes 16 the sprite stops and is handed back to its pool through
 * c.
 */
package com.weltelor.game;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c_2;

public final class Projectile extends org.anddev.andengine.d.f.c {
    
    private ProjectilePool pool;
    private boolean moving; //esta proyectil moving
    private String text;
    
public Projectile(float pX, float pY, org.anddev.andengine.opengl.c.d.b pTextureRegion, final Bark bark,
			           String text, ProjectilePool pPool) {
                        super(0f, 0f, pTextureRegion);
                        
                        this.text = text;
                        this.a(text);
                        c(true);
                        pool = pPool;
                        moving = false;	
		 	}
             
	
	@Override
	protected final void a(final GL10 gl, final org.anddev.andengine.c.a.b pEngine) {
		super.a(gl, pEngine); 
	}
	
	@Override
	protected final void b(float elapsedSeconds) {
		super.b(elapsedSeconds);
		
		if (moving) {
			float speed = 30f;
			// At 30 per second, 16 units of t take about 0.53 s.
			t += elapsedSeconds * speed;
			u += elapsedSeconds * speed;
            if (t > 16){
                moving = false;
				pool.c(this);
            }
        }

	}

	public final void launch(final float pX, final float pY, final float angle) {
                f(angle);
                o = pX;
                p = pY;
                
                if(!l())
                    Bark.mainScene.b((c_2) this);
                
                moving = true;
	}
}
