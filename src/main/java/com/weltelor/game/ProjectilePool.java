package com.weltelor.game;

/**
 * Esta clase genera los objetos usados como proyectiles.
 */
public final class ProjectilePool extends org.anddev.andengine.g.b.a {
    
	private org.anddev.andengine.opengl.c.d.b region;
	private Bark game;
    private String text;
    private int zIndex;
    

	/**
	 * Factory for new pool elements. Each one shares this pool's region and text and gets
	 * b(zIndex), which is always 90 here.
	 */
	@Override
	protected final Object a() {
		Projectile projectile = new Projectile(0f, 0f, region, game, text, this);
                projectile.b(this.zIndex);
		return projectile;
	}

	/** 
	 * devuelve el objeto al pool
	 */
	@Override
	protected final void a(Object element) {
		// Called when an element goes back to the pool.
		Projectile p = (Projectile)element;
                p.b(true);
		p.a(false);		
        }
	

	/** 
	 * Defining methods that should happen when an item is retrieved from the pool
	 */	
	@Override
	protected final void b(Object item) {
		
		Projectile sprite = (Projectile)item;
		sprite.a();
	}

	
    /**
	 *  Constructor + set the game.
	 * @param textureRegion textura utilizada en el AndEngine.
	 * @param game Game
	 */
       public ProjectilePool(org.anddev.andengine.opengl.c.d.b textureRegion,
			     final Bark game, String text, int depth) {

                // Fails fast on a null region, since every projectile this pool creates is built
                // with it.
                if (textureRegion == null) {
			throw new IllegalArgumentException(
			"The texture region must not be NULL");
		}
                
		this.region = textureRegion;
		this.game = game;
		this.text = text;
                this.zIndex = 90;
	}

}
