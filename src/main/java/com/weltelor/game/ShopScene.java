package com.weltelor.game;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.b.b_2;

/**
 * Shop scene for buying a locked pas with coins and extra rounds at barkCost. Every tappable
 * sprite carries an id that onItemTapped switches on: 1 and 2 are the play and locked buttons, 3
 * and 4 step the pas back and forward, 7 is the pas price and 8 the round price.
 */
public final class ShopScene extends org.anddev.andengine.d.d.b.a_2 {
	static org.anddev.andengine.opengl.c.a.a.a_2 psiTextureAtlas;
	static org.anddev.andengine.opengl.c.d.b psiTextureRegion;
	static org.anddev.andengine.d.f.c psiSprite;
	int currentPas;
	org.anddev.andengine.opengl.c.a.a.a.a psiTexture;
	Bark game;
	org.anddev.andengine.c.b.c.b pendingTimer;
	NumberDisplay coinText;
	boolean canAffordPas;
	boolean canAffordBark;
	NumberDisplay roundsText;
	private org.anddev.andengine.e.a.a.a.a.a.i iconRegion;
	/**
	 * These arrays are static and sized 20, but only indices 0 to 5 are filled, so pas 7 to 20
	 * would read icon 0 and cost 0. Both arrays are indexed by currentPas - 1.
	 */
	private static final int[] iconIndices = new int[20];
	final static int[] pasPrices = new int[20];
	private org.anddev.andengine.d.f.c coinIcon;
	private org.anddev.andengine.d.d.b.b.b pasPriceButton;
	final org.anddev.andengine.d.f.c panelSprite;
	int barkCost;
	private org.anddev.andengine.d.d.b.b.b lockedButton;
	private float lockedButtonX;
	private org.anddev.andengine.d.d.b.b.b playButton;
	private org.anddev.andengine.d.d.b.b.b priceSprite;

	public ShopScene(Bark bark,
			org.anddev.andengine.c.a.b camera) {
		super(camera, null);
		game = bark;
		barkCost = 1000;
		iconRegion = game.textureSource.a(32);
		final org.anddev.andengine.opengl.c.d.b[] digitRegions = { game.textureSource.a(17),
				game.textureSource.a(18), game.textureSource.a(19), game.textureSource.a(20),
				game.textureSource.a(21), game.textureSource.a(22), game.textureSource.a(23),
				game.textureSource.a(24), game.textureSource.a(25),
				game.textureSource.a(26) };
		// These values are rewritten by every construction because the arrays are static. Pas 1
		// is free and pas 2 to 6 cost 1000 each.
		pasPrices[0] = 0;
		pasPrices[1] = 1000;
		pasPrices[2] = 1000;
		pasPrices[3] = 1000;
		pasPrices[4] = 1000;
		pasPrices[5] = 1000;

		iconIndices[0] = 0;
		// 5 * 5 + 7 is 32, the same texture index as iconRegion.
		iconIndices[1] = 5 * 5 + 7;
		iconIndices[2] = 5 * 5 + 7;
		iconIndices[3] = 5 * 5 + 7;
		iconIndices[4] = 5 * 5 + 7;
		iconIndices[5] = 5 * 5 + 7;

		coinIcon = new org.anddev.andengine.d.f.c(25f, 25f,
				game.textureSource.a(43));
		this.b((c_2) coinIcon);
		coinText = new NumberDisplay(game, digitRegions, 100);
		coinText.setVisible(true);
		coinText.attachTo(this);
		coinText.spacing = 2f;
		coinText.setPosition(coinIcon.n() + coinIcon.i() + 10f,
				coinIcon.o() + coinIcon.j() * 0.5f - coinText.getHeight()
				* 0.5f);
		coinText.setText(game.bonusPoints + "");
		currentPas = bark.selectedPas;
		lockedButton = new org.anddev.andengine.d.d.b.b.b(2,
				game.textureSource.a(57));
		// lockedButtonX is kept so the shake in onItemTapped ends where it started. Both buttons share
		// this position, and updateButtons keeps only one of them attached.
		lockedButtonX = game.screenWidth - 25
				- game.playButtonRegion.d();
		lockedButton.a(
				lockedButtonX,
				game.screenHeight - 25
				- game.playButtonRegion.e());
		playButton = new org.anddev.andengine.d.d.b.b.b(1,
				game.playButtonRegion);
		playButton.a(game.screenWidth
				- 25
				- game.playButtonRegion.d(),
				game.screenHeight
				- 25
				- game.playButtonRegion.e());
		panelSprite = new org.anddev.andengine.d.f.c(
				25f,
				bark.screenHeight
				- 25f
				- bark.textureSource.a(14).e(),
				bark.textureSource.a(14));
		panelSprite.b(1000);
		this.b((c_2) panelSprite);
		this.loadPsi(currentPas);
		this.a(new HomeButtonListener(this,
				panelSprite.n(),
				panelSprite.o(),
				panelSprite.i(), panelSprite
				.j() - 100f));
		final org.anddev.andengine.d.d.b.b.b previousPasButton = new org.anddev.andengine.d.d.b.b.b(
				3, game.textureSource.a(78));
		previousPasButton.a(
				panelSprite.n() + 25f,
				panelSprite.o()
				+ panelSprite.j() - 25f
				- previousPasButton.j());
		previousPasButton.b(2000);
		this.b(previousPasButton);
		final org.anddev.andengine.d.d.b.b.b nextPasButton = new org.anddev.andengine.d.d.b.b.b(
				4, game.textureSource.a(8 * 8 + 4));
		nextPasButton.a(
				panelSprite.n() + panelSprite.i() - 25f
				- nextPasButton.j(),
				panelSprite.o()
				+ panelSprite.j() - 25f
				- nextPasButton.j());
		nextPasButton.b(2000);
		this.b(nextPasButton);

		priceSprite = new org.anddev.andengine.d.d.b.b.b(8,
				this.iconRegion);
		priceSprite.a(
				game.screenWidth - 25f
				- iconRegion.d(), 25f);
		priceSprite.b(2000);
		this.b(priceSprite);
		final org.anddev.andengine.d.f.c roundsIcon = new org.anddev.andengine.d.f.c(
				priceSprite.n()
				+ priceSprite.i()
				* 0.5f
				- game.textureSource.a(16).d()
				* 0.5f,
				priceSprite.o()
				+ priceSprite.j()
				* 0.5f,
				game.textureSource.a(16));
		this.b((c_2) roundsIcon);
		// This must run before the first tap, since onItemTapped reads canAffordBark.
		this.updateAffordability();
		roundsText = new NumberDisplay(game, bark.countTextures, 100);
		roundsText.spacing = -2f;
		roundsText.setVisible(true);
		roundsText.attachTo(this);
		roundsText.setPosition(roundsIcon.n()
				+ roundsIcon.i() * 0.5f
				+ 5f, roundsIcon.o()
				+ 110f);
		roundsText.setRightToLeft(true);
		roundsText.setText(game.rocketCount + "");
		this
		.a((b_2) bark);
		this.x();
	}

	/**
	 * The picture load is handed to runOnUpdateThread and the layout update is posted to the UI thread. The
	 * icon and buttons are refreshed here, directly from currentPas.
	 */
	final void loadPsi(int pas) {
		game.runOnUpdateThread(new LoadPsiTask(this, pas));
		this.refreshPasIcon();
		this.updateButtons();
		game.runOnUiThread(new RefreshGameTask(
				this));
	}

	/**
	 * Every path clears c, either here (locked button shake, rounds cap) or in the callback of the timer
	 * scheduled below.
	 */
	final void onItemTapped(org.anddev.andengine.d.d.b.b.a item) {
		if (item.b() == 2) {
			game.gameEngine.b(100);
			// The shake goes 0.1 s out by 10, 0.2 s across to +10 and 0.1 s back to lockedButtonX, 0.4 s
			// in total.
			final org.anddev.andengine.d.a.f shakeOut = new org.anddev.andengine.d.a.f(
					0.1f, lockedButtonX, lockedButtonX - 10f,
					org.anddev.andengine.g.a.a.d.a());
			final org.anddev.andengine.d.a.f shakeAcross = new org.anddev.andengine.d.a.f(
					0.2f, lockedButtonX - 10f, lockedButtonX + 10f,
					org.anddev.andengine.g.a.a.b.a());
			final org.anddev.andengine.d.a.f shakeBack = new org.anddev.andengine.d.a.f(
					0.1f, lockedButtonX + 10f, lockedButtonX,
					org.anddev.andengine.g.a.a.b.a());
			item.a(new org.anddev.andengine.d.a.j(shakeOut,
					shakeAcross, shakeBack));
		} else if ((item.b() == 7 && canAffordPas)
				|| (item.b() == 8 && canAffordBark)) {
			// Rounds stop at 99. Buying at 99 only vibrates and returns before any timer is
			// scheduled, so c has to be cleared here.
			if(item.b() == 8 && game.rocketCount>98){
				game.gameEngine.b(100);
				c = false;
				return;
			}else{
			game.soundBank.buySound.play();
			}
			// This is a quick pulse to 1.2 and back, 0.05 s each way.
			item
			.a(new org.anddev.andengine.d.a.j(
					new org.anddev.andengine.d.a.i(
							0.05f, 1.0f, 1.2f),
							new org.anddev.andengine.d.a.i(
									0.05f, 1.2f, 1.0f)));
		} else {
			game.soundBank.switchSound.play();
			item
			.a(new org.anddev.andengine.d.a.j(
					new org.anddev.andengine.d.a.i(
							0.05f, 1.0f, 1.2f),
							new org.anddev.andengine.d.a.i(
									0.05f, 1.2f, 1.0f)));
		}
		// The delay lets the tap animation play before the action runs. An id with no branch here
		// leaves pendingTimer as it was.
		if (item.b() == 1) {
			pendingTimer = new org.anddev.andengine.c.b.c.b(
					0.3f, true, new ResetGameCallback(
							this));
		} else if (item.b() == 9) {
			pendingTimer = new org.anddev.andengine.c.b.c.b(
					0.3f, true, new ClearBusyCallback(
							this));
		} else if (item.b() == 3) {
			pendingTimer = new org.anddev.andengine.c.b.c.b(
					0.1f, true, new PrevLevelCallback(
							this));
		} else if (item.b() == 4) {
			pendingTimer = new org.anddev.andengine.c.b.c.b(
					0.1f, true, new NextLevelCallback(
							this));
		} else if (item.b() == 7) {
			pendingTimer = new org.anddev.andengine.c.b.c.b(
					0.2f, true, new BuyPowerCallback(
							this));
		} else if (item.b() == 8) {
			pendingTimer = new org.anddev.andengine.c.b.c.b(
					0.2f, true, new BuyBarkCallback(
							this));
		}
		// Id 2 only shakes, so nothing is scheduled for it.
		if (item.b() != 2) {

			this.a(pendingTimer);
		} else {
			c = false;
		}
	}

	/**
	 * Unlocked pas, and pas 6 always, show the id 1 play button, whose timer runs
	 * ResetGameCallback. Locked pas show the id 2 locked button, which only shakes. The l() checks
	 * avoid attaching or detaching a sprite twice.
	 */
	public final void updateButtons() {
		// pas 6 counts as unlocked
		if (game.unlockedPas.contains(currentPas)
				|| currentPas == 6) {
			if (!playButton.l()) {
				this.b(playButton);
			}
			if (lockedButton.l()) {
				c(lockedButton);
			}
		} else {
			if (!lockedButton.l()) {
				this.b(lockedButton);
			}
			if (playButton.l()) {
				c(playButton);
			}
		}
	}

	/**
	 * The old price icon is detached first so that stepping through pas never stacks icons. An
	 * unlocked pas becomes the selected one and is saved under "LSP"; a locked one gets a price
	 * icon with id 7.
	 */
	public final void refreshPasIcon() {
		if (pasPriceButton != null && pasPriceButton.l()) {
			c(pasPriceButton);
		}
		if (game.unlockedPas.contains(currentPas)
				|| currentPas == 6) {
			game.selectedPas = currentPas;
			game.savePreference("LSP", "" + currentPas);
		} else {
			pasPriceButton = new org.anddev.andengine.d.d.b.b.b(
					7,
					game.textureSource
					.a(iconIndices[currentPas - 1]));
			pasPriceButton.a(
					panelSprite.n()
					+ panelSprite.i()
					* 0.5f
					- pasPriceButton
					.i()
					* 0.5f,
					panelSprite.o()
					+ panelSprite.j()
					- 25f
					- pasPriceButton
					.j() - 13f);
			pasPriceButton.b(2000);
			this.b(pasPriceButton);
			// canAffordPas is only recomputed for locked pas; on unlocked ones it keeps its
			// last value.
			if (game.bonusPoints >= (pasPrices[currentPas - 1])) {
				canAffordPas = true;
			} else {
				canAffordPas = false;
			}
		}
	}

	public final void updateAffordability() {
		if (game.bonusPoints >= barkCost) {
			canAffordBark = true;
		} else {
			canAffordBark = false;
		}
	}
}
