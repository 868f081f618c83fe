/*
 * Runs the game's Android activity on an AndEngine-style engine. a() builds the camera and engine
 * from the display size and loads saved progress from shared preferences. loadResources() then
 * loads the shared texture pack and button timers, and createMenuScenes() builds the menu, pause,
 * game-over and tutorial scenes from those regions; each step needs the fields the one before it
 * set. loadLevel() caches texture atlases per group of levels and per selected pas type, then
 * either shows a fixed layout behind the menu or fills SpawnQueue from a JSON file and starts the
 * spawn timers. Input comes from key events, menu-item callbacks, gesture scrolling and the
 * accelerometer, and flags such as levelRunning, paused, busy and finishing decide which of it is
 * acted on.
 */
package com.weltelor.game;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.b.b_2;
import org.anddev.andengine.opengl.c.a.a.a.a_2;
import org.anddev.andengine.opengl.c.d_2;
import org.json.JSONArray;
import org.json.JSONObject;

public class Bark extends MyLayoutGameActivity implements DialogInterface.OnDismissListener, SensorEventListener, GestureDetector.OnGestureListener, b_2, org.anddev.andengine.d.d.d {

	/**
	 * Static, so it outlives any one activity instance; loadLevel unloads it from the engine and
	 * then sets it and backgroundRegion to null.
	 */
	static a_2 backgroundAtlas;
	static org.anddev.andengine.d.f.c ufoSprite;
	/**
	 * Running total kept in memory and written to the koske_total preference; showResultScreen
	 * compares it with the stored value to find how many were gained in a level.
	 */
	static long totalKoske;
	/** Bonus points for current level. Added to bonusPoints on level finish */
	public static int levelBonus;
	/**
	 * Created at the end of loadResources; the menu handler, onGamePaused and levelSucceeded all
	 * play through it, so they need loadResources to have run.
	 */
	static SoundBank soundBank;
	private static org.anddev.andengine.c.a.a.a hud;
	static org.anddev.andengine.opengl.c.d.b backgroundRegion;
	private static Sensor accelerometer;
	private static SensorManager sensorManager;
	static org.anddev.andengine.d.f.c cloudSprite;
	/**
	 * Created in a() with the clamped screenWidth by screenHeight size and shared by every scene
	 * built in createMenuScenes and showResultScreen.
	 */
	static org.anddev.andengine.c.a.c camera;

	/**
	 * loadLevel resets this to 1150 on every call and lowers it to 650 only for levels 17 to 20.
	 */
	static float heightLimit = 1150f;

	/**
	 * Highest level number showResultScreen will unlock; finishing level 20 unlocks nothing more.
	 */
	static int maxLevel = 20;
	/**
	 * Number of texture groups; loadLevel also divides the enemy spawn-offset ranges by pageCount
	 * - 1, so a value of 1 would divide by zero.
	 */
	static int pageCount = 5;
	/**
	 * Integer division: 20/4 gives 4 levels per texture group. If maxLevel were not a multiple of
	 * pageCount, the remainder levels would form an extra group.
	 */
	static int levelsPerPage = maxLevel/pageCount;

	static int pasCount = 6;
	/**
	 * Bonus points given on the first run, when no BP preference is stored yet.
	 */
	private static int startBp = 3000;

	/**
	 * One scene instance shared by the class; d() reconfigures it and loadLevel attaches every
	 * level sprite to it, while onDestroy calls three of its methods before finishing.
	 */
	public static final org.anddev.andengine.d.d.b_2 mainScene = new org.anddev.andengine.d.d.b_2();

	/**
	 * Passed together with gravity to the engine constructor in a().
	 */
	static int engineSpeed = 60;

	// Per display rotation: sign in [0], accelerometer axis in [2]
	private static int[][] gravityTable = new int[][]{
			{1, -1, 0, 1},
			{-1, -1, 1, 0},
			{-1, 1, 0, 1},
			{1, 1, 1, 0}
	};

	/**
	 * Set back to 0 by loadLevel; showResultScreen turns it into the shown score, the saved
	 * hiscore and levelPoints.
	 */
	int score;
	org.anddev.andengine.d.f.c titleSprite;
	org.anddev.andengine.opengl.c.d.b playButtonRegion;
	FadeRectangle overlay;
	Player player;
	ProjectilePool projectilePool;
	SpritePool energyBarPool;
	org.anddev.andengine.d.f.a starBar;
	public boolean isLevelActive;
	protected float verticalSpeed;
	protected int levelIndex;
	org.anddev.andengine.c.d gameEngine;
	/**
	 * Updated by the scene touch callback only while player.followsTouch is true, so it keeps its
	 * last value otherwise.
	 */
	float touchX;
	/**
	 * loadLevel sets this to twice the screen width, for example 1706.67 when screenWidth is
	 * 853.33.
	 */
	float spawnX;
	Dialog pasDialog;
	/**
	 * Derived in a() from the music_on preference: a missing value counts as "1", and only "1"
	 * enables music, so any other stored text turns it off.
	 */
	boolean musicEnabled;
	boolean sfxEnabled;
	boolean musicStartPending;
	org.anddev.andengine.e.a.a.a.a.a.i menuRegion;
	org.anddev.andengine.e.a.a.a.a.a.i finishRegion;
	ScrollingBackground levelBackground;
	protected float scrollLimit;
	public org.anddev.andengine.e.a.a.a.a.a.h textureSource;
	org.anddev.andengine.opengl.c.d.b rocketRegion;
	private org.anddev.andengine.opengl.c.a_2 flyingAtlas1;
	private org.anddev.andengine.opengl.c.d.c flyingRegion2;
	private org.anddev.andengine.opengl.c.a_2 flyingAtlas2;
	private org.anddev.andengine.opengl.c.d.c groundRegion1;
	private org.anddev.andengine.opengl.c.a_2 groundAtlas1;
	private org.anddev.andengine.opengl.c.d.c groundRegion2;
	private org.anddev.andengine.opengl.c.a_2 groundAtlas2;
	private org.anddev.andengine.opengl.c.d.b skyRegion;
	private org.anddev.andengine.opengl.c.d.b farLayerRegion;
	private org.anddev.andengine.opengl.c.d.b nearLayerRegion;
	private org.anddev.andengine.opengl.c.d.b particleRegion;
	View renderSurface;
	NumberDisplay scoreCounter;
	org.anddev.andengine.d.f.c hudSprite;
	private String hiScoreText;
	org.anddev.andengine.d.d.b.a_2 pauseScene;
	org.anddev.andengine.d.d.b.a_2 mainMenuScene;
	org.anddev.andengine.d.d.b.a_2 levelScene;
	org.anddev.andengine.d.d.b.a_2 pasScene;
	org.anddev.andengine.d.d.b.a_2 gameOverScene;
	NumberDisplay rocketCountDisplay;
	org.anddev.andengine.opengl.c.d.b[] countTextures;
	protected long lastTimeMillis;
	protected org.anddev.andengine.d.f.c backgroundSprite;
	/**
	 * screenWidth / 0.7 and screenHeight / 0.7; with a height of 480 the extended height is about
	 * 685.71, used to place the particle area in loadLevel.
	 */
	private float extendedWidth;
	private float extendedHeight;
	ImageView loadingImage;
	/**
	 * Points earned in the last level: the thousands of score times 10, plus levelBonus.
	 */
	private int levelPoints;
	/**
	 * Set by loadLevel; showResultScreen uses it for the hiscore preference key and to find the
	 * level to unlock.
	 */
	int currentLevel;
	private org.anddev.andengine.opengl.c.a_2 playerAtlas;
	private org.anddev.andengine.opengl.c.d.c playerRegion;
	private org.anddev.andengine.opengl.c.d.c flyingRegion1;
	org.anddev.andengine.c.b.c.b leftTopButtonTimer;
	/**
	 * Reassigned each time a dim overlay is built for the pause, game-over, tutorial or result
	 * scene, so it refers only to the most recently built one.
	 */
	org.anddev.andengine.d.c.b dimRectangle;
	org.anddev.andengine.c.b.c.b delayTimer;
	org.anddev.andengine.c.b.c.b shortDelayTimer;
	private org.anddev.andengine.d.b.b_2 particleEmitter;
	/**
	 * Created in b(); menu items 4 and 15 send arg2 = 5, loadLevel sends 4 and showPasDialog sends
	 * 9, so b() must run before any of them.
	 */
	Handler handler;
	private GestureDetector gestureDetector;
	MediaPlayer bgMusic;
	private org.anddev.andengine.e.a.a.a.a.a.i koskaRegion;
	private org.anddev.andengine.e.a.a.a.a.a.i koska1Region;
	private org.anddev.andengine.e.a.a.a.a.a.i barkRegion;
	private org.anddev.andengine.opengl.c.a_2 energyAtlas;
	private org.anddev.andengine.opengl.c.d.c energyRegion;
	private org.anddev.andengine.e.a.a.a.a.a.i counterIconRegion;
	private org.anddev.andengine.d.f.c counterIcon;
	private org.anddev.andengine.opengl.c.d.c starRegion;
	private org.anddev.andengine.opengl.c.a_2 starAtlas;
	long startTime;
	long endTime;
	private org.anddev.andengine.e.a.a.a.a.a.i titleRegion;
	float tilt;
	Dialog dialogPause;
	Dialog dialogSettings;
	private String musicOn;
	org.anddev.andengine.d.d.b.a_2 sceneBackground;
	org.anddev.andengine.d.d.b.a_2 resultScene;
	org.anddev.andengine.d.d.b.a_2 tutorialScene;
	private org.anddev.andengine.opengl.c.d.b leftBottomRegion;
	private org.anddev.andengine.opengl.c.d.b topThirdRegion;
	private org.anddev.andengine.opengl.c.d.b topFirstRegion;
	private org.anddev.andengine.opengl.c.d.b topSecondRegion;
	private org.anddev.andengine.opengl.c.d.b menuBackgroundRegion;
	private org.anddev.andengine.opengl.c.d.b leftTopRegion;
	private org.anddev.andengine.opengl.c.d.b leftMiddleRegion;
	private org.anddev.andengine.opengl.c.d.b signInRegion;
	org.anddev.andengine.c.b.c.b playButtonTimer;
	org.anddev.andengine.c.b.c.b restartButtonTimer;
	org.anddev.andengine.c.b.c.b resumeButtonTimer;
	org.anddev.andengine.c.b.c.b extraButtonTimer;
	org.anddev.andengine.c.b.c.b pauseMenuButtonTimer;
	org.anddev.andengine.c.b.c.b resultMenuButtonTimer;
	org.anddev.andengine.c.b.c.b retryButtonTimer;
	org.anddev.andengine.c.b.c.b nextLevelButtonTimer;
	org.anddev.andengine.c.b.c.b topThirdButtonTimer;
	org.anddev.andengine.c.b.c.b topSecondButtonTimer;
	org.anddev.andengine.c.b.c.b topFirstButtonTimer;
	org.anddev.andengine.c.b.c.b leftMiddleButtonTimer;
	org.anddev.andengine.c.b.c.b signInButtonTimer;
	org.anddev.andengine.c.b.c.b achievementsButtonTimer;
	org.anddev.andengine.c.b.c.b leaderboardButtonTimer;
	private String sfxOn;
	private org.anddev.andengine.e.a.a.a.a.a.i platformRegion1;
	private org.anddev.andengine.e.a.a.a.a.a.i platformRegion2;
	private org.anddev.andengine.e.a.a.a.a.a.i platformRegion3;
	private org.anddev.andengine.e.a.a.a.a.a.i decorBottomRegion1;
	private org.anddev.andengine.e.a.a.a.a.a.i decorBottomRegion2;
	private org.anddev.andengine.e.a.a.a.a.a.i decorBottomRegion3;
	private org.anddev.andengine.e.a.a.a.a.a.i decorBottomRegion4;
	private org.anddev.andengine.e.a.a.a.a.a.i decorBottomRegion5;
	private org.anddev.andengine.e.a.a.a.a.a.i decorTopRegion1;
	private org.anddev.andengine.e.a.a.a.a.a.i decorTopRegion2;
	private org.anddev.andengine.e.a.a.a.a.a.i decorTopRegion3;
	private org.anddev.andengine.e.a.a.a.a.a.i decorTopRegion4;
	private org.anddev.andengine.e.a.a.a.a.a.i decorTopRegion5;
	private org.anddev.andengine.opengl.c.d.b helpSprite;
	float scrollSpeed;
	boolean scrolling;
	private org.anddev.andengine.opengl.c.d.b[] digitTextures;
	/**
	 * Set by onDown and cleared by the first onScroll that acts, so one touch gives at most one
	 * jump or dive.
	 */
	private boolean touchDown;
	org.anddev.andengine.d.d.b.b.b signInButton;
	org.anddev.andengine.d.d.b.b.b achievementsButton;
	org.anddev.andengine.d.d.b.b.b leaderboardButton;
	/**
	 * Read from the display in onResume and loadLevel and used as the row index into gravityTable,
	 * which has rows 0 to 3.
	 */
	private int rotation;
	public float screenWidth;
	public float screenHeight;
	/** Bonus points from previous levels. Can be used to buy extra features */
	int bonusPoints;
	int rocketCount;
	/** Level number that the user touched in the level buttons screen */
	int selectedLevel;
	/** Pas type that the user touched in the pas dialog */
	int selectedPas;
	/**
	 * Zeroed at the end of loadLevel; onGamePaused acts only once it has reached 2.
	 */
	int levelTicks;
	int pasWidth;
	int pasHeight;
	int pasOffsetX;
	int pasOffsetY;
	NumberDisplay koskeNumber;
	float speedFactor = 1.0f;
	boolean ready = true;
	boolean loading = true;
	public boolean levelRunning = false;
	public boolean controlsEnabled = false;
	boolean paused = false;
	boolean levelFinished = false;
	/**
	 * Filled from the comma-separated UL preference in a(); showResultScreen appends a level after
	 * each success without checking whether it is already present, so entries can repeat.
	 */
	ArrayList<Integer> unlockedLevels = new ArrayList<Integer>();
	ArrayList<Integer> unlockedPas = new ArrayList<Integer>();
	HashMap<String,SpritePool> platformSprites = new HashMap<String, SpritePool>();
	HashMap<String,SpritePool> enemySprites = new HashMap<String, SpritePool>();
	/**
	 * Keyed by pas type 1 to 6 and filled in loadResources; loadLevel reads both maps with the
	 * parsed LSP value.
	 */
	private HashMap<Integer, int[]> platformOffsets;
	private HashMap<Integer,int[]> platformBounds;
	private int hiScore;
	private int scoreMultiplier;
	/**
	 * onKeyDown opens the pause scene only while both busy and finishing are false; loadLevel
	 * clears both.
	 */
	boolean busy;
	boolean finishing;
	/**
	 * Down time of the last accepted back or menu press; presses less than 300 ms after it are
	 * ignored by onKeyDown.
	 */
	private long lastBackPressTime;
	protected float gravity;
	protected final org.anddev.andengine.g.a.a.e textureOptions;
	/**
	 * Starts at 0 and levels map to groups 1 and up, so the first loadLevel call always loads
	 * group atlases; later calls reload only when the group changes.
	 */
	private int loadedGroup;
	private String loadedPas;
	/**
	 * Set to 0.5 in a() when the shorter display side is under 480 pixels, otherwise left at 1.
	 */
	float scaleFactor;

	/**
	 * Sets defaults in the constructor; textureOptions is final, so it must be assigned here.
	 */
	public Bark(){
		platformOffsets = new HashMap<Integer, int[]>();
		platformBounds = new HashMap<Integer, int[]>();
		hiScore = 0;
		scoreMultiplier = 1;
		busy = false;
		finishing = false;
		lastBackPressTime = 0L;
		gravity = 0.02f;
		textureOptions = org.anddev.andengine.g.a.a.b.a();
		loadedGroup = 0;
		loadedPas = "";
		scaleFactor = 1.0f;
	}

	/**
	 * Reports focus as held to the superclass while any of the pause, settings, pas or AppRater
	 * dialogs is showing, even when the window itself has lost focus to that dialog.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus){

		boolean optionFocus;
		boolean shopFocus;
		boolean settingsFocus;
		boolean pasFocus;

		if(dialogPause!=null) {
			optionFocus = dialogPause.isShowing();
		}else {
			optionFocus = false;
		}

		if(AppRater.dialog!=null) {
			shopFocus = AppRater.dialog.isShowing();
		}else {
			shopFocus = false;
		}

		if(dialogSettings!=null) {
			settingsFocus = dialogSettings.isShowing();
		}else {
			settingsFocus = false;
		}

		if(pasDialog!=null) {
			pasFocus = pasDialog.isShowing();
		}else {
			pasFocus = false;
		}


		// Example: the pause dialog opens and hasFocus arrives false, but optionFocus is true, so
		// the superclass receives true.
		super.onWindowFocusChanged(hasFocus || optionFocus || shopFocus || settingsFocus || pasFocus);
	}

	/**
	 * Builds the engine: measures the display, derives a fixed-height logical screen, reads or
	 * creates every persisted progress value, and returns the new engine that loadResources and
	 * loadLevel use later.
	 */
	@Override
	public final org.anddev.andengine.c.a_2 a() {
		gestureDetector = new GestureDetector(this);

		// Grab the screen size
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float deviceWidth = metrics.widthPixels;
		float deviceHeight = metrics.heightPixels;

        // After this swap deviceWidth holds the shorter side and deviceHeight the longer one, so
        // the landscape ratio below is at least 1.
        if(!(deviceHeight > deviceWidth)) {
        	//Swap the width and height
			float tempWidth = deviceWidth;
			deviceWidth = deviceHeight;
			deviceHeight = tempWidth;
        }

        // Scale down on small screens
		if (deviceWidth < 480) {
			screenHeight = 480;
			scaleFactor = 0.5f;
		} else {
			screenHeight = 480;
		}

		// Width follows the display's aspect ratio at height 480 and is clamped to 768..854. For
		// 720 by 1280, 1280 / 720 * 480 = 853.33 stays as is; for 480 by 320 the ratio gives 720,
		// raised to 768.
		screenWidth = (deviceHeight / deviceWidth) * screenHeight;
		if (screenWidth > 854)
			screenWidth = 854;
		if (screenWidth < 768)
			screenWidth = 768;

		extendedWidth = screenWidth / 0.7f;
		extendedHeight = screenHeight / 0.7f;

		// hud is created in onCreate before the superclass runs, so it is already set when the
		// camera receives it here.
		camera = new org.anddev.andengine.c.a.c(0, 0, screenWidth, screenHeight);
		camera.a(hud);
		org.anddev.andengine.c.c.a_2 engineOption = new org.anddev.andengine.c.c.a_2(true, org.anddev.andengine.c.c.b.LANDSCAPE, new org.anddev.andengine.c.c.a.c(screenWidth, screenHeight), camera);
		engineOption.b().a(true);
		engineOption.a().a(true);
		engineOption.a(-8);

		// Load game data

		SharedPreferences sharedPreferences = getSharedPreferences("com.weltelor.lajavko.prefs", Context.MODE_PRIVATE);

		// koske_total is parsed as a long; a stored value that is not a number would throw here.
		String koske = getPreference("koske_total");
		if(koske.equals("")){
			totalKoske = 0;
			savePreference("koske_total", "0");
		}else{
			totalKoske = Long.parseLong(koske);
		}

		// A first run starts with startBp, 3000 points, and saves it at once.
		String bonusPointsString = getPreference("BP");

		if(bonusPointsString.equals("")){
			bonusPoints = startBp;
			savePreference("BP", ""+bonusPoints);
		} else {
			bonusPoints = Integer.parseInt(bonusPointsString);
		}

		String lastSelectedLevelString = getPreference("LSL");

		if(lastSelectedLevelString.equals("")){
			selectedLevel = 1;
			savePreference("LSL", "1");
		} else {
			selectedLevel = Integer.parseInt(lastSelectedLevelString);
		}

		String lastSelectedPasString = getPreference("LSP");

		if(lastSelectedPasString.equals("")){
			selectedPas = 1;
			savePreference("LSP", "1");
		} else {
			selectedPas = Integer.parseInt(lastSelectedPasString);
		}

		// UL holds comma-separated level numbers such as "1,2,3", giving the list [1, 2, 3]; a
		// missing value starts the list with level 1 only.
		String unlockedLevelsString = getPreference("UL");

		if(unlockedLevelsString.equals("")){
			unlockedLevels.add(1);
			savePreference("UL", "1");
		} else {

			List<String> unlockedTemp = Arrays.asList(unlockedLevelsString.split(","));

			for(int i=0;i<unlockedTemp.size();i++){
				unlockedLevels.add(Integer.parseInt(unlockedTemp.get(i)));
			}
		}

		// UP is parsed the same way into unlockedPas, starting with pas 1 on a first run.
		String unlockedPasString = getPreference("UP");

		if(unlockedPasString.equals("")){
			unlockedPas.add(1);
			savePreference("UP", "1");
		} else {

			List<String> unlockedTemp = Arrays.asList(unlockedPasString.split(","));

			for(int i=0;i<unlockedTemp.size();i++){
				unlockedPas.add(Integer.parseInt(unlockedTemp.get(i)));
			}
		}

		String rocketString = getPreference("RO");
		if (rocketString.equals("")) {
			rocketCount = 0;
			savePreference("RO", "" + rocketCount);
		} else {
			rocketCount = Integer.parseInt(rocketString);
		}

		// Unlike the keys above, the music and sfx defaults are only used in memory and are not
		// written back.
		musicOn = sharedPreferences.getString("music_on", "");
		if (musicOn.equals(""))
			musicOn = "1";
		if (musicOn.equals("1"))
			musicEnabled = true;
		else
			musicEnabled = false;
		sfxOn = sharedPreferences.getString("sfx_on", "");
		if (sfxOn.equals(""))
			sfxOn = "1";
		if (sfxOn.equals("1"))
			sfxEnabled = true;
		else
			sfxEnabled = false;

		// Init main scene

		mainScene.c(true);
		mainScene.c(new org.anddev.andengine.d.d.a.c(1,1,1));
		// The engine is built with the same engine options, the engineSpeed of 60 and the gravity
		// set in the constructor.
		gameEngine = new org.anddev.andengine.c.d(engineOption, engineSpeed, gravity);

		org.anddev.andengine.opengl.c.a.a.b.a(true);

		return gameEngine;
	}

	/**
	 * Creates the message handler that later scene code posts to, then starts AppRaterTask.
	 */
	@Override
	public final void b() {

		handler = new HandlerAbstract(this);
		new AppRaterTask(this, (byte) 0).execute();

	}

	/**
	 * Loads textures shared by every level: fills the pas size tables, builds the rocket texture,
	 * the optional help image and the main texture pack, and creates the sprite pools and button
	 * timers; createMenuScenes reads the regions it stores.
	 */
	public final void loadResources() {

		// Keys 1 to 6 are the pas types; every type currently has the same first pair, while the
		// second pair differs for types 2 and 4.
		platformOffsets.put(1, new int[]{95,35});
		platformOffsets.put(2, new int[]{95,35});
		platformOffsets.put(3, new int[]{95,35});
		platformOffsets.put(4, new int[]{95,35});
		platformOffsets.put(5, new int[]{95,35});
		platformOffsets.put(6, new int[]{95,35});
		platformBounds.put(1, new int[]{45,50});
		platformBounds.put(2, new int[]{40,55});
		platformBounds.put(3, new int[]{45,50});
		platformBounds.put(4, new int[]{50,53});
		platformBounds.put(5, new int[]{45,50});
		platformBounds.put(6, new int[]{45,50});

		// Runs on the UI thread, while the texture loading below continues on the calling thread.
		runOnUiThread(new UiSetupRunnable(this));

	    org.anddev.andengine.opengl.c.b.c rocketTexture =	null;
		try{
			rocketTexture = new RocketTexture(this, org.anddev.andengine.opengl.c.b.d.a(d_2.RGBA_8888), new org.anddev.andengine.opengl.c.f(GL10.GL_LINEAR, GL10.GL_LINEAR, GL10.GL_CLAMP_TO_EDGE, GL10.GL_CLAMP_TO_EDGE, true));
	    }catch(IOException e0){}

		rocketRegion = new org.anddev.andengine.opengl.c.d.b(rocketTexture, 0, 0, 291, 182);
		rocketRegion.a(rocketTexture.h());
		gameEngine.d().a(rocketTexture);

		// The help image is loaded only while first_time is unset; createMenuScenes uses the same
		// test, so helpSprite exists exactly when the tutorial scene is built.
		if(getPreference("first_time").equals("")){

			// Help image used by the tutorial screen
			a_2 menuAtlaus = new a_2(512, 512, org.anddev.andengine.opengl.c.f.a);
			helpSprite = org.anddev.andengine.opengl.c.a.a.b.a(menuAtlaus, new org.anddev.andengine.opengl.c.a.a.a.a(this, "gfx/help.png"), 0, 0);
			gameEngine.d().a(menuAtlaus);
		}

		textureSource = null;
		try {
			// Reads texture.xml from gfx/; textureSource then serves every menu and HUD region by
			// index, such as 56 for the title and 75 for the play button.
			org.anddev.andengine.e.a.a.a.a.a.a_2 pack = new org.anddev.andengine.e.a.a.a.a.a.b(this, "gfx/", true).a(this, "texture.xml");
			org.anddev.andengine.opengl.c.a_2 atlas = pack.a();
			textureSource = pack.b();
			gameEngine.d().a(atlas);

		} catch (org.anddev.andengine.e.a.a.a.a.a.a.a e) {
			org.anddev.andengine.g.b_2.a(e);
		}

		// Centers the title by subtracting half the region's d() and e() values from the screen
		// center.
		titleRegion = textureSource.a(56);
		titleSprite = new org.anddev.andengine.d.f.c((screenWidth*0.5f)-(titleRegion.d()*0.5f), (screenHeight*0.5f)-(titleRegion.e()*0.5f), titleRegion);
		titleSprite.b(200);

		koskaRegion = textureSource.a(54);
		koska1Region = textureSource.a(55);
		barkRegion = textureSource.a(30);
		menuRegion = textureSource.a(49);
		finishRegion = textureSource.a(15);

		// Animated sprites take the atlas of a packed region and cut it into a grid: 11 by 1 for
		// energy and 4 by 1 for the star bar.
		energyAtlas = textureSource.a(47).h();
		energyRegion = org.anddev.andengine.opengl.c.a.a.b.a(energyAtlas, textureSource.b(47), 11, 1);
		energyBarPool  = new SpritePool(energyRegion, this, "energija", 80);

		counterIconRegion = textureSource.a(97);
		counterIcon = new org.anddev.andengine.d.f.c(screenWidth - 19 - counterIconRegion.d(), 19, counterIconRegion);

		starAtlas = textureSource.a(106).h();
		starRegion = org.anddev.andengine.opengl.c.a.a.b.a(starAtlas, textureSource.b(106), 4, 1);

		starBar = new org.anddev.andengine.d.f.a(0, 0, starRegion);
		starBar.a_(starBar.i() * 0.5f, starBar.j() * 0.5f);
		starBar.b(150);

		particleRegion = textureSource.a(69);

		// Bone pools are created once here; the platform, decoration and enemy pools are replaced
		// per texture group in loadLevel.
		platformSprites.put("koska", new SpritePool(koskaRegion, this, "koska", 60,30));
		platformSprites.put("koska1", new SpritePool(koska1Region, this, "koska1", 60,10));
		projectilePool = new ProjectilePool(barkRegion, this, "bark", 90);

		// Initialize button animations
		playButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new PlayButtonListener(this));
		restartButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new RestartListener(this));
		resumeButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new ShowCreditsListener(this));
		extraButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new ExtraButtonCallback(this));

		topFirstButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new FacebookListener(this));
		topSecondButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new TwitterListener(this));
		topThirdButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new QuitListener(this));

		leftTopButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new LeftTopButtonCallback(this));
		leftMiddleButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new LeftMiddleButtonCallback(this));
		signInButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new SignInCallback(this));
		achievementsButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new AchievementsCallback(this));
		leaderboardButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new LeaderboardCallback(this));

		pauseMenuButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new PauseMenuCallback(this));
		resultMenuButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new ResultMenuCallback(this));
		retryButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new BarkResumeListener(this));
		nextLevelButtonTimer = new org.anddev.andengine.c.b.c.b(0.3f, true, new NextLevelButtonCallback(this));

		// Both views come from the activity layout, so the layout must be set before this runs.
		renderSurface = findViewById(R.id.game_rendersurfaceview);
		loadingImage = findViewById(R.id.loading);

	    // The activity registers itself with the engine here.
	    gameEngine.a(this);

	    playButtonRegion = textureSource.a(75);
	    leftBottomRegion = textureSource.a(52);
		topThirdRegion = textureSource.a(105);
		topFirstRegion = textureSource.a(48);
		topSecondRegion = textureSource.a(100);
		menuBackgroundRegion = textureSource.a(101);
		leftTopRegion = textureSource.a(92);
		leftMiddleRegion = textureSource.a(91);
		signInRegion = textureSource.a(1);

	    soundBank = new SoundBank(this);
	}

	/**
	 * Creates the three dialogs with this activity as dismiss listener, so onDismiss runs when any
	 * of them closes, then prepares mainScene and returns it.
	 */
	@Override
	public final org.anddev.andengine.d.d.b_2 d() {
		// Initialize dialogs
		dialogPause = new Dialog(this, R.style.MyDialog);
		dialogPause.setOnDismissListener(this);

		dialogSettings = new Dialog(this, R.style.MyDialog);
		dialogSettings.setOnDismissListener(this);

		pasDialog = new Dialog(this, R.style.MyDialog);
		pasDialog.setOnDismissListener(this);

		mainScene.a();
		mainScene.a(this);

		// loadLevel registers another GameUpdateHandler on mainScene for every level.
		mainScene.a(new GameUpdateHandler(this));
		return mainScene;
	}

	/**
	 * Builds the reusable scenes from regions loaded in loadResources: main menu, pause, game
	 * over, an empty background scene, the first-run tutorial and the number displays and HUD
	 * sprites used during levels.
	 */
	public final void createMenuScenes() {

		// Main menu
		mainMenuScene = new org.anddev.andengine.d.d.b.a_2(camera);
		mainMenuScene.a(new MusicStartHandler(this));

		// The first constructor argument is the id that the menu-item callback switches on: 3 on
		// this button starts playButtonTimer.
		org.anddev.andengine.d.d.b.b.b playButton = new org.anddev.andengine.d.d.b.b.b(3, playButtonRegion);
		playButton.a(screenWidth - 25 - playButtonRegion.d(), screenHeight - 25 - playButtonRegion.e());
		mainMenuScene.b(playButton);

		org.anddev.andengine.d.f.c menuBackground = new org.anddev.andengine.d.f.c(0, 0, menuBackgroundRegion);
		mainMenuScene.b((c_2) menuBackground);

		// The three top buttons sit in a row from the left edge, each starting where the widths
		// before it end.
		org.anddev.andengine.d.d.b.b.b topFirstButton = new org.anddev.andengine.d.d.b.b.b(11, topFirstRegion);
		topFirstButton.a(0, 0);
		mainMenuScene.b(topFirstButton);

		org.anddev.andengine.d.d.b.b.b topSecondButton = new org.anddev.andengine.d.d.b.b.b(10, topSecondRegion);
		topSecondButton.a(topFirstRegion.d(), 0);
		mainMenuScene.b(topSecondButton);

		org.anddev.andengine.d.d.b.b.b topThirdButton = new org.anddev.andengine.d.d.b.b.b(9, topThirdRegion);
		topThirdButton.a(topFirstRegion.d() + topSecondRegion.d(), 0);
		mainMenuScene.b(topThirdButton);

		// The left buttons stack upward from 25 pixels above the bottom edge with 20-pixel gaps
		// between them.
		org.anddev.andengine.d.d.b.b.b leftBottomButton = new org.anddev.andengine.d.d.b.b.b(4, leftBottomRegion);
		leftBottomButton.a(25, screenHeight - 25 - leftBottomRegion.e());
		mainMenuScene.b(leftBottomButton);

		org.anddev.andengine.d.d.b.b.b leftMiddleButton = new org.anddev.andengine.d.d.b.b.b(13, leftMiddleRegion);
		leftMiddleButton.a(25, screenHeight - 25 - leftBottomRegion.e() - 20 - leftMiddleRegion.e());
		mainMenuScene.b(leftMiddleButton);

		org.anddev.andengine.d.d.b.b.b leftTopButton = new org.anddev.andengine.d.d.b.b.b(14, leftTopRegion);
		leftTopButton.a(25, screenHeight - 25 - leftBottomRegion.e() - 20 - leftTopRegion.e() - 20 - leftMiddleRegion.e());
		mainMenuScene.b(leftTopButton);

		// Google Play buttons, placed next to the bottom left button
		signInButton = new org.anddev.andengine.d.d.b.b.b(12, signInRegion);
		signInButton.a(leftBottomRegion.d() + 25 + 20, leftBottomButton.o() + leftBottomButton.j() * 0.5f - signInRegion.e() * 0.5f);

		achievementsButton = new org.anddev.andengine.d.d.b.b.b(16, textureSource.a(2));
		achievementsButton.a(leftBottomRegion.d() + 25 + 20, leftBottomButton.j() * 0.5f + leftBottomButton.o() - textureSource.a(2).e() * 0.5f);

		leaderboardButton = new org.anddev.andengine.d.d.b.b.b(17, textureSource.a(4));
		leaderboardButton.a(achievementsButton.n() + achievementsButton.i() + 20, achievementsButton.o());

		// This activity receives item touches from the scene, so menu ids reach the callback
		// below.
		mainMenuScene.a((b_2) this);
		mainMenuScene.x();

		// Pause menu
		pauseScene = new org.anddev.andengine.d.d.b.a_2(camera);
		pauseScene.a(new org.anddev.andengine.d.d.b.a.c());

		dimRectangle = new org.anddev.andengine.d.c.b(0, 0, screenWidth, screenHeight);
		dimRectangle.a("rectangle");
		dimRectangle.b(0, 0, 0);
		dimRectangle.f(0.7f);
		pauseScene.b((c_2) dimRectangle);

		org.anddev.andengine.d.f.c pauseLabel = new org.anddev.andengine.d.f.c((screenWidth * 0.5f) - textureSource.a(13).d() * 0.5f,
				(screenHeight * 0.5f) - textureSource.a(11).e() * 0.5f + 42, textureSource.a(13));
		pauseScene.b((c_2) pauseLabel);

		org.anddev.andengine.d.d.b.b.b resumeButton = new org.anddev.andengine.d.d.b.b.b(1, textureSource.a(11));
		resumeButton.a((screenWidth * 0.5f) - textureSource.a(11).d() * 0.5f, (screenHeight * 0.5f) - textureSource.a(11).e() * 0.5f);
		pauseScene.b(resumeButton);

		org.anddev.andengine.d.d.b.b.b restartButton = new org.anddev.andengine.d.d.b.b.b(0, textureSource.a(9));
		restartButton.a(resumeButton.n() - 30 - textureSource.a(9).d(), (screenHeight * 0.5f) - textureSource.a(9).e() * 0.5f);
		pauseScene.b(restartButton);

		org.anddev.andengine.d.d.b.b.b menuButton = new org.anddev.andengine.d.d.b.b.b(2, textureSource.a(6));
		menuButton.a(resumeButton.n() + 30 + textureSource.a(11).d(), (screenHeight * 0.5f) - textureSource.a(6).e() * 0.5f);
		pauseScene.b(menuButton);

		// The pause scene is built now but shown only by onKeyDown or onGamePaused.
		pauseScene.c(false);
		pauseScene.a((b_2) this);
		pauseScene.x();
		pauseScene.I();

		// Game over screen
		gameOverScene = new org.anddev.andengine.d.d.b.a_2(camera);
		dimRectangle = new org.anddev.andengine.d.c.b(0, 0, screenWidth, screenHeight);
		dimRectangle.a("rectangle");
		dimRectangle.b(0, 0, 0);
		dimRectangle.f(0.7f);
		gameOverScene.b((c_2) dimRectangle);

		org.anddev.andengine.d.f.c gameOverLabel = new org.anddev.andengine.d.f.c((screenWidth * 0.5f) - textureSource.a(102).d() * 0.5f,
				(screenHeight * 0.5f) - textureSource.a(102).e() * 0.5f, textureSource.a(102));
		gameOverScene.b((c_2) gameOverLabel);
		gameOverScene.c(false);

		// Empty scene that the pause and result transitions pass to mainScene.
		sceneBackground = new org.anddev.andengine.d.d.b.a_2(camera);
		sceneBackground.c(false);

		// Tutorial shown on the first launch
		if (getPreference("first_time").equals("")) {
			tutorialScene = new org.anddev.andengine.d.d.b.a_2(camera);
			dimRectangle = new ExitHoldArea(this, 0, 0, screenWidth, screenHeight);
			dimRectangle.a("rectangle");
			dimRectangle.b(0, 0, 0);
			dimRectangle.f(0.7f);
			tutorialScene.b((c_2) dimRectangle);
			tutorialScene.a(dimRectangle);

			org.anddev.andengine.d.f.c helpImage = new org.anddev.andengine.d.f.c((screenWidth * 0.5f) - helpSprite.d() * 0.5f,
					(screenHeight * 0.5f) - helpSprite.e() * 0.5f, helpSprite);
			tutorialScene.b((c_2) helpImage);
			tutorialScene.c(false);
		}

		// Ten regions per digit set, in array order; the score and bone counters use scoreDigits,
		// the rocket counter countTextures and the result screen digitTextures.
		org.anddev.andengine.opengl.c.d.b[] scoreDigits = {textureSource.a(58), textureSource.a(59), textureSource.a(60),
				textureSource.a(61), textureSource.a(62), textureSource.a(63), textureSource.a(64), textureSource.a(65),
				textureSource.a(66), textureSource.a(67)};

		countTextures = new org.anddev.andengine.opengl.c.d.b[10];
		countTextures[0] = textureSource.a(79);
		countTextures[1] = textureSource.a(80);
		countTextures[2] = textureSource.a(81);
		countTextures[3] = textureSource.a(82);
		countTextures[4] = textureSource.a(83);
		countTextures[5] = textureSource.a(84);
		countTextures[6] = textureSource.a(85);
		countTextures[7] = textureSource.a(86);
		countTextures[8] = textureSource.a(87);
		countTextures[9] = textureSource.a(88);

		digitTextures = new org.anddev.andengine.opengl.c.d.b[10];
		digitTextures[0] = textureSource.a(17);
		digitTextures[1] = textureSource.a(18);
		digitTextures[2] = textureSource.a(19);
		digitTextures[3] = textureSource.a(20);
		digitTextures[4] = textureSource.a(21);
		digitTextures[5] = textureSource.a(22);
		digitTextures[6] = textureSource.a(23);
		digitTextures[7] = textureSource.a(24);
		digitTextures[8] = textureSource.a(25);
		digitTextures[9] = textureSource.a(26);

		// The score counter sits near the top left, while koskeNumber ends 19 pixels left of the
		// counter icon and grows right to left.
		scoreCounter = new NumberDisplay(this, scoreDigits, 1);
		scoreCounter.setPosition(72, 19);
		scoreCounter.spacing = -4f;

		koskeNumber = new NumberDisplay(this, scoreDigits, 1);
		koskeNumber.setPosition(screenWidth - 19 - counterIconRegion.d() - 19, 19);
		koskeNumber.setRightToLeft(true);
		koskeNumber.spacing = -4f;

		// HUD and cloud sprites are created once here; loadLevel removes and re-adds them around
		// each level.
		hudSprite = new HudSprite(this, 0, 0, textureSource.a(74));
		cloudSprite = new CloudSprite(this, 10, screenHeight - 10 - textureSource.a(31).e(), textureSource.a(31));
		cloudSprite.c(0.8f);

		overlay = new FadeRectangle(0, 0, screenWidth, screenHeight, this);
		overlay.b(1, 1, 1);
		overlay.b(120);
	}

	/**
	 * Handles back and menu keys: during a level they open the pause scene, or run ResetRunnable
	 * when mainScene.E() is true; outside a level back closes the app from the main menu, returns
	 * to the menu from results, and steps back from the level and pas selection scenes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first branch skips the two selection scenes, which are handled by the two branches
		// after it.
		if ((keyCode == android.view.KeyEvent.KEYCODE_MENU || keyCode == android.view.KeyEvent.KEYCODE_BACK)
				&& event.getAction() == android.view.KeyEvent.ACTION_DOWN
				&& lastBackPressTime + 300 < event.getDownTime()
				&& !(levelScene != null && levelScene.D())
				&& !(pasScene != null && pasScene.D())) {

			lastBackPressTime = event.getDownTime();

			// While a level is running the menu key acts like back.
			if (levelRunning) {

				if (mainScene.E()) {

					runOnUpdateThread(new ResetRunnable(this));

				} else if (busy == false && finishing == false) {

					// Pause the level
					mainScene.a(sceneBackground, false, true, true);
					camera.k().a(pauseScene, false, true, true);
					pauseScene.c = false;
					paused = true;
				}

			} else {
				// Go back to main menu
				if (keyCode == android.view.KeyEvent.KEYCODE_BACK
						&& mainMenuScene != null && mainMenuScene.D()) {
					// System.exit ends the process after finish, so nothing runs after it.
					finish();
					System.exit(0);
				} else if (keyCode == android.view.KeyEvent.KEYCODE_BACK
						&& resultScene != null && resultScene.D()) {
					showMenu();
				}

			}

			return true;

		} else if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && (event.getAction() == android.view.KeyEvent.ACTION_DOWN)
						 && (levelScene != null && levelScene.D())) {
			showMenu();
			return true;
		} else if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && (event.getAction() == android.view.KeyEvent.ACTION_DOWN)
				 && (pasScene != null && pasScene.D())) {
			// Back from pas selection returns to the level selection scene, which showLevelSelection
			// builds.
			showLevelSelection();
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Menu-item callback for every scene that registers this activity; the two selection scenes
	 * hand taps to their own classes, and any other scene plays a click, scales the item up and
	 * back in two 0.05 steps, and dispatches on the item id.
	 */
	@Override
	public final boolean a(org.anddev.andengine.d.d.b.a_2 scn, org.anddev.andengine.d.d.b.b.a item) {
		// Called when an item of a menu has been touched
		boolean handled = true;
		// The switch sits inside the else branch, so ids from the two selection scenes never reach
		// it.
		if (scn == levelScene) {
			((GameScene) scn).onButtonTap(item);
		} else if (scn == pasScene) {
			((ShopScene) scn).onItemTapped(item);
		} else {
			soundBank.switchSound.play();

			item.a(new org.anddev.andengine.d.a.j(new org.anddev.andengine.d.a.i(
					0.05f, 1, 1.2f), new org.anddev.andengine.d.a.i(0.05f,
					1.2f, 1)));

		// Ids map to the buttons created in createMenuScenes and showResultScreen; an unknown id
		// returns false so the event is reported as not handled.
		switch (item.b()) {
		case 0:
			pauseScene.a(restartButtonTimer);
			break;
		case 1:
			pauseScene.a(resumeButtonTimer);
			break;
		case 2:
			pauseScene.a(pauseMenuButtonTimer);
			break;
		case 3:
			mainMenuScene.a(playButtonTimer);
			break;
		// Ids 4 and 15 both send handler message arg2 = 5.
		case 4: {
			Message message = handler.obtainMessage();
			message.arg2 = 5;
			handler.sendMessage(message);
			break;
		}
		case 5:
			mainMenuScene.a(extraButtonTimer);
			break;
		case 6:
			resultScene.a(resultMenuButtonTimer);
			break;
		case 7:
			resultScene.a(retryButtonTimer);
			break;
		case 8:
			resultScene.a(nextLevelButtonTimer);
			break;
		case 9:
			mainMenuScene.a(topThirdButtonTimer);
			break;
		case 10:
			mainMenuScene.a(topSecondButtonTimer);
			break;
		case 11:
			mainMenuScene.a(topFirstButtonTimer);
			break;
		case 12:
			mainMenuScene.a(signInButtonTimer);
			break;
		case 13:
			mainMenuScene.a(leftMiddleButtonTimer);
			break;
		case 14:
			mainMenuScene.a(leftTopButtonTimer);
			break;
		case 15: {
			Message message = handler.obtainMessage();
			message.arg2 = 5;
			handler.sendMessage(message);
			break;
		}
		case 16:
			mainMenuScene.a(achievementsButtonTimer);
			break;
		case 17:
			mainMenuScene.a(leaderboardButtonTimer);
			break;
		default:
			handled = false;
			break;
		}

		}
		return handled;
	}

	/**
	 * Scene touch callback: records the x position when the player follows touch, then passes the
	 * underlying MotionEvent to the gesture detector so onDown and onScroll run.
	 */
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent) {
		if(player!=null&&player.followsTouch) {
			touchX = touchEvent.c();
		}
		return gestureDetector.onTouchEvent(touchEvent.g());
	}

	/**
	 * Calls three methods on the shared mainScene before finishing the activity.
	 */
	@Override
	public void onDestroy() {
		mainScene.w();
		mainScene.y();
		mainScene.G();
		finish();
		super.onDestroy();
	}

	/**
	 * hud is static and is replaced with a new one each time the activity is created.
	 */
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		hud = new org.anddev.andengine.c.a.a.a();

		super.onCreate(pSavedInstanceState);
	}

	/**
	 * Re-registers the accelerometer, checks Google Play Services, restarts music if enabled and
	 * reads the current display rotation.
	 */
	@Override
	public void onResume() {

		// Sets a static flag on GameOverSceneRunnable before any other resume work.
		GameOverSceneRunnable.resumed = true;

		super.onResume();
		// The manager is stored in the condition; the first accelerometer is used, and without one
		// no listener is registered and tilt keeps its last value.
		if ((sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			accelerometer = sensorManager.getSensorList(
					Sensor.TYPE_ACCELEROMETER).get(0);
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}

		// Make sure Google Play Services are installed and loaded
		int apiAvailability = com.google.android.gms.common.d
				.a(this);
		// Zero is the success code; a nonzero code either shows the library's dialog, whose result
		// returns as request 1001, or shows a toast and finishes.
		if (apiAvailability != 0) {
			if (com.google.android.gms.common.d.a(apiAvailability)) {

				// Show info dialog about missing component
				Dialog dialog = com.google.android.gms.common.d.a(apiAvailability, this, 1001);
				dialog.show();

			} else {
				// Google Play is not usable, display a message to the user
				Toast.makeText(this, "Google Play Services ne može da se koristi na ovom uređaju.", Toast.LENGTH_LONG).show();
				finish();
			}

		} else {
			// Google Play services are up to date.
			runOnUpdateThread(new ButtonVisibilityUpdater(this));
		}

		// ready is set on every resume, whatever the Play Services result was.
		ready = true;


		if (bgMusic != null && musicEnabled == true)
			bgMusic.start();

		// Rotation is re-read because the display may have turned while paused; onSensorChanged
		// indexes gravityTable with it.
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		rotation = display.getRotation();
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		// Only request 1001, from the Play Services dialog in onResume, is handled here; any other
		// code goes to the superclass.
		switch (requestCode) {

		// Result of the Google Play Services dialog
		case 1001:

			// Dismissing the Play Services dialog closes the game.
			if (responseCode == RESULT_CANCELED) {
				Toast.makeText(this, "Google Play Services nije instaliran.", Toast.LENGTH_SHORT).show();
				finish();
			}

			break;
		default:
			super.onActivityResult(requestCode, responseCode, intent);
		}
	}

	/**
	 * Stops sensor updates and pauses music; the music is started again in onResume only when
	 * music is enabled.
	 */
	@Override
	public void onPause() {

		super.onPause();

		sensorManager.unregisterListener(this);

		if (bgMusic != null)
			bgMusic.pause();

	}

	/**
	 * Auto-pause: this fires only during a running, unpaused level after at least two level
	 * ticks, then defers to the superclass.
	 */
	@Override
	public final void onGamePaused() {
		// Pauses the level the same way the back key does, also stopping the run sound.
		if (levelRunning && paused == false && levelTicks >= 2) {
			soundBank.runSound.b();
			mainScene.x();
			paused = true;
			mainScene.a(sceneBackground, false, true, true);
			camera.k().a(pauseScene, false, true, true);
			pauseScene.c = false;
		}
		super.onGamePaused();
	}

	/**
	 * Shows the fixed layout behind the main menu: three rows each of platforma1 and platforma2
	 * and eight animated bones; the platform pools exist only after loadLevel has created them.
	 */
	private void spawnPlatforms(){
		camera.b(1f);
		isLevelActive=true;
		levelIndex=0;

		// Spawn platforms
		for(int i=0;i<3;i++){

			// Rows are placed at the right edge at heights 145, 165, 185 for platforma1 and 145,
			// 160, 175 for platforma2.
			PooledSprite p1 = platformSprites.get("platforma1").c();
			p1.d(0f);
			p1.a(screenWidth - p1.i(), i * 20 + 145);
			if(!p1.l())mainScene.b((c_2) p1);


			PooledSprite p2 = platformSprites.get("platforma2").c();
			p2.d(0f);
			p2.a(screenWidth - p2.i(), i * 15 + 145);
			if(!p2.l())mainScene.b((c_2) p2);


		}

		// Spawn bones that float up and down and spin
		for(int i=0;i<8;i++){

			// Bones line up at the right edge from y = 100 down in steps of 20, to y = 240 for the
			// eighth.
			PooledSprite p2 = platformSprites.get("koska").c();
			p2.d(0f);
			// One random value r sets both animations: each half of the first pair takes 1 + 5r
			// and the second takes r + 1, so r = 0.4 gives 3 and 1.4.
			float random = (float)Math.random();
			p2.a(Math.round(screenWidth - p2.i()), i * 20 + 100);
			p2.a(new org.anddev.andengine.d.a.e(new org.anddev.andengine.d.a.j(new org.anddev.andengine.d.a.g(1+5*random, 20, 150, org.anddev.andengine.g.a.a.c.a()), new org.anddev.andengine.d.a.g(1+5*random, 150, 20, org.anddev.andengine.g.a.a.c.a()))));
			p2.a(new org.anddev.andengine.d.a.e(new org.anddev.andengine.d.a.h(random+1, 360, 0)));

			if(!p2.l())mainScene.b((c_2) p2);
		}
	}

	/**
	 * Hit handling is posted to the update thread rather than run on the calling thread.
	 */
	public final void onEnemyHit(PooledSprite s) {
		runOnUpdateThread(new SpriteRemoveRunnable(this,s));
	}

	public final void onProjectileHit(PooledSprite d) {
		runOnUpdateThread(new ProjectileRemoveRunnable(this, d));
	}

	/**
	 * startGame and showMenu only post runnables, so the change happens on a later update-thread
	 * pass.
	 */
	void startGame(boolean play) {
		runOnUpdateThread(new LevelStartRunnable(this, play));
	}

	final void showMenu() {
		runOnUpdateThread(new MenuSceneSetupRunnable(this));
	}

	/**
	 * Clears pasScene before building the level scene, so only one of the two selection scenes is
	 * non-null at a time.
	 */
	final void showLevelSelection() {

		pasScene = null;
		levelScene = new GameScene(this, camera);
		runOnUpdateThread(new PauseSceneRunnable(this));

	}

	/**
	 * Builds the pas selection scene and clears levelScene, the mirror of showLevelSelection.
	 */
	final void showPasSelection() {
		levelScene = null;
		pasScene = new ShopScene(this, camera);
		runOnUpdateThread(new GameOverSceneRunnable(this));
	}

	/**
	 * Builds resultScene after a level: saves the bone total and reports it to Play Games, shows
	 * score, best score and earned points, saves a new hiscore, unlocks the next level on success,
	 * adds the earned points to bonusPoints and adds navigation buttons.
	 */
	private void showResultScreen(boolean success) {

		resultScene = new org.anddev.andengine.d.d.b.a_2(camera);
		resultScene.a(new org.anddev.andengine.d.d.b.a.c());

		dimRectangle = new org.anddev.andengine.d.c.b(0, 0, screenWidth, screenHeight);
		dimRectangle.a("rectangle");
		dimRectangle.b(0, 0, 0);
		dimRectangle.f(0.7f);
		resultScene.b((c_2) dimRectangle);


		// The stored total is read before the new one is saved, so coinsDiff is the amount gained
		// since the last save.
		long coinsOld = Integer.parseInt(getPreference("koske_total"));
		long coinsDiff = totalKoske - coinsOld;
		savePreference("koske_total", ""+totalKoske);

		// If user has collected some bones in this level
		try {
            // Example: stored 120 and totalKoske 170 give coinsDiff 50, and each of the five
            // achievements is incremented by 50; any exception from these calls is ignored and the
            // result screen is still built.
            if(coinsDiff > 0 && getGameHelper().b()) {
				getGameHelper().a(getString(R.string.achievement_100_koski), (int) coinsDiff);
				getGameHelper().a(getString(R.string.achievement_500_koski), (int) coinsDiff);
				getGameHelper().a(getString(R.string.achievement_1000_koski), (int) coinsDiff);
				getGameHelper().a(getString(R.string.achievement_5000_koski), (int) coinsDiff);
				getGameHelper().a(getString(R.string.achievement_10000_koski), (int) coinsDiff);
            }

			// Submit the total to the leaderboard
			if (totalKoske > 0 && getGameHelper().b()) {
				// The whole total is submitted to the leaderboard, not just this level's gain.
				getGameHelper().a(getString(R.string.leaderboard_sakupljene_koske), totalKoske);
			}
		} catch (Exception e) {

		}

		// Half the size difference between the two title regions; the success title is raised by
		// it so both titles share a center line at y = 64 plus half the failure title's e() value.
		float diff = 0.5f * Math.abs(textureSource.a(102).e()
				- textureSource.a(5).e());
		org.anddev.andengine.d.f.c title;
		if(success)
			title = new org.anddev.andengine.d.f.c((screenWidth * 0.5f)
					- (textureSource.a(5).d() * 0.5f), 64 - diff, textureSource.a(5));
		else
			title = new org.anddev.andengine.d.f.c((screenWidth * 0.5f)
					- (textureSource.a(102).d() * 0.5f), 64, textureSource.a(102));

		resultScene.b((c_2) title);

		// Level results include the score, the best score and the earned points
		NumberDisplay level_score = new NumberDisplay(this,digitTextures, 0);
		level_score.setVisible(true);
		level_score.attachTo(resultScene);
		level_score.setPosition((screenWidth * 0.5f)+5, title.o()+40+title.j());
		level_score.spacing=2;
		level_score.setText("" + score);

		org.anddev.andengine.d.f.c level_score_label = new org.anddev.andengine.d.f.c((screenWidth * 0.5f)
				- textureSource.a(12).d()-5, level_score.getY()+level_score.getHeight()-textureSource.a(12).e(), textureSource.a(12));
		resultScene.b((c_2) level_score_label);

		NumberDisplay hiscore = new NumberDisplay(this,digitTextures, 0);
		hiscore.setVisible(true);
		hiscore.attachTo(resultScene);
		hiscore.setPosition((screenWidth * 0.5f)+5, level_score.getY()+15+level_score.getHeight());
		hiscore.spacing=2;

		// The best-score display shows the larger of the two; an equal score shows the old value
		// and is neither marked nor saved.
		if(score>hiScore) {
			hiscore.setText(""+score);
		} else {
			hiscore.setText(""+hiScore);
		}

		org.anddev.andengine.d.f.c highscore_label = new org.anddev.andengine.d.f.c((screenWidth * 0.5f)
				- textureSource.a(3).d()-5, hiscore.getY()+hiscore.getHeight()-textureSource.a(3).e()+4, textureSource.a(3));

		resultScene.b((c_2) highscore_label);

		org.anddev.andengine.d.f.c newBestScore = new org.anddev.andengine.d.f.c(hiscore.getX()+hiscore.getWidth()+5, hiscore.getY()+hiscore.getHeight()*0.5f-textureSource.a(7).e()*0.5f, textureSource.a(7));
		if(score>hiScore) {
			resultScene.b((c_2) newBestScore);
		}

		// The key is the level number followed by _hiscore, the same key loadLevel reads.
		if(score>hiScore) {
			savePreference(currentLevel+"_hiscore", ""+score);
		}

		if (success) {
			// If user completed level successfully unlock the next one
			int nextLevel = currentLevel + 1;
			// Level 20 passes currentLevel + 1 = 21, above maxLevel, so nothing is unlocked.
			if(nextLevel <= maxLevel) {
				unlockedLevels.add(nextLevel);
				savePreference("UL", getPreference("UL")+","+nextLevel);
			}
		}

		// score / 1000 is integer division before the floor; a score of 2750 gives 2, so 20
		// points.
		levelPoints = (int) Math.floor(score/ 1000) * 10;

		levelPoints = levelPoints + levelBonus;

		// Earned points are added to the running bonusPoints and saved right away, on success and
		// failure alike.
		bonusPoints = bonusPoints + levelPoints;
		savePreference("BP", "" + bonusPoints);
		NumberDisplay total_coins = new NumberDisplay(this,digitTextures, 0);
		total_coins.setVisible(true);
		total_coins.attachTo(resultScene);
		total_coins.setPosition((screenWidth*0.5f)+5, hiscore.getY()+15+hiscore.getHeight());
		total_coins.spacing=2;
		total_coins.setText(""+levelPoints);
		org.anddev.andengine.d.f.c total_coins_label = new org.anddev.andengine.d.f.c((screenWidth * 0.5f)
				- textureSource.a(0).d()-5, total_coins.getY()+total_coins.getHeight()*0.5f-textureSource.a(0).e()*0.5f, textureSource.a(0));
		resultScene.b((c_2) total_coins_label);

		org.anddev.andengine.d.f.c fbLabel = new org.anddev.andengine.d.f.c((screenWidth * 0.5f)
				- (textureSource.a(13).d() * 0.5f), total_coins.getY()
				+ total_coins.getHeight() + 82, textureSource.a(13));
		resultScene.b((c_2) fbLabel);

		// Success gives next, retry and menu buttons (ids 8, 7, 6); failure gives try again, back
		// to levels and menu (ids 7, 15, 6), matched by the menu-item callback.
		if (success == true) {

			// Buttons for navigating levels
			org.anddev.andengine.d.d.b.b.b nextLevelButton = new org.anddev.andengine.d.d.b.b.b(8, textureSource.a(8));
			nextLevelButton.a((screenWidth * 0.5f) - (textureSource.a(8).d() * 0.5f), total_coins.getHeight()+total_coins.getY()+40);
			resultScene.b(nextLevelButton);

			org.anddev.andengine.d.d.b.b.b retryButton = new org.anddev.andengine.d.d.b.b.b(7, textureSource.a(9));
			retryButton.a(nextLevelButton.n() - 30 - textureSource.a(9).d(), nextLevelButton.o()+nextLevelButton.j()*0.5f-textureSource.a(9).e()*0.5f);
			resultScene.b(retryButton);

			org.anddev.andengine.d.d.b.b.b menuButton = new org.anddev.andengine.d.d.b.b.b(6, textureSource.a(6));
			menuButton.a(nextLevelButton.n() + nextLevelButton.i() + 30, nextLevelButton.j()*0.5f+nextLevelButton.o()-textureSource.a(6).e()*0.5f);

			resultScene.b(menuButton);

		} else {

			org.anddev.andengine.d.d.b.b.b tryAgain = new org.anddev.andengine.d.d.b.b.b(7, textureSource.a(10));
			tryAgain.a((screenWidth * 0.5f) - (textureSource.a(10).d() * 0.5f), total_coins.getHeight()+total_coins.getY()+40);
			resultScene.b(tryAgain);

			org.anddev.andengine.d.d.b.b.b back_to_levels2 = new org.anddev.andengine.d.d.b.b.b(15, textureSource.a(52));
			back_to_levels2.a(tryAgain.n() - 30 - textureSource.a(52).d(), tryAgain.o()+tryAgain.j()*0.5f-textureSource.a(52).e()*0.5f);
			resultScene.b(back_to_levels2);

			org.anddev.andengine.d.d.b.b.b menuButton2 = new org.anddev.andengine.d.d.b.b.b(6, textureSource.a(6));

			menuButton2.a(tryAgain.n() + tryAgain.i() + 30, tryAgain.j()*0.5f+tryAgain.o()-menuButton2.j()*0.5f);

			resultScene.b(menuButton2);

		}
		// resultScene is returned built but not shown; levelSucceeded and levelFailed show it.
		resultScene.c(false);

		resultScene.a((b_2) this);
		resultScene.x();
	}

	/**
	 * Prepares level `level`: swaps per-group and per-pas textures when needed, resets level
	 * state, builds the background and player, then either shows the menu-backdrop layout or, when
	 * behindMenu is false, attaches the HUD, reads the level JSON into SpawnQueue and starts the
	 * spawn timers.
	 */
	final void loadLevel(int level, boolean behindMenu) {

		heightLimit = 1150f;
		if(level==17||level==18||level==19||level==20) {
			heightLimit = 650f;
		}

		// Adds a fresh update handler for this level.
		mainScene.a(new GameUpdateHandler(this));

		// Both timers are created for each level and stored in fields; this method does not
		// register them.
		delayTimer = new org.anddev.andengine.c.b.c.b(2f, false, new FirstTimeListener(this));
		shortDelayTimer = new org.anddev.andengine.c.b.c.b(1f, false, new ShortDelayCallback(this));

		// Free up memory and destroy previous configuration
		camera.k().a(hudSprite);
		// hudSprite and cloudSprite are handed back to the camera here and re-added below only
		// when the level is not behind the menu.
		camera.k().a(cloudSprite);

		// The previous menu background atlas is unloaded before both references are dropped.
		gameEngine.d().b(backgroundAtlas);

		backgroundRegion = null;
		backgroundAtlas = null;

		// Textures are shared by each group of levels
		int group = (int) Math.ceil(level*1f/levelsPerPage);
		// Example: with 4 levels per group, level 5 gives ceil(1.25) = 2 and level 20 gives 5;
		// levels in one group share atlases, so moving within a group skips this block.
		if (loadedGroup != group) {
			// Pack A holds the platform, decoration and enemy regions; pack B holds the background
			// layers.
			org.anddev.andengine.e.a.a.a.a.a.h regionsA = null;
			try {
				org.anddev.andengine.e.a.a.a.a.a.a_2 pack = (new org.anddev.andengine.e.a.a.a.a.a.b(this, "gfx/",true)).a(this,"textureA"+group+".xml");

				org.anddev.andengine.opengl.c.a_2 atlas = pack.a();
				regionsA = pack.b();
				gameEngine.d().a(atlas);

			} catch (org.anddev.andengine.e.a.a.a.a.a.a.a e1) {
				org.anddev.andengine.g.b_2.a(e1);

			}
			org.anddev.andengine.e.a.a.a.a.a.h regionsB = null;

			try {
				org.anddev.andengine.e.a.a.a.a.a.a_2 pack = (new org.anddev.andengine.e.a.a.a.a.a.b(this, "gfx/",true)).a(this,"textureB"+group+".xml");

				org.anddev.andengine.opengl.c.a_2 atlas = pack.a();
				regionsB = pack.b();
				gameEngine.d().a(atlas);

			} catch (org.anddev.andengine.e.a.a.a.a.a.a.a e1) {
				org.anddev.andengine.g.b_2.a(e1);

			}

			// These fixed indexes give each region's position in pack A and pack B; each texture
			// file must list its regions in the same order.
			PlatformAtlasIndexes platformIndexes = new PlatformAtlasIndexes(this);
			BackgroundAtlasIndexes backgroundIndexes = new BackgroundAtlasIndexes(this);

			platformIndexes.flyingEnemy1 = 0;
			platformIndexes.flyingEnemy2 = 1;
			platformIndexes.groundEnemy1 = 2;
			platformIndexes.groundEnemy2 = 3;
			platformIndexes.platform1 = 4;
			platformIndexes.platform2 = 5;
			platformIndexes.platform3 = 6;
			platformIndexes.decorTop1 = 12;
			platformIndexes.decorTop2 = 13;
			platformIndexes.decorTop3 = 14;
			platformIndexes.decorTop4 = 15;
			platformIndexes.decorTop5 = 16;
			platformIndexes.decorBottom1 = 7;
			platformIndexes.decorBottom2 = 8;
			platformIndexes.decorBottom3 = 9;
			platformIndexes.decorBottom4 = 10;
			platformIndexes.decorBottom5 = 11;

			backgroundIndexes.sky = 0;
			backgroundIndexes.nearLayer = 1;
			backgroundIndexes.farLayer = 2;

			platformRegion1 = regionsA.a(platformIndexes.platform1);
			platformRegion2 = regionsA.a(platformIndexes.platform2);
			platformRegion3 = regionsA.a(platformIndexes.platform3);
			// Pools keyed by name are replaced for each group, so spawnPlatforms and SpawnQueue
			// use the current group's regions.
			platformSprites.put("platforma1", new SpritePool(platformRegion1, this, "platforma1",50,20));
			platformSprites.put("platforma2", new SpritePool(platformRegion2, this, "platforma2",51,30));
			platformSprites.put("platforma3", new SpritePool(platformRegion3, this, "platforma3",52,20));

			decorTopRegion1 = regionsA.a(platformIndexes.decorTop1);
			decorTopRegion2 = regionsA.a(platformIndexes.decorTop2);
			decorTopRegion3 = regionsA.a(platformIndexes.decorTop3);
			decorTopRegion4 = regionsA.a(platformIndexes.decorTop4);
			decorTopRegion5 = regionsA.a(platformIndexes.decorTop5);
			platformSprites.put("platforma_dekor_gore1", new SpritePool(decorTopRegion1, this, "dekor_gore1",40,10));
			platformSprites.put("platforma_dekor_gore2", new SpritePool(decorTopRegion2, this, "dekor_gore2",40,10));
			platformSprites.put("platforma_dekor_gore3", new SpritePool(decorTopRegion3, this, "dekor_gore3",40,10));
			platformSprites.put("platforma_dekor_gore4", new SpritePool(decorTopRegion4, this, "dekor_gore4",40,10));
			platformSprites.put("platforma_dekor_gore5", new SpritePool(decorTopRegion5, this, "dekor_gore5",40,10));

			decorBottomRegion1 = regionsA.a(platformIndexes.decorBottom1);
			decorBottomRegion2 = regionsA.a(platformIndexes.decorBottom2);
			decorBottomRegion3 = regionsA.a(platformIndexes.decorBottom3);
			decorBottomRegion4 = regionsA.a(platformIndexes.decorBottom4);
			decorBottomRegion5 = regionsA.a(platformIndexes.decorBottom5);
			platformSprites.put("platforma_dekor_dole1", new SpritePool(decorBottomRegion1, this, "dekor_dole1",40,10));
			platformSprites.put("platforma_dekor_dole2", new SpritePool(decorBottomRegion2, this, "dekor_dole2",40,10));
			platformSprites.put("platforma_dekor_dole3", new SpritePool(decorBottomRegion3, this, "dekor_dole3",40,10));
			platformSprites.put("platforma_dekor_dole4", new SpritePool(decorBottomRegion4, this, "dekor_dole4",40,10));
			platformSprites.put("platforma_dekor_dole5", new SpritePool(decorBottomRegion5, this, "dekor_dole5",40,10));

			// Enemy spawn distances shrink with each group of levels
			float slope = (-2250)/(pageCount-1);
			// -2250 / 4 is integer division and gives -562, so offset = round(-562 * group +
			// 3562): group 1 gives 3000 and group 5 gives 752.
			int offset = Math.round(slope*group + (3000 - slope));

			// Flying enemies use a 4 by 1 frame grid and the shrinking offset above.
			flyingAtlas1 = regionsA.a(0).h();
			flyingRegion1 = org.anddev.andengine.opengl.c.a.a.b.a(flyingAtlas1, regionsA.b(0), 4, 1);
			enemySprites.put("enemy_flying1",new SpritePool(flyingRegion1, this,
					"enemy_flying1", 80,offset));
            flyingAtlas2 = regionsA.a(platformIndexes.flyingEnemy2).h();
			flyingRegion2 = org.anddev.andengine.opengl.c.a.a.b.a(flyingAtlas2, regionsA.b(platformIndexes.flyingEnemy2), 4, 1);
			enemySprites.put("enemy_flying2",new SpritePool(flyingRegion2, this,
					"enemy_flying2", 80,offset));

            float slope2 = -1500/(pageCount-1);
            // -1500/4 divides exactly to -375. The offset is round(-375*group + 2375): group 1 gives
            // 2000 and group 5 gives 500.
            int offset2 = Math.round(slope2*group + (2000 - slope2));

            groundAtlas1 = regionsA.a(platformIndexes.groundEnemy1).h();
			groundRegion1 = org.anddev.andengine.opengl.c.a.a.b.a(groundAtlas1, regionsA.b(platformIndexes.groundEnemy1), 4, 1);
			enemySprites.put("enemy_ground1",new SpritePool(groundRegion1, this,
					"enemy_ground1", 80,offset2));
            groundAtlas2 = regionsA.a(platformIndexes.groundEnemy2).h();
			groundRegion2 = org.anddev.andengine.opengl.c.a.a.b.a(groundAtlas2, regionsA.b(platformIndexes.groundEnemy2), 4, 1);
			enemySprites.put("enemy_ground2",new SpritePool(groundRegion2, this,
					"enemy_ground2", 80,offset2));

            // Only the far and near layers receive the value 2048.
            skyRegion = regionsB.a(0);

            farLayerRegion = regionsB.a(backgroundIndexes.farLayer);
			farLayerRegion.a(2048);

			nearLayerRegion = regionsB.a(backgroundIndexes.nearLayer);
			nearLayerRegion.a(2048);
		}

		// The selected pas type comes from the LSP preference, which a() creates on first run.
		String pasType = getPreference("LSP");

		// The pas atlas is reloaded only when the stored type differs from the last loaded one.
		if (!pasType.equals(loadedPas)) {

			// pasType must parse to one of the keys 1..6 that loadResources puts in platformOffsets
			// and platformBounds, so loadResources must have run first. pasWidth/pasHeight come from
			// platformOffsets and pasOffsetX/pasOffsetY from platformBounds.
			pasWidth = platformOffsets.get(Integer.parseInt(pasType))[0];
			pasHeight = platformOffsets.get(Integer.parseInt(pasType))[1];

			pasOffsetX = platformBounds.get(Integer.parseInt(pasType))[0];
			pasOffsetY = platformBounds.get(Integer.parseInt(pasType))[1];

			org.anddev.andengine.e.a.a.a.a.a.h pasRegions = null;
			try {
				org.anddev.andengine.e.a.a.a.a.a.a_2 pack = (new org.anddev.andengine.e.a.a.a.a.a.b(this, "gfx/", true)).a(this,"pas" + pasType + ".xml");

				org.anddev.andengine.opengl.c.a_2 atlas = pack.a();
				pasRegions = pack.b();

				gameEngine.d().a(atlas);

			} catch (org.anddev.andengine.e.a.a.a.a.a.a.a e1) {
				org.anddev.andengine.g.b_2.a(e1);
			}

			// The player sheet is cut into an 8 by 3 grid of frames.
			playerAtlas = pasRegions.a(0).h();
			playerRegion = org.anddev.andengine.opengl.c.a.a.b.a(playerAtlas, pasRegions.b(0), 8, 3);

		}
		// Both cache keys are recorded after loading, so a failure above still marks them as
		// loaded.
		loadedGroup = group;
		loadedPas = pasType;

		// Only levels in group 1 get the particle emitter, and a new one is attached on each call
		// for such a level.
		if (group==1) {

			// Particle effect for the first group of levels
			particleEmitter = new org.anddev.andengine.d.b.b_2(new org.anddev.andengine.d.b.a.d((screenWidth/2) + 228.57143f, -10 - (extendedHeight / 2 - screenHeight / 2), extendedWidth + 457.14285f, 10), 1.0f, 3.0f, 40, particleRegion);

			// With screenHeight 480 the emitter's y is -10 - (685.71 / 2 - 240) = about -112.86,
			// above the visible area.
			particleEmitter.b(500);

			particleEmitter.a(new org.anddev.andengine.d.b.b.f(-10, -20, 30, 50));

			particleEmitter.a(new org.anddev.andengine.d.b.b.e(0.5f, 1));

			particleEmitter.a(new org.anddev.andengine.d.b.c.a(1, 0, 0, 15));

			particleEmitter.a(new org.anddev.andengine.d.b.c.c(20, 20));

			particleEmitter.a(true);

			particleEmitter.c(true);

			particleEmitter.b();

			mainScene.b(particleEmitter);

		}

		// Resets every level state flag so that input handlers, onSensorChanged and onGamePaused() ignore the
		// level until it is started again.
		levelRunning = false;
		paused = false;
		isLevelActive = false;
		controlsEnabled = false;
		levelFinished = false;
		currentLevel = level;

		mainScene.c(true);

		// Code 4 goes to handler after the flags are reset.
		Message message = handler.obtainMessage();
		message.arg2 = 4;
		handler.sendMessage(message);

        spawnX = screenWidth*2f;

		score = 0;
		busy = false;
		finishing = false;
		levelBonus = 0;

		// Store level score
		hiScoreText = getPreference(level+"_hiscore");
		// A level without a saved best score starts from 0.
		if(hiScoreText.equals(""))
			hiScoreText="0";

		hiScore = Integer.parseInt(hiScoreText);

		// Any previous music player is released and dropped here, so onResume and onPause find no
		// player until another one is created.
		if (bgMusic != null) {
			bgMusic.pause();
			bgMusic.release();
			bgMusic = null;
		}

		scrollLimit = 0;

		// Layers are added from back to front: sky, far layer, then near layer.
		levelBackground = new ScrollingBackground(0, 0, 0, 6, this);

		LayerSprite sky = new LayerSprite(
				(screenWidth / 2) - skyRegion.d() / 2, 1, skyRegion);
		ScrollingLayer skyLayer = new ScrollingLayer(0,0,sky,this,levelBackground);
		levelBackground.a(skyLayer);
		sky.b(true);

		LayerSprite cloudLayer1 = new LayerSprite(
				(screenWidth / 2) - farLayerRegion.d() / 2, screenHeight - farLayerRegion.e() - 105, farLayerRegion);
		ScrollingLayer farLayer = new ScrollingLayer(-3.5f,0.5f,cloudLayer1,this,levelBackground);
		levelBackground.a(farLayer);

		LayerSprite mountain = new LayerSprite(
				(screenWidth / 2) - nearLayerRegion.d() / 2, screenHeight - nearLayerRegion.e() + 103, nearLayerRegion);
		ScrollingLayer nearLayer = new ScrollingLayer(-40f,1.0f,mountain,this,levelBackground);
		levelBackground.a(nearLayer);

		mainScene.c(levelBackground);


		// The player starts with its bottom 57 pixels above the screen bottom; onScroll uses the
		// same 57 to decide whether a dive is allowed.
		player = new Player(0, 0, playerRegion, this);
		player.a("player");
		player.a_(player.i()/2,player.j()/2);
		player.a(new long[] { 100, 100,100,100,100,100 }, 0, 5, true);
		// Example: screenWidth 853.33 puts the player's x at 503.33 - 350 = 153.33... corrected:
		// (853.33 / 2) - 350 = 76.67.
		player.a((screenWidth/2)-350, screenHeight - player.j()-57);
		player.b(110);
		mainScene.b((c_2) player);
		player.e();

		// Reset energy
		player.energy = 100;

		// The HUD sprites are attached only for a playable level, not for the menu backdrop.
		if(behindMenu==false) {

			camera.k().b((c_2) counterIcon);
			camera.k().b((c_2) hudSprite);
			camera.k().b((c_2) cloudSprite);

			scoreCounter.setText("0");

			// The counter starts at 100, the same value player.energy is reset to above.
			koskeNumber.setText("100");

			// Show the rockets button with the number of rockets left
			if (rocketCount > 0) {

				// The rocket button and its counter are created only when rocketCount is above
				// zero; with no rockets, rocketCountDisplay keeps whatever it held before.
				ufoSprite = new UfoTouchSprite(this,screenWidth - 10
						- textureSource.a(90).d(), screenHeight - 10
						- textureSource.a(90).e(), textureSource
						.a(90));

				ufoSprite.c(0.8f);
				rocketCountDisplay = new NumberDisplay(this,countTextures,100);
				rocketCountDisplay.spacing=-2;
				rocketCountDisplay.setRightToLeft(true);
				rocketCountDisplay.setPosition(ufoSprite.n()+49,ufoSprite.o()+47);

				camera.k().b((c_2) ufoSprite);
				camera.k().a(ufoSprite);

				rocketCountDisplay.setText(""+rocketCount);

			}

		}

		// Rotation is read again for the new level so tilt uses the current display orientation.
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();
		rotation = display.getRotation();

		// With behindMenu set, no level file is read, no HUD is attached and levelRunning stays false.
		// Only the fixed platform and bone layout from spawnPlatforms is shown.
		if(behindMenu){
			gameEngine.c(0L);

			// Only this branch calls spawnPlatforms, which needs the platform pools created by the
			// group loading above.
			spawnPlatforms();
		} else {


			try {

				// The stream is read to its end, whatever available() reports. Any failure here,
				// such as a missing file or bad JSON, is caught below, and the level still starts
				// with whatever elements were added.
				InputStream jsonStream = this.getClass().getResourceAsStream("/res/raw/"+"level"+level+".json");
				// Expected layout: a JSON array whose first object has an "elements" field
				// holding, as a string, an array of objects with "t", "x" and "y".
				java.io.ByteArrayOutputStream jsonBytes = new java.io.ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = jsonStream.read(b)) != -1) {
					jsonBytes.write(b, 0, n);
				}
				jsonStream.close();
				String jsonString = new String(jsonBytes.toByteArray());

				// Parse JSON data
				JSONArray jsonArray = new JSONArray(jsonString);

				JSONObject jsonObj = jsonArray.getJSONObject(0);

				JSONArray jsonArray2 = new JSONArray(jsonObj.getString("elements"));

				int count = jsonArray2.length();

				// Every SpawnQueue.add call is bracketed by clear and sort.
				SpawnQueue.clear();
				// Spawn all elements of the level
				for(int i=0;i<count;i++){
					JSONObject jsonObj2 = jsonArray2.getJSONObject(i);
					// "t" names the pool to spawn, such as enemy_flying1, and x and y are read as
					// doubles and narrowed to float.
					String t = jsonObj2.getString("t");
					float x = (float)jsonObj2.getDouble("x");
					float y = (float)jsonObj2.getDouble("y");

					if(t.startsWith("enemy_ground")){
						// Spawn ground enemies only half of the time
						if(Math.random()>0.5) {
							// Each ground enemy is kept when Math.random() is above 0.5, so a
							// level with 10 of them spawns about 5 on average.
							SpawnQueue.add(t, x, y,this);
						}
					} else {
						SpawnQueue.add(t, x, y,this);
					}


				}
				SpawnQueue.sort();

			} catch (Exception e) {

			}

			// The spawner runs every 1.5 and repeats for the whole level.
			org.anddev.andengine.c.b.c.b enemyTimer = new org.anddev.andengine.c.b.c.b(1.5f, true, new EnemySpawner(this));
			mainScene.a(enemyTimer);

			levelRunning = true;

			// PowerupSpawner receives the texture group, so powerups can differ per group.
			PowerupSpawner powerupSpawner = new PowerupSpawner(this,group);
			powerupSpawner.startSpawning();


		}

		// onGamePaused() pauses the level once levelTicks reaches 2, so the count restarts from zero for
		// every level.
		levelTicks = 0;
	}

	/**
	 * Every value is stored as a string in one private preference file; commit writes
	 * synchronously before returning.
	 */
	final void savePreference(String key, String value) {
		// Stores a value under preference indicated by key
		SharedPreferences sharedPreferences = getSharedPreferences(
				"com.weltelor.lajavko.prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	/**
	 * Returns an empty string for a missing key, the first-run case that a() and loadLevel test
	 * for.
	 */
	final String getPreference(String key) {
		// Reads the value stored under preference indicated by key
		SharedPreferences sharedPreferences = getSharedPreferences(
				"com.weltelor.lajavko.prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, "");
	}

	/**
	 * Ending a level is posted to the update thread with the success flag.
	 */
	void finishLevel(boolean success) {
		runOnUpdateThread(new LevelEndRunnable(this, success));
	}

	/**
	 * resultScene must be built by showResultScreen before the following calls use it, so the
	 * order here matters.
	 */
	final void levelSucceeded() {
		soundBank.successSound.play();
		showResultScreen(true);
		resultScene.I();
		mainScene.a(sceneBackground, false, true, true);
		camera.k().a(resultScene, false, true, true);
		resultScene.c = false;
		levelRunning = false;
	}

	/**
	 * Clears levelRunning first, so key, gesture and sensor input stops before the result screen
	 * is built.
	 */
	void levelFailed() {
		levelRunning = false;
		gameEngine.b(150L);
		showResultScreen(false);
		resultScene.I();
		mainScene.a(sceneBackground, false, true, true);
		camera.k().a(resultScene, false, true, true);
		resultScene.c = false;
	}

	/**
	 * Code 9 goes to handler.
	 */
	final void showPasDialog() {
		Message message = handler.obtainMessage();
		message.arg2 = 9;
		handler.sendMessage(message);
	}

	/**
	 * Only values 1 to 6 set a layout; any other index leaves the dialog's content as it was.
	 */
	final void showPasLayout(int index) {
		if(index==1){
			pasDialog.setContentView(R.layout.pas1);
		}

		if(index==2){
			pasDialog.setContentView(R.layout.pas2);
		}

		if(index==3){
			pasDialog.setContentView(R.layout.pas3);
		}

		if(index==4){
			pasDialog.setContentView(R.layout.pas4);
		}

		if(index==5){
			pasDialog.setContentView(R.layout.pas5);
		}

		if(index==6){
			pasDialog.setContentView(R.layout.pas6);
		}
	}

	/**
	 * Arms touchDown for the next scroll; returning false does not stop the gesture detector from
	 * reporting the scroll.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		touchDown = true;
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * Turns a swipe into a jump or dive: it needs a running, unfinished level with controls on, a
	 * movement over 20 pixels, no dive in progress and an armed touchDown; any exception is
	 * ignored.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		try {

			// Swipe up jumps, swipe down dives
			if (levelFinished == false && levelRunning == true && controlsEnabled == true && (FloatMath.sqrt(distanceX * distanceX + distanceY * distanceY) > 20f) && player.diving == false && touchDown == true) {

				// Disarming here means a long swipe acts once, not on every scroll event.
				touchDown = false;

				// Screen y grows downward, so a start y larger than the current y is an upward
				// swipe; example distanceX 12 and distanceY 16 give exactly 20, which does not
				// pass the 20 threshold.
				if (e1.getY() - e2.getY() > 0) {
					// Up swipe
					player.b();

				} else {
					// Swipe down

					if(player.o()+player.j()<screenHeight-57-5) {
						// A dive starts only when player.o() + player.j() is less than
						// screenHeight - 62, the 57 offset used in loadLevel plus 5.
						player.diving=true;
					}

				}

			}
		} catch (Exception e) {

		}

		// Returns true even when the swipe was ignored.
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * When any of the three dialogs closes, clears the c flag on the shown scene: the main menu if
	 * it is shown, otherwise any shown level, pas or result scene.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		if(mainMenuScene!=null&&mainMenuScene.D()) {
			mainMenuScene.c = false;
		} else {
			if (levelScene != null && levelScene.D()) {
				levelScene.c = false;
			}

			if (pasScene != null && pasScene.D()) {
				pasScene.c = false;
			}

			if (resultScene != null && resultScene.D()) {
				resultScene.c = false;
			}
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Example: rotation 1 picks row {-1, -1, 1, 0}, so roll is -values[1].
		int[] row = gravityTable[rotation];
		float factor = row[0];

		float roll = event.values[row[2]] * factor;

		if (levelRunning == true && paused == false) {

			// Continuing the example, values[1] = 2 gives roll -2 and tilt 2.8; outside a running,
			// unpaused level tilt keeps its last value.
			tilt = (-roll * 1.4f);

		}

	}

}
