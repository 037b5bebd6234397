/*
 * Takes numeric screen and event ids from the game for tracking.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int screenId);
	void trackEvent(int eventId);
}
