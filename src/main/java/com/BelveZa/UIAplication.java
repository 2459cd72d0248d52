package com.BelveZa;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * Holds what every screen shares: the preferences, the looping music player and the menu sounds.
 * The player starts idle; each screen's onResume creates the playing one while music is on.
 */
public class UIAplication extends Application {

	public static SharedPreferences mPrefs;
	public static SharedPreferences.Editor editor;
	public static MediaPlayer mediaPlayer;
	public static Sounds snd;
	public static int menuStart, menuExit, heartbeat_calculate;

	/**
	 * The short sounds of the screens, loaded once from res/raw.
	 */
	public static class Sounds {
		final SoundPool pool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

		public void play(int soundId) {
			pool.play(soundId, 1, 1, 1, 0, 1);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mPrefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		editor = mPrefs.edit();
		mediaPlayer = new MediaPlayer();
		snd = new Sounds();
		menuStart = snd.pool.load(this, R.raw.menu_start, 1);
		menuExit = snd.pool.load(this, R.raw.menu_exit, 1);
		heartbeat_calculate = snd.pool.load(this, R.raw.heartbeat_calculate, 1);
	}
}
