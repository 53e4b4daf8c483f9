package com.zallavan.sightvsound;

/**
 * Bridge to the platform's game services (sign-in and the sight and sound leaderboards), handed
 * to {@link SightVsSound} by the platform's launcher.
 */
public interface NativeLibraryInterface {
	
	public boolean isSignedIn();
	
	public void signIn();
	
	public void signOut();
	
	/**
	 * Settings sends the number stored as text in sightHS.txt here.
	 */
	public void updateSightScore(int score);
	
	public void updateSoundScore(int score);
}
