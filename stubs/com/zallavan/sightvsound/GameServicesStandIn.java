package com.zallavan.sightvsound;

import com.badlogic.gdx.Gdx;

/**
 * STAND-IN for the game services (sign-in and the sight and sound leaderboards), which are not
 * rebuilt here. It talks to no server: it keeps the signed-in state and the last score sent to
 * each leaderboard, and logs every call.
 */
public class GameServicesStandIn implements NativeLibraryInterface {
	
	boolean signedIn;
	Integer sightScore, soundScore;
	
	@Override
	public boolean isSignedIn() {
		return signedIn;
	}

	@Override
	public void signIn() {
		signedIn = true;
		Gdx.app.log("GameServices", "signed in");
	}

	@Override
	public void signOut() {
		signedIn = false;
		Gdx.app.log("GameServices", "signed out");
	}

	@Override
	public void updateSightScore(int score) {
		sightScore = score;
		Gdx.app.log("GameServices", "sight high score sent: " + score);
	}

	@Override
	public void updateSoundScore(int score) {
		soundScore = score;
		Gdx.app.log("GameServices", "sound high score sent: " + score);
	}
}
