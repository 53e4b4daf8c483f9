/*
 * Builds a fixed 1200x720 scene2d settings page where the player signs in or out of the native
 * game services, sends the stored sight and sound high scores, toggles auto sign-in and returns to
 * the main menu. The constructor creates every widget and takes input focus, after which all
 * actions run from click listeners the stage dispatches. State shared with the rest of the game
 * lives in gameRef.nativeLibrary and in the local files autoSignInDisabled.txt, sightHS.txt and
 * soundHS.txt; SightVsSound.create also reads and writes the first one.
 */
package com.zallavan.sightvsound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class SettingsScreen implements Screen{
	
	Stage stage;
	SightVsSound gameRef;
	
	TextButton gameServiceLogButton;
	TextButton submitSightScoreButton;
	TextButton submitSoundScoreButton;
	CheckBox disableGameServicesBox;
	
	public SettingsScreen(SightVsSound game){
		
		gameRef = game;
		stage = new Stage();
		stage.setCamera(gameRef.camera);
		// Routes touches to this stage; without it none of the buttons or the checkbox receive
		// clicks.
		Gdx.input.setInputProcessor(stage);
		// Virtual size matching the camera and the 1200x720 coordinates that every setPosition
		// call below assumes.
		stage.setViewport(1200,720);
		

		Label attributions = new Label ("Attributions\n\nScratch \nFrom: ambientfox at www.freesounds.org \nCC Attribution License \n\nGuitar\n"
				+ "From: stringwren at www.freesounds.org\nCC Attribution License\n\n"
				+ "flute2\n From: reedowl at  www.freesounds.org\nCC Attribution License\n\n" +
				"drums\nFrom: beatmoth at www.freesounds.org\nCC Sampling+ License\n" +
				"CC Attribution License: http://creativecommons.org/licenses/by/3.0/\n" +
				"CC Sampling+ License: http://creativecommons.org/licenses/sampling+/1.0/", SightVsSound.uiSkin);

		// Anchors the label to the top-right corner: a label 300 wide and 200 tall lands at x 900,
		// y 520.
		attributions.setPosition(1200 - attributions.getWidth(), 720 - attributions.getHeight());
		stage.addActor(attributions);


		gameServiceLogButton = new TextButton("LOG IN", SightVsSound.uiSkin);
		gameServiceLogButton.setPosition(0,550);
		gameServiceLogButton.setSize(200,100);
		stage.addActor(gameServiceLogButton);
		
		// Branches on what nativeLibrary reports at click time rather than on the label, so the
		// text and the visibility of both submit buttons follow the service state.
		gameServiceLogButton.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y){
				
				if (gameRef.nativeLibrary.isSignedIn()){
					gameRef.nativeLibrary.signOut();
					gameServiceLogButton.setText("LOG IN");
					// These fields are assigned later in the constructor; the listener only reads
					// them once clicked, by which time both exist.
					submitSoundScoreButton.setVisible(false);
					submitSightScoreButton.setVisible(false);
				}
				else{
					gameRef.nativeLibrary.signIn();
					gameServiceLogButton.setText("LOG OUT");
					submitSoundScoreButton.setVisible(true);
					submitSightScoreButton.setVisible(true);
				}
			}
		});
		
		submitSightScoreButton = new TextButton("SEND SIGHT HIGH SCORE", SightVsSound.uiSkin);
		submitSightScoreButton.setPosition(0, 300);
		submitSightScoreButton.setSize(200, 100);
		submitSightScoreButton.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y){
				// Submits the saved score read as text, so sightHS.txt must exist and hold only an
				// integer; parseInt throws on anything else, including surrounding whitespace.
				gameRef.nativeLibrary.updateSightScore(Integer.parseInt(
						Gdx.files.local("sightHS.txt").readString()));
			}
		});
		stage.addActor(submitSightScoreButton);
		
		submitSoundScoreButton = new TextButton("SEND SOUND HIGH SCORE", SightVsSound.uiSkin);
		submitSoundScoreButton.setPosition(225, 300);
		submitSoundScoreButton.setSize(200, 100);
		submitSoundScoreButton.setVisible(false);
		submitSoundScoreButton.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y){
				// Same pattern as the sight button, reading soundHS.txt instead.
				gameRef.nativeLibrary.updateSoundScore(Integer.parseInt(
						Gdx.files.local("soundHS.txt").readString()));
			}
		});
		stage.addActor(submitSoundScoreButton);
		
		TextButton exitButton = new TextButton("EXIT", SightVsSound.uiSkin);
		exitButton.setPosition(0, 150);
		exitButton.setSize(200, 100);
		exitButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y){
				// Switches to a new main menu first and then frees this screen's stage, which is
				// created and owned here.
				gameRef.setScreen(new MainMenu(gameRef));
				dispose();
			}
		});
		stage.addActor(exitButton);
		
		disableGameServicesBox = new CheckBox(" Disable Auto-Login to Game Services", SightVsSound.uiSkin);
		disableGameServicesBox.setPosition(0, 450);
		disableGameServicesBox.setTransform(true);
		disableGameServicesBox.scale(1.25f);
		// parseBoolean yields true only for the text true, ignoring case, so any other content
		// leaves the box unchecked; SightVsSound.create writes false on first run so the file
		// exists.
		disableGameServicesBox.setChecked( Boolean.parseBoolean(Gdx.files.local("autoSignInDisabled.txt").readString()));
		disableGameServicesBox.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y){
				// The CheckBox toggles itself before this listener runs, so isChecked already
				// reports the new state; the file is overwritten, not appended.
				if(disableGameServicesBox.isChecked()){
					Gdx.files.local("autoSignInDisabled.txt").writeString("true", false);
				}
				else{
					Gdx.files.local("autoSignInDisabled.txt").writeString("false", false);
				}
			}
		});
		stage.addActor(disableGameServicesBox);
		
		// Initial label and submit-button visibility, matching what the log button listener sets
		// on each toggle.
		if(gameRef.nativeLibrary.isSignedIn()){
			gameServiceLogButton.setText("LOG OUT");
			submitSoundScoreButton.setVisible(true);
			submitSightScoreButton.setVisible(true);
		}
		else{
			gameServiceLogButton.setText("LOG IN");
			submitSoundScoreButton.setVisible(false);
			submitSightScoreButton.setVisible(false);
		}
	}

	@Override
	public void render(float delta) {
		// Only draws; SightVsSound.render clears the screen before calling this.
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
