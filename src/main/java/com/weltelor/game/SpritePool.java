package com.weltelor.game;

/** 
* <code>SpritePool</code>
*
* A sprite pool.
*/ 
public final class SpritePool extends org.anddev.andengine.g.b.a {
	/** The texture region */
	private org.anddev.andengine.opengl.c.d.c textureRegion;
	
	/** The Bark instance */
	private Bark bark;
	
	private String textureName;
	
	private int zIndex;
	
	private int layer;
	
	/** Creates a pool without a layer
	 * @param pTextureRegion the texture region
	 * @param pBark the Bark instance 
	 * @param pTextureName the name passed to each sprite
	 * @param pZIndex ignored, the z-index is always 80
	 */
	public SpritePool(final org.anddev.andengine.opengl.c.d.c pTextureRegion, final Bark pBark, final String pTextureName, final int pZIndex) {
		// A null region throws IllegalArgumentException. Layer -1 marks a pool whose sprites take
		// no linked sprite when obtained.
		err: {
			if (pTextureRegion == null) {
				break err;
			}
			this.textureRegion = pTextureRegion;
			this.bark = pBark;
			this.textureName = pTextureName;
			this.zIndex = 80;
			this.layer = -1;
			return;
		}
		throw new IllegalArgumentException("The texture region must not be NULL");
	}
	
	/** Creates a pool with a layer
	 * @param pTextureRegion the texture region
	 * @param pBark the Bark instance 
	 * @param pTextureName the name passed to each sprite
	 * @param pZIndex ignored, the z-index is always 80
	 * @param pLayer the layer passed to each sprite
	 */
	public SpritePool(final org.anddev.andengine.opengl.c.d.c pTextureRegion, final Bark pBark, final String pTextureName, final int pZIndex, final int pLayer) {
		// Same null check as the other constructor. Any layer other than -1 makes each obtained
		// sprite take a linked sprite from bark.energyBarPool.
		err: {
			if (pTextureRegion == null) {
				break err;
			}
			this.textureRegion = pTextureRegion;
			this.bark = pBark;
			this.textureName = pTextureName;
			this.zIndex = 80;
			this.layer = pLayer;
			return;
		}
		throw new IllegalArgumentException("The texture region must not be NULL");
	}

	@Override
	protected final Object a() {
		// Each new sprite starts at 0,0 and receives this pool, so a remove runnable can hand it
		// back later.
		PooledSprite sprite = new PooledSprite(0, 0, this.textureRegion.q(), bark, textureName, layer, this);
		sprite.b(zIndex);
		return sprite;
	}

	@Override
	protected final void a(final Object spriteObject) {
		((PooledSprite)spriteObject).b(true);
		((PooledSprite)spriteObject).a(false);
	}

	@Override
	protected final void b(Object spriteObject) {
		// Runs on every obtain. Layered sprites take a fresh linked sprite, and unlayered ones
		// drop any link left from earlier use.
		PooledSprite sprite = (PooledSprite)spriteObject;
		if (sprite.layer != -1) {
			sprite.linkedSprite = bark.energyBarPool.c();
		} else {
			sprite.linkedSprite = null;	
		}
		sprite.a();
	}
}
