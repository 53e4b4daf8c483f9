/*
 * Shows one SETTINGS button on a scene2d Stage that shares the game's camera and a 1200x720
 * viewport. The stage takes input from the moment the menu is built. A click hands the game a new
 * SettingsScreen and then disposes this menu's stage. Render only draws the stage.
 */
package com.zallavan.sightvsound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Start screen, built on a scene2d Stage in the same 1200x720 virtual space as SettingsScreen.
 */
public class MainMenu implements Screen{
	
	Stage stage;
	SightVsSound gameRef;
	
	TextButton settingsButton;
	
	public MainMenu(SightVsSound game){
		
		gameRef = game;
		stage = new Stage();
		stage.setCamera(gameRef.camera);
		// The input processor is set in the constructor rather than in show(), so the button
		// answers clicks as soon as the menu exists.
		Gdx.input.setInputProcessor(stage);
		stage.setViewport(1200,720);
		
		settingsButton = new TextButton("SETTINGS", SightVsSound.uiSkin);
		settingsButton.setPosition(500, 310);
		settingsButton.setSize(200, 100);
		settingsButton.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y){
				// setScreen runs before dispose(), so the stage's batch is released once the game
				// has moved on.
				gameRef.setScreen(new SettingsScreen(gameRef));
				dispose();
			}
		});
		stage.addActor(settingsButton);
	}

	@Override
	public void render(float delta) {
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
