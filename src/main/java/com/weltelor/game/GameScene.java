/*
 * Builds the level-select scene: a panel carrying the level picture, world banner and arrow
 * buttons, a coin counter, a rocket counter with an upgrade button, and either playButton or
 * lockedButton depending on whether the current level is unlocked. onButtonTap takes a button,
 * reads its id from b(), plays a sound, a scale pulse or a shake, and schedules a timer whose
 * listener does the real work after a short delay. Those listeners change currentLevel, coins or
 * rockets and call back into loadLevel, updateButtons, updateLevelIcon and
 * updateUpgradeAffordability. currentLevel is 1-based and indexes the static levelPrices and
 * lockIconIds arrays at currentLevel - 1. canBuyLevel and canBuyUpgrade carry affordability from
 * the update methods to the buy listeners.
 */
package com.weltelor.game;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.b.a_2;
import org.anddev.andengine.d.d.b.b_2;

public final class GameScene extends a_2 {
    
    /**
     * Static so that LevelGraphicsLoader can find the previous picture and banner, pass them to c
     * and unload their atlases on the next load.
     */
    static org.anddev.andengine.d.f.c levelPreview;
    static org.anddev.andengine.d.f.c worldBanner;
    static org.anddev.andengine.opengl.c.a.a.a_2 levelAtlas;
    static org.anddev.andengine.opengl.c.a.a.a_2 worldAtlas;
    static org.anddev.andengine.opengl.c.d.b levelRegion;
    static org.anddev.andengine.opengl.c.d.b worldRegion;
    /**
     * Indexed by level - 1; the constructor writes 20 entries, so Bark.maxLevel must be at least
     * 20 or the constructor throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] lockIconIds = new int[Bark.maxLevel];
    /**
     * Coins needed to unlock each level, indexed by level - 1; level 1 costs 0. Read by
     * updateLevelIcon and BuyLevelListener.
     */
    static final int[] levelPrices = new int[Bark.maxLevel];
    private org.anddev.andengine.d.d.b.b.b buyLevelButton;
    /**
     * Recomputed only by updateLevelIcon, and only while the current level is locked;
     * BuyLevelListener and onButtonTap read it.
     */
    boolean canBuyLevel;
    /**
     * Set only by updateUpgradeAffordability; onButtonTap and BuyUpgradeListener read it.
     */
    boolean canBuyUpgrade;
    org.anddev.andengine.opengl.c.a.a.a.a levelTextureSource; // texture source for the level preview
    org.anddev.andengine.opengl.c.a.a.a.a worldTextureSource; // texture source for the world banner
    /**
     * Replaced on each tap in onButtonTap, and every listener passes it to b as its first step.
     */
    org.anddev.andengine.c.b.c.b buttonTimer;
    Bark game;
    int upgradePrice; // cost of each upgrade
    private org.anddev.andengine.e.a.a.a.a.a.i upgradeRegion;
    private org.anddev.andengine.d.f.c coinIcon;
    NumberDisplay coinDisplay;
    int currentLevel; // current
    private org.anddev.andengine.d.d.b.b.b lockedButton;
    /**
     * Kept so the shake in onButtonTap starts and ends at the button's resting x.
     */
    private float lockedButtonX;
    private org.anddev.andengine.d.d.b.b.b playButton;
    /**
     * The buy icon, the arrow buttons and LevelGraphicsLoader all compute their positions from
     * panel's n(), o(), i() and j().
     */
    final org.anddev.andengine.d.f.c panel;
    private org.anddev.andengine.d.d.b.b.b upgradeButton;
    NumberDisplay upgradeDisplay;
    
    /**
     * Constructor.
     * 
     * @param bark Instancia del juego.
     * @param camera La camara.
     */

    public GameScene(final Bark bark, final org.anddev.andengine.c.a.b camera)
    {
        super(camera, null);
        
       
        game = bark; // caller

        // BuyUpgradeListener charges this amount for each rocket.
        upgradePrice = 1000;
        upgradeRegion = game.textureSource.a(32);
        // Ten regions, a(17) through a(26), handed to coinDisplay's NumberDisplay.
        final org.anddev.andengine.opengl.c.d.b[] texNums = {
        		game.textureSource.a(17),
        		game.textureSource.a(18),
        		game.textureSource.a(19),
        		game.textureSource.a(20),
        		game.textureSource.a(21),
        		game.textureSource.a(22),
        		game.textureSource.a(23),
        		game.textureSource.a(24),
        		game.textureSource.a(25),
        		game.textureSource.a(26)
        };
        
        
        
        // cene nivoa
        levelPrices[0] = 0;
        // Prices rise in groups of four levels: 1000 for levels 2 to 4, then 2000, 3000, 4000 and
        // 5000 for each later group of four, ending at level 20.
        levelPrices[1] = 1000;
        levelPrices[2] = 1000;
        levelPrices[3] = 1000;
        levelPrices[4] = 2000;
        levelPrices[5] = 2000;
        levelPrices[6] = 2000;
        levelPrices[7] = 2000;
        levelPrices[8] = 3000;
        levelPrices[9] = 3000;
        levelPrices[10] = 3000;
        levelPrices[11] = 3000;
        levelPrices[12] = 4000;
        levelPrices[13] = 4000;
        levelPrices[14] = 4000;
        levelPrices[15] = 4000;
        levelPrices[16] = 5000;
        levelPrices[17] = 5000;
        levelPrices[18] = 5000;
        levelPrices[19] = 5000;
        
        // Texture ids for the buy icon follow the same groups as the prices; level 1 gets 0.
        lockIconIds[0] = 0;
        lockIconIds[1] = 32;
        lockIconIds[2] = 32;
        lockIconIds[3] = 32;
        lockIconIds[4] = 34;
        lockIconIds[5] = 34;
        lockIconIds[6] = 34;
        lockIconIds[7] = 34;
        lockIconIds[8] = 35;
        lockIconIds[9] = 35;
        lockIconIds[10] = 35;
        lockIconIds[11] = 35;
        lockIconIds[12] = 36;
        lockIconIds[13] = 36;
        lockIconIds[14] = 36;
        lockIconIds[15] = 36;
        lockIconIds[16] = 38;
        lockIconIds[17] = 38;
        lockIconIds[18] = 38;
        lockIconIds[19] = 38;

        coinIcon = new org.anddev.andengine.d.f.c(25f, 25f, 
        game.textureSource.a(43));
        b((c_2)coinIcon);
        
        coinDisplay = new NumberDisplay(bark, texNums, 100); 
        coinDisplay.setVisible(true);
        coinDisplay.attachTo(this); 
        coinDisplay.spacing = 2f;
        coinDisplay.setPosition(
                ((coinIcon.n() + coinIcon.i()) + 10f),
                (coinIcon.o() + (coinIcon.j() * 0.5f)) - coinDisplay.getHeight() * 0.5f 
        ); /* x, y */
        coinDisplay.setText(bark.bonusPoints+""); // coins
        
        currentLevel = bark.selectedLevel; // upao korisnik zadnji put 
        // lockedButton and playButton both take their position from playButtonRegion's size, so
        // they overlap; updateButtons decides which one is passed to b. Their first constructor
        // arguments, 2 and 1, match the ids that onButtonTap compares b() against.
        lockedButton = new org.anddev.andengine.d.d.b.b.b(2, game.textureSource.a(57));
        lockedButtonX = bark.screenWidth - 25f - bark.playButtonRegion.d();
        lockedButton.a(lockedButtonX, bark.screenHeight - 25f - bark.playButtonRegion.e());
        playButton = new org.anddev.andengine.d.d.b.b.b(1, bark.playButtonRegion);
        playButton.a(bark.screenWidth - 25f - bark.playButtonRegion.d(), bark.screenHeight - 25f - bark.playButtonRegion.e());
        
        
        // Created before loadLevel and before the arrow buttons, because updateLevelIcon and those
        // buttons compute their positions from panel.
        panel = new org.anddev.andengine.d.f.c(
                        25f,
                        bark.screenHeight - 25f - game.textureSource.a(14).e(),
                        game.textureSource.a(14));
        panel.b(1000);
        b((c_2)panel);
        
        /* Interfejs*/
        loadLevel(currentLevel);
        
        // nivo sleva
        org.anddev.andengine.d.d.b.b.b previousLevelButton = new org.anddev.andengine.d.d.b.b.b(3, game.textureSource.a(78));
        previousLevelButton.a(panel.n() + 25f, 
                        panel.o() + panel.j() - 25f - previousLevelButton.j());
        previousLevelButton.b(2000);
        b(previousLevelButton);
        
        // nivo Desni
        org.anddev.andengine.d.d.b.b.b nextLevelButton = new org.anddev.andengine.d.d.b.b.b(4, game.textureSource.a(68));
        nextLevelButton.a((panel.n() + panel.i()) - 25f - nextLevelButton.j(), panel.o() + panel.j() - 25f - nextLevelButton.j());
        nextLevelButton.b(2000);
        b(nextLevelButton);
        
        // grupa levo
        org.anddev.andengine.d.d.b.b.b previousPageButton = new org.anddev.andengine.d.d.b.b.b(5, game.textureSource.a(78));
        previousPageButton.a(panel.n() + 25f, panel.o() + 25f);
        previousPageButton.b(2000);
        b(previousPageButton);
        
        // grupa desno
        org.anddev.andengine.d.d.b.b.b nextPageButton = new org.anddev.andengine.d.d.b.b.b(6, game.textureSource.a(68));
        nextPageButton.a((panel.n() + panel.i()) - 25f - nextLevelButton.j(), panel.o() + 25f);
        nextPageButton.b(2000);
        b(nextPageButton);	
                        
        // uradi buy upgrade
        upgradeButton = new org.anddev.andengine.d.d.b.b.b(8, upgradeRegion);
        
        upgradeButton.a((bark.screenWidth - 25f) - upgradeRegion.d(), 25f);
        upgradeButton.b(2000);
        b(upgradeButton);

        // kovanica
        org.anddev.andengine.d.f.c upgradeCoin = new org.anddev.andengine.d.f.c(
        		(upgradeButton.n() + upgradeButton.i()*0.5f) - game.textureSource.a(16).d() * 0.5f,
        upgradeButton.o() + upgradeButton.j()*0.5f,
        game.textureSource.a(16)); 
        b((c_2)upgradeCoin);
        
        // Sets canBuyUpgrade from the starting bonusPoints; for example, 1200 coins gives true.
        updateUpgradeAffordability();
        
        upgradeDisplay = new NumberDisplay(bark, bark.countTextures, 100); 
        upgradeDisplay.spacing = -2f;
        upgradeDisplay.setVisible(true);
        upgradeDisplay.attachTo(this); 
        upgradeDisplay.setPosition(
                upgradeCoin.n() + ( upgradeCoin.i() * 0.5f) + 5f,
                upgradeCoin.o() + 110f 
        ); /* x, y */
        upgradeDisplay.setRightToLeft(true);
        upgradeDisplay.setText(bark.rocketCount+"");
        
        a((b_2)bark);		
        
        x(); 
    }


    // Nivo ucitavanje
    final void loadLevel(final int level) 
    {

            // The graphics load is passed to runOnUpdateThread as a Runnable, while the icon and buttons
            // update straight away for currentLevel.
            game.runOnUpdateThread(new LevelGraphicsLoader(this, level));
            // updateLevelIcon and updateButtons read currentLevel, not level, so callers must set
            // currentLevel before calling, as the arrow listeners do.
            updateLevelIcon();
            updateButtons();
    }

    final void onButtonTap(org.anddev.andengine.d.d.b.b.a button) 
    {
        // Id 2 is lockedButton: no sound, no pulse and no timer, only b(100L) on gameEngine and a
        // side-to-side shake.
        if (button.b() != 2) {
            // The buy sound plays only for an affordable buy; every other tap, including an
            // unaffordable buy, gets switchSound.
            if ((button.b() == 7 && canBuyLevel) || (button.b() == 8 && canBuyUpgrade)) 
            {
                // At 99 rockets an affordable upgrade tap stops here, with no sound, no pulse and
                // no timer, and c goes false at once.
                if(button.b() == 8 && game.rocketCount  > 98)
                {
                    game.gameEngine.b(100L);
                    c = false;
                    return;
                }
                else
                    Bark.soundBank.buySound.play(); // klikne buy level
            } 
            else 
            {
                Bark.soundBank.switchSound.play();
            }
            // The scale runs 1.0 to 1.2 and back, 0.05 s each way, for every id except 2.
            button.a(new org.anddev.andengine.d.a.j(
                            new org.anddev.andengine.d.a.i(0.05f, 1.0f, 1.2f),
                            new org.anddev.andengine.d.a.i(0.05f, 1.2f, 1.0f)
            ));
        } 
        else 
        {	
            game.gameEngine.b(100L);
                            
            // The three f steps move through lockedButtonX, then minus 10, then plus 10, then back
            // to lockedButtonX, over 0.1, 0.2 and 0.1 s, 0.4 s in all.
            org.anddev.andengine.d.a.f shakeOut = new org.anddev.andengine.d.a.f(0.1f, lockedButtonX, lockedButtonX - 10f, org.anddev.andengine.g.a.a.d.a());
            org.anddev.andengine.d.a.f shakeAcross = new org.anddev.andengine.d.a.f(0.2f, lockedButtonX - 10f, lockedButtonX + 10f, org.anddev.andengine.g.a.a.b.a());
            org.anddev.andengine.d.a.f shakeBack = new org.anddev.andengine.d.a.f(0.1f, lockedButtonX + 10f, lockedButtonX, org.anddev.andengine.g.a.a.b.a());
            button.a(new org.anddev.andengine.d.a.j(shakeOut, shakeAcross, shakeBack));
        }
        
        // samo za odredjene butone	
        if (button.b() == 1) {
           
            // Timer delays: 0.3 s for ids 1 and 9, 0.1 s for the level and page arrows, and 0.2 s
            // for the two buy buttons.
            buttonTimer = new org.anddev.andengine.c.b.c.b(0.3F, true, new ExitButtonListener(this));
        } 
        else if (button.b() == 9) 
            buttonTimer = new org.anddev.andengine.c.b.c.b(0.3F, true, new ResumeButtonListener(this));
        else if (button.b() == 3) 
            buttonTimer = new org.anddev.andengine.c.b.c.b(0.1F, true, new PreviousLevelListener(this));
        else if (button.b() == 4) 
        	buttonTimer = new org.anddev.andengine.c.b.c.b(0.1F, true, new NextLevelListener(this));
        else if (button.b() == 5) 
        	buttonTimer = new org.anddev.andengine.c.b.c.b(0.1F, true, new PreviousPageListener(this));
        else if (button.b() == 6) 
       	buttonTimer = new org.anddev.andengine.c.b.c.b(0.1F, true, new NextPageListener(this));
        else if (button.b() == 7) 
       	buttonTimer = new org.anddev.andengine.c.b.c.b(0.2F, true, new BuyLevelListener(this));
        else if (button.b() == 8) 
       	buttonTimer = new org.anddev.andengine.c.b.c.b(0.2F, true, new BuyUpgradeListener(this));
       
        // Only id 2 skips a(buttonTimer); it has no listener to reset c, so c is reset here
        // instead.
        if (button.b() != 2) {			
            a(this.buttonTimer);
        } 
        else 
            c = false;
    }
    
    // update buttons kad se otkljuca novi nivoi
    public final void updateButtons() {		
            // When the level is locked, lockedButton goes to b and playButton to c; when it is
            // unlocked, the reverse. b is called only when l() is false and c only when l() is
            // true, so repeated calls don't repeat either.
            if (!game.unlockedLevels.contains(currentLevel)) 
            {	
                if (!lockedButton.l())
                    b(this.lockedButton);
                if (playButton.l()) 
                    c(this.playButton);
            } 
            else 
            {
                if (!playButton.l())
                    b(this.playButton);
                if (lockedButton.l())
                    c(this.lockedButton);
            }
        }
        
        /* 
         * update ikonu za odabrani nivo
         * Pogledaj da li je korisnik otkljucao nivo.
         */
        public final void updateLevelIcon() {
            // Any earlier buyLevelButton goes to c first, so a locked level gets a new one in its
            // place and an unlocked level ends up with none.
            if (buyLevelButton != null && buyLevelButton.l()) 
            {
                c(this.buyLevelButton);
            }

        if (!game.unlockedLevels.contains(currentLevel)) 
        {

            // The icon comes from lockIconIds[currentLevel - 1]; for example, level 6 uses id 34.
            buyLevelButton = new org.anddev.andengine.d.d.b.b.b
            (7, game.textureSource.a(lockIconIds[currentLevel - 1]));
            
            
            
            buyLevelButton.a(panel.n() + (panel.i() * 0.5F) - buyLevelButton.i() * 0.5F,
                            (panel.o() + panel.j() - 25f - buyLevelButton.j()) - 13f);
            buyLevelButton.b(2000);
            b(this.buyLevelButton);

            // For example, 1500 coins at level 5 (price 2000) sets canBuyLevel false, while 2000
            // coins sets it true.
            if (this.game.bonusPoints >= levelPrices[currentLevel - 1]) 
                canBuyLevel = true;
            else 
                canBuyLevel = false;
            
	 } 
         else 
         {
		   // selectedLevel, which the constructor starts from, is set here only to levels found in
		   // unlockedLevels.
		   game.selectedLevel = currentLevel;
                   game.savePreference("LSL", ""+currentLevel);
	}
}

// uradi buy upgrade
	public final void updateUpgradeAffordability() 
	{
		   // Uses >=, so exactly 1000 coins already affords an upgrade at the starting price.
		   if(game.bonusPoints >= upgradePrice) 
			   canBuyUpgrade = true;
		   else
			   canBuyUpgrade = false;
	}
}
