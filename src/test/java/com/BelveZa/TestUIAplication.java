package com.BelveZa;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's setup, picked up by Robolectric in place of UIAplication: it makes the player that
 * MediaPlayer.create returns for R.raw.love_calc a prepared one.
 */
public class TestUIAplication extends UIAplication {

	@Override
	public void onCreate() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		super.onCreate();
	}
}
