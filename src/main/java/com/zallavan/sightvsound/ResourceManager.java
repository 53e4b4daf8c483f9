package com.zallavan.sightvsound;

/**
 * Shared game resources; SightVsSound creates one at start.
 */
public class ResourceManager {
	
}
