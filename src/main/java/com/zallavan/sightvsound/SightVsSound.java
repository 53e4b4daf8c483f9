/*
 * Starts the game: create computes screen scale factors, builds the shared resource manager, skin,
 * camera and batch, shows the main menu and then signs in to the game services through the
 * platform-supplied NativeLibraryInterface unless the saved flag disables it. Static fields hold
 * state other screens read, and render clears to black each frame before delegating to the current
 * screen.
 */
package com.zallavan.sightvsound;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class SightVsSound extends Game {
	
	private Sprite sprite;
	
	public static long lastAd;
	public static final int SIGHT_MODE = 0;
	public static final int SOUND_MODE = 1;
	public OrthographicCamera camera;
	public static ResourceManager resourceManager;
	public static Skin uiSkin;
	/**
	 * Ratios of the real screen to the 1200x720 design size, set in create.
	 */
	public static  float scaleSprites, scaleX, scaleY; 
	
	private Texture texture;
	
	public SpriteBatch batch;
	public NativeLibraryInterface nativeLibrary;
	
	public SightVsSound(NativeLibraryInterface nli){
		nativeLibrary = nli;
	}
	
	@Override
	public void create () {	
		
		//scale sprites to fit different screen sizes
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		
		scaleX = w / 1200f;
		scaleY = h / 720f;
		
		// Example: a 1920x1080 screen gives scaleX 1.6 and scaleY 1.5, so scaleSprites is 1.5, the
		// smaller ratio, keeping scaled sprites within both dimensions.
		scaleSprites = Math.min(scaleX, scaleY);
		
	
		// Allows textures whose sides are not powers of two.
		Texture.setEnforcePotImages(false);
		resourceManager = new ResourceManager();
		
		lastAd = 0;
		
		uiSkin = new Skin(Gdx.files.internal("data/uiskin.json"));
		
		//setup camera
		camera = new OrthographicCamera(1200,720);
		
		batch = new SpriteBatch();
	
		Screen startScreen = new MainMenu(this);
		this.setScreen(startScreen);
		
		boolean autoSignIn = true;
		
		// A missing file is created holding false, so a first run signs in automatically and
		// SettingsScreen finds the file when it reads it.
		if(Gdx.files.local("autoSignInDisabled.txt").exists()){
			if(Boolean.parseBoolean(Gdx.files.local("autoSignInDisabled.txt").readString())){
				autoSignIn = false;
			}
			else{
				autoSignIn = true;
			}
		}
		else{
			Gdx.files.local("autoSignInDisabled.txt").writeString("false", false);
		}
		
		if(autoSignIn){
			// Runs after the main menu is already set as the current screen.
			nativeLibrary.signIn();
		}
		
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void render() {
		// Clears to transparent black each frame so the active screen draws onto an empty buffer.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		getScreen().render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
	
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		
	}
}
