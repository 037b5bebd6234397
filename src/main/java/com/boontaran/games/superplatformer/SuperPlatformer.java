/*
 * Reports screen 1 to the tracker passed in when the game is created, and adds one to the saved
 * count of unlocked levels each time a video completes.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends Game {
	private GameTracker tracker;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	@Override
	public void create() {
		tracker.trackScreen(1);
	}

	public void onVideoCompleted() {
		Preferences prefs = Gdx.app.getPreferences("SuperPlatformer");
		// A missing key counts as 1, so the first completed video stores 2.
		prefs.putInteger("unlocked", prefs.getInteger("unlocked", 1) + 1);
		prefs.flush();
	}
}
