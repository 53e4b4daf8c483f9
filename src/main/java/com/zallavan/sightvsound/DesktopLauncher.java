package com.zallavan.sightvsound;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start: runs the game in a 1200x720 window with the game services stand-in.
 */
public class DesktopLauncher {
	
	public static void main(String[] args){
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Sight vs Sound";
		// The window size matches the 1200x720 virtual space the menu stage uses.
		config.width = 1200;
		config.height = 720;
		new LwjglApplication(new SightVsSound(new GameServicesStandIn()), config);
	}
}
