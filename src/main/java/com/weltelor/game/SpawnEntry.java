/*
 * Describes one object to place in the level, by a type string and an x,y point; spawn turns it
 * into a sprite taken from Bark's maps keyed by type. Types starting with platforma or koska come
 * from platformSprites, enemy types come from enemySprites, and finish builds a new PooledSprite.
 * Entries compare by x, through compareTo and X_ORDER, which SpawnQueue uses to sort them.
 */
package com.weltelor.game;

import java.util.Comparator;

import org.anddev.andengine.d.c_2;

/**
 * Ova klasa pravi objekte koji se pojavjuju na ekranu kad odgovarajuci objekat uda u kameru.
 */
public final class SpawnEntry implements Comparable
{
    private Bark game;
    /**
     * Set by spawn to the sprite or enemy it placed; null until spawn runs.
     */
    public org.anddev.andengine.d.f.b entity;
    private String type;
    private float x;
    private float y;

    /**
     * Shared static instance that SpawnQueue.sort passes to Collections.sort.
     */
    public static Comparator<SpawnEntry> X_ORDER = new SpawnEntryComparator();

    /**
     * Comparable is raw here, so a non-SpawnEntry argument throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object spawnEntry) {
            return compareX((SpawnEntry)spawnEntry);
    }

    public SpawnEntry(final String type, final float x, final float y, Bark bark)
    {
        this.type = type;
        this.x = x;
        this.y = y;
        game = bark;
    }

    /**
     * Takes a sprite for this type and places it. With justCreated it goes at spawnX. Otherwise
     * it goes at screenWidth*2 - (spawnX - x); for example width 800, spawnX 500 and x 300 give
     * 1400.
     */
    public final void spawn(final float spawnX, final boolean justCreated)
    {
        PooledSprite sprite = null;
        PooledSprite enemy = null; // Enemy
	
	   if(type.startsWith("platforma"))
	   {           
		   if(type.startsWith("platforma_dekor"))
		   {
                // A decor type containing iznad is looked up by the part before its first hyphen
                // and gets b(55); for example, platforma_dekor_iznad-2 uses key
                // platforma_dekor_iznad.
                if(type.contains("iznad"))
                {
                        sprite = game.platformSprites.get(type.split("-")[0]).c();
                        sprite.b(55);		
                }
                else
                {
                        sprite = game.platformSprites.get(type).c();
                }
		   }
		   else
		   {
                sprite = game.platformSprites.get(type).c();
           }
	   }
	   else if(type.startsWith("koska"))
	   {
            sprite = game.platformSprites.get(type).c();
            
            sprite.z();
            
            // rotationLeft and rotationRight run from -15 to 15 and back, 0.2 s each, so one cycle
            // takes 0.4 s; the sequence is wrapped in e.
            org.anddev.andengine.d.a.h rotationLeft = new org.anddev.andengine.d.a.h(0.2f, -15f, 15f, org.anddev.andengine.g.a.a.c.a());
            org.anddev.andengine.d.a.h rotationRight = new org.anddev.andengine.d.a.h(0.2f, 15f, -15f, org.anddev.andengine.g.a.a.c.a());
            sprite.a(new org.anddev.andengine.d.a.e(new org.anddev.andengine.d.a.j(rotationLeft, rotationRight)));
            
            String koskatype = sprite.getType();
            
            // A leading underscore is stripped from the sprite's type, so _x becomes x, both for a
            // and for setType.
            if(koskatype.startsWith("_"))
            {
                sprite.a(koskatype.substring(1));
                sprite.setType(koskatype.substring(1));          
            }
	   }
	   else if(type.startsWith("enemy"))
	   {
		        enemy = game.enemySprites.get(type).c();
                		
                // Health is set to 100 on every spawn.
                enemy.setHealth(100.0);         
               
                enemy.linkedSprite.a_(enemy.c());
                enemy.linkedSprite.f(10);	
			
                enemy.b();

                // Prefix matching folds variants together, so a type such as enemy_ground1_b is
                // named and typed enemy_ground1.
                if(type.startsWith("enemy_ground1"))
                {
                    enemy.a("enemy_ground1");
                    enemy.setType("enemy_ground1");  
                }
                else if(type.startsWith("enemy_ground2"))
                {
                    enemy.a("enemy_ground2"); 
                    enemy.setType("enemy_ground2");  
                }
		
				enemy.a(50L);
                
                //right speed of enemies  
                enemy.a(new long[] { 50+(int)(Math.random()*300), 50, 50, 50});
                
                // Roughly 30% of spawns, those where the random value is above 0.7, call d(true).
                if(Math.random() > 0.7f)
                    enemy.d(true);
                
                int settingspeedenemy = 0;
                // s picks one of four speeds: above 0.75 gives 3, above 0.5 gives 2, above 0.25
                // gives 1, and anything else gives 0; for example, 0.6 gives 2.
                float s = (float)Math.random();
                if(s > 0.75f)
                    settingspeedenemy = 3; // najbrzi
                else  if(s > 0.5f)
                    settingspeedenemy = 2;
                else  if(s > 0.25f)
                    settingspeedenemy = 1;
                enemy.setSpeed(settingspeedenemy);
		}
	   else if(type.startsWith("finish")) 
       {
            // finish is built new on each call, with a null pool argument, and given b(40).
            sprite = new PooledSprite(0, 0, game.finishRegion, game, "finish", null);
            sprite.b(40);
	   }
	   
	   
	   // A null sprite means an enemy branch ran, so enemy is placed instead.
	   if(sprite == null) {
                
            if(justCreated)
                enemy.a(spawnX, y);
            else
                enemy.a(game.screenWidth*2 - (spawnX-x), y);
            
		    if(!enemy.l())
                Bark.mainScene.b((c_2) enemy);
            
            entity = enemy;
	   }
	   else {
		   
            if(justCreated)
                sprite.a(spawnX, y);
            else
                sprite.a(game.screenWidth*2 - (spawnX-x), y);
            
            if(!sprite.l())
                Bark.mainScene.b((c_2) sprite);
            
            entity = sprite;
	   }
   }

   public final float getX() {
           return x;
   }	

   /**
    * Float.compare orders NaN after every other value and -0.0 before 0.0, so sorting by x is a
    * total order.
    */
   public final int compareX(SpawnEntry o) {
           return Float.compare(x, o.x);
   }
    
}
