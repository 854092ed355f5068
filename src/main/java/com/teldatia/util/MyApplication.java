package com.teldatia.util;

import android.app.Application;
import android.media.MediaPlayer;

import com.norrodex.baccarat.R;

/**
 * The application: plays the looping background music the screens start and stop, and is the
 * context DataStore hands out.
 */
public class MyApplication extends Application {

	static MyApplication instance;
	/**
	 * One player is shared by every screen, so the track carries on from one screen to the next.
	 */
	private static MediaPlayer player;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before any screen is created; StartPlayer and DataStore rely on it.
		instance = this;
	}

	/**
	 * Starts or resumes the music. MediaPlayer.create gives null when the sound cannot be played;
	 * then there is no music, and the next call tries again.
	 */
	public static void StartPlayer() {
		if (player == null) {
			player = MediaPlayer.create(instance, R.raw.bgmusic);
			// No music this time; player stays null, so the next call tries again.
			if (player == null) {
				return;
			}
			player.setLooping(true);
		}
		// Only starts when not already playing, so an onResume while the music plays changes
		// nothing.
		if (!player.isPlaying()) {
			player.start();
		}
	}

	/**
	 * Pauses the music, so the next screen's StartPlayer resumes it where it stopped.
	 */
	public static void StopPlayer() {
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}
}
