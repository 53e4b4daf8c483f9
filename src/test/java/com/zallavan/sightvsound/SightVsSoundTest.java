/*
 * Runs the whole game headless. Before each test, the Gdx globals are swapped for proxies built by
 * fake, leftover local setting and score files are deleted, and a new services object is made.
 * start builds SightVsSound and renders one frame. touch and click send a down/up pair through
 * whatever input processor a screen last set, then render. Tests check the current screen, button
 * labels and visibility, the files written and what reached the services object.
 */
package com.zallavan.sightvsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the game as the desktop launcher joins it, on a 1200x720 screen with no real GL, and
 * touches the screens through the input processor they set, as a user's clicks arrive.
 */
public class SightVsSoundTest {
	
	GameServicesStandIn services;
	/**
	 * Filled by the proxy's setInputProcessor, so it always holds the processor most recently
	 * installed by a screen.
	 */
	InputProcessor input;
	SightVsSound game;
	
	@BeforeClass
	public static void loadNatives() {
		// Runs once per class; if the natives fail to load, Assume marks the tests skipped rather
		// than failed.
		try {
			GdxNativesLoader.load();
		}
		catch (Throwable e) {
			Assume.assumeNoException("libGDX 0.9.9's desktop natives load on x86/x86_64 only", e);
		}
	}
	
	@Before
	public void setUp() {
		// Graphics reports 1200x720, so stage viewports line up with the coordinates used by
		// touch.
		Gdx.graphics = fake(Graphics.class);
		Gdx.gl = Gdx.gl10 = fake(GL10.class);
		Gdx.input = fake(Input.class);
		Gdx.app = fake(Application.class);
		// The files are real, so local files are read and written on disk in the working
		// directory.
		Gdx.files = new LwjglFiles();
		// Deleting these gives each test no stored auto sign-in setting and no high scores.
		for (String name : new String[] {"autoSignInDisabled.txt", "sightHS.txt", "soundHS.txt"}) {
			Gdx.files.local(name).delete();
		}
		services = new GameServicesStandIn();
	}
	
	/** Answers as a 1200x720 window without GL20, keeps the input processor, else does nothing. */
	<T> T fake(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getWidth": return 1200;
				case "getHeight": return 720;
				case "setInputProcessor": input = (InputProcessor)args[0]; return null;
				case "getInputProcessor": return input;
			}
			// A primitive non-void return takes the default element of a one-element array, for
			// example false for a boolean or 0 for an int; object and void returns give null.
			Class<?> result = method.getReturnType();
			return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
		}));
	}
	
	void start() {
		game = new SightVsSound(services);
		// One render after create lets the first screen be set and drawn before any touch.
		game.create();
		game.render();
	}
	
	/** A touch at (x, y) of the 1200x720 space; the window's pixels run y down. */
	void touch(float x, float y) {
		// The y value is flipped, for example y=200 becomes pixel row 520; pointer 0 and button 0
		// stand for a left click.
		input.touchDown((int)x, 720 - (int)y, 0, 0);
		input.touchUp((int)x, 720 - (int)y, 0, 0);
		game.render();
	}
	
	void click(Actor actor) {
		// The actor's centre in stage coordinates; the SETTINGS button at (500, 310) sized 200x100
		// gives (600, 360).
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(middle.x, middle.y);
	}
	
	SettingsScreen openSettings() {
		start();
		// The cast holds only because start leaves MainMenu as the current screen.
		click(((MainMenu)game.getScreen()).settingsButton);
		return (SettingsScreen)game.getScreen();
	}
	
	String autoSignInDisabled() {
		// readString throws if the file is absent, so call this only after the game has written
		// it.
		return Gdx.files.local("autoSignInDisabled.txt").readString();
	}
	
	@Test
	public void startShowsMainMenuAndSignsInUnlessDisabled() {
		start();
		assertTrue(game.getScreen() instanceof MainMenu);
		assertEquals("false", autoSignInDisabled());
		assertTrue(services.isSignedIn());
		
		Gdx.files.local("autoSignInDisabled.txt").writeString("true", false);
		// A fresh services object keeps the sign-in from the first run from carrying over.
		services = new GameServicesStandIn();
		start();
		assertFalse(services.isSignedIn());
	}
	
	@Test
	public void settingsOpensFromMenuShowingSignInAndExitGoesBack() {
		SettingsScreen settings = openSettings();
		assertEquals("LOG OUT", settings.gameServiceLogButton.getText().toString());
		assertTrue(settings.submitSightScoreButton.isVisible());
		assertTrue(settings.submitSoundScoreButton.isVisible());
		// The managed mesh status is recorded here and compared after a full round trip away and
		// back.
		String meshes = Mesh.getManagedStatus();
		
		touch(100, 200); // EXIT
		assertTrue(game.getScreen() instanceof MainMenu);
		click(((MainMenu)game.getScreen()).settingsButton);
		assertTrue(game.getScreen() instanceof SettingsScreen);
		// each screen left behind has released its stage's batch
		assertEquals(meshes, Mesh.getManagedStatus());
	}
	
	@Test
	public void logButtonSignsInAndOut() {
		// Written before start, so the game does not sign in and the checkbox opens checked.
		Gdx.files.local("autoSignInDisabled.txt").writeString("true", false);
		SettingsScreen settings = openSettings();
		assertTrue(settings.disableGameServicesBox.isChecked());
		assertEquals("LOG IN", settings.gameServiceLogButton.getText().toString());
		assertFalse(settings.submitSightScoreButton.isVisible());
		assertFalse(settings.submitSoundScoreButton.isVisible());
		
		click(settings.gameServiceLogButton);
		assertTrue(services.isSignedIn());
		assertEquals("LOG OUT", settings.gameServiceLogButton.getText().toString());
		assertTrue(settings.submitSightScoreButton.isVisible());
		assertTrue(settings.submitSoundScoreButton.isVisible());
		
		click(settings.gameServiceLogButton);
		assertFalse(services.isSignedIn());
		assertEquals("LOG IN", settings.gameServiceLogButton.getText().toString());
		assertFalse(settings.submitSightScoreButton.isVisible());
		assertFalse(settings.submitSoundScoreButton.isVisible());
	}
	
	@Test
	public void sendButtonsSubmitTheScoreInTheirFile() {
		// The scores are written before the screen opens, so the send buttons read these values.
		Gdx.files.local("sightHS.txt").writeString("1234", false);
		Gdx.files.local("soundHS.txt").writeString("567", false);
		SettingsScreen settings = openSettings();
		
		click(settings.submitSightScoreButton);
		assertEquals(Integer.valueOf(1234), services.sightScore);
		// Sending the sight score leaves the sound leaderboard untouched.
		assertNull(services.soundScore);
		
		click(settings.submitSoundScoreButton);
		assertEquals(Integer.valueOf(567), services.soundScore);
	}
	
	@Test
	public void checkboxStoresTheAutoLoginSetting() {
		SettingsScreen settings = openSettings();
		assertFalse(settings.disableGameServicesBox.isChecked());
		
		click(settings.disableGameServicesBox);
		assertEquals("true", autoSignInDisabled());
		click(settings.disableGameServicesBox);
		assertEquals("false", autoSignInDisabled());
	}
	
	@Test
	public void attributionsSitInTheTopRightCorner() {
		Label attributions = null;
		// The last Label found among the stage's actors wins.
		for (Actor actor : openSettings().stage.getActors()) {
			if (actor instanceof Label) {
				attributions = (Label)actor;
			}
		}
		assertNotNull(attributions);
		assertTrue(attributions.getText().toString().startsWith("Attributions"));
		// The label's right and top edges must meet the 1200x720 viewport corner within 0.01.
		assertEquals(1200, attributions.getRight(), 0.01f);
		assertEquals(720, attributions.getTop(), 0.01f);
	}
}
