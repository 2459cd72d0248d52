/*
 * Shows a settings screen whose two buttons toggle sound effects and background music, storing
 * each choice as a boolean in UIAplication's shared preferences under a prefix plus the package
 * name, with true as the default when the key is missing. When the window gains focus, the header,
 * frame, sound button and music button animate in on staggered start offsets. Back plays the
 * reverse animations instead, and the end of the frame's reverse animation finishes the activity.
 * The shared music player is recreated on resume when music is on and not playing, and stopped on
 * pause while isPause is true.
 */
package com.BelveZa;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.Fonts;

public class SettingsActivity extends Activity {


	// Tekstovi

	TextView headerT;

	TextView soundT;

	TextView musicT;

	RelativeLayout frameR;

	RelativeLayout soundR;

	RelativeLayout soundOverR;

	RelativeLayout musicR;

	RelativeLayout musicOverR;

	Animation frameAnimation;

	Animation frameReverseAnimation;

	Animation headerAnimation;

	Animation headerReverseAnimation;

	Animation musicAnimation;

	Animation musicReverseAnimation;

	Animation soundAnimation;

	Animation soundReverseAnimation;

	/**
	 * Base delay in milliseconds for the entry sequence; with 0 the header starts at 0, the frame
	 * at 200, the sound button at 400 and the music button at 600.
	 */
	int headerStart = 0;

	Fonts font;

	/**
	 * Set on the first back press so the exit animations and exit sound run at most once; nothing
	 * clears it, so later back presses on this instance do nothing.
	 */
	boolean clikOnBack=false;
	
	/**
	 * Decides whether onPause stops the shared music player: onResume sets it true, and the back
	 * path sets it false so music keeps playing while this screen closes.
	 */
	boolean isPause = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		// Tekstovi

		headerT = (TextView) findViewById(R.id.headerT);
		
		headerT.setText(getString(R.string.settingsA));

		soundT = (TextView) findViewById(R.id.soundT);

		musicT = (TextView) findViewById(R.id.musicT);

		// Fontovi

		font = new Fonts(this);

		soundT.setTypeface(font.fontG);

		musicT.setTypeface(font.fontG);

		headerT.setTypeface(font.fontG);

		// Animacije i a elementi

		frameR = (RelativeLayout) findViewById(R.id.frameR);

		soundR = (RelativeLayout) findViewById(R.id.soundR);

		soundOverR = (RelativeLayout) findViewById(R.id.soundOverR);

		musicR = (RelativeLayout) findViewById(R.id.musicR);

		musicOverR = (RelativeLayout) findViewById(R.id.musicOverR);

		headerAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);

		// Each entry listener makes its view visible in its start callback, so a view appears when
		// its animation begins rather than before its offset elapses.
		headerAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				headerT.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		headerAnimation.setStartOffset(headerStart);

		frameAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);

		frameAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				frameR.setVisibility(View.VISIBLE);

				// Runs for headerStart + 200 ms, 200 ms with the default, counted from the frame
				// animation's start callback; only onFinish does work, playing the menuStart sound
				// if sound is enabled.
				new CountDownTimer(headerStart + 200, 100) {

					public void onTick(long millisUntilFinished) {

					}

					public void onFinish() {

						if (UIAplication.mPrefs.getBoolean("sound_"
								+ getPackageName(), true))
							UIAplication.snd.play(UIAplication.menuStart);

					}

				}.start();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		// Frame follows the header by 200 ms; the sound and music buttons below follow at further
		// 200 ms steps.
		frameAnimation.setStartOffset(headerStart + 200);

		soundAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);

		soundAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				soundR.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		soundAnimation.setStartOffset(headerStart + 400);

		musicAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);

		musicAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

				musicR.setVisibility(View.VISIBLE);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});

		musicAnimation.setStartOffset(headerStart + 600);

		musicReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);

		musicReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				musicR.setVisibility(View.INVISIBLE);

			}
		});

		soundReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);

		soundReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				soundR.setVisibility(View.INVISIBLE);

			}
		});

		soundReverseAnimation.setStartOffset(150);

		// This assignment replaces the soundReverseAnimation built just above, so only this
		// instance and its listener are ever started.
		soundReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);

		soundReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {

				soundR.setVisibility(View.INVISIBLE);

			}
		});

		// Exit order is reversed from entry: music at offset 0, sound at 150, frame at 300 and
		// header at 450.
		soundReverseAnimation.setStartOffset(150);

		frameReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);

		frameReverseAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// Finishing hangs on the frame's reverse animation, so changing its offset or removing
			// its start in onBackPressed changes when, or whether, the screen closes.
			@Override
			public void onAnimationEnd(Animation animation) {

				frameR.setVisibility(View.INVISIBLE);
				
				isPause = false;
				
				// The hold transition replaces the default activity exit animation.
				overridePendingTransition(R.anim.hold, R.anim.hold);

				finish();

			}
		});

		frameReverseAnimation.setStartOffset(300);

		headerReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);

		headerReverseAnimation
				.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						headerT.setVisibility(View.INVISIBLE);

					}
				});

		headerReverseAnimation.setStartOffset(450);

		// Icons and button backgrounds are set from the stored values so the screen shows the
		// current state before any click.
		if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true)) {

			soundOverR.setBackgroundResource(R.drawable.icon_sound_on);
			soundR.setBackgroundResource(R.drawable.button);

		} else {

			soundOverR.setBackgroundResource(R.drawable.icon_sound_off);
			soundR.setBackgroundResource(R.drawable.button_click_off);

		}

		if (UIAplication.mPrefs.getBoolean("music_"
				+ getPackageName(), true)) {

			musicOverR.setBackgroundResource(R.drawable.icon_music_on);
			musicR.setBackgroundResource(R.drawable.button);

		} else {

			musicOverR.setBackgroundResource(R.drawable.icon_music_off);
			musicR.setBackgroundResource(R.drawable.button_click_off);

		}

		musicR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Reads the stored value, writes the opposite with commit, which saves
				// synchronously before returning, then updates the player and both backgrounds to
				// match.
				if (UIAplication.mPrefs.getBoolean(
						"music_" + getPackageName(), true)) {

					UIAplication.editor.putBoolean(
							"music_" + getPackageName(), false)
							.commit();

					// Turning music off stops the player shared across screens, not just for this
					// activity.
					UIAplication.mediaPlayer.stop();

					musicOverR.setBackgroundResource(R.drawable.icon_music_off);

					musicR.setBackgroundResource(R.drawable.button_click_off);

				} else {

					UIAplication.editor.putBoolean(
							"music_" + getPackageName(), true).commit();

					// A stopped MediaPlayer cannot start again without being prepared, so the old
					// player is released and a new looping one is created from R.raw.love_calc;
					// the isPlaying check avoids restarting music that is already playing.
					if (!UIAplication.mediaPlayer.isPlaying()) {
						UIAplication.mediaPlayer.release();
						UIAplication.mediaPlayer = MediaPlayer
								.create(getApplicationContext(),
										R.raw.love_calc);

						UIAplication.mediaPlayer
								.setLooping(true);
						UIAplication.mediaPlayer.setVolume(100,
								100);
						UIAplication.mediaPlayer.start();
					}

					musicOverR.setBackgroundResource(R.drawable.icon_music_on);

					musicR.setBackgroundResource(R.drawable.button);

				}

			}
		});

		soundR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The sound toggle changes only the stored flag and the visuals; the flag is read
				// where effects are played, such as the menuStart and menuExit sounds here.
				if (UIAplication.mPrefs.getBoolean(
						"sound_" + getPackageName(), true)) {

					UIAplication.editor.putBoolean(
							"sound_" + getPackageName(), false)
							.commit();

					soundOverR.setBackgroundResource(R.drawable.icon_sound_off);

					soundR.setBackgroundResource(R.drawable.button_click_off);

				} else {

					UIAplication.editor.putBoolean(
							"sound_" + getPackageName(), true).commit();

					soundOverR.setBackgroundResource(R.drawable.icon_sound_on);

					soundR.setBackgroundResource(R.drawable.button);

				}

			}
		});

	}

	/**
	 * Starts all four entry animations together each time focus is gained; their start offsets
	 * produce the staggered order.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {

			headerT.setVisibility(View.VISIBLE);

			// / Animacije

			headerT.startAnimation(headerAnimation);

			frameR.startAnimation(frameAnimation);

			soundR.startAnimation(soundAnimation);

			musicR.startAnimation(musicAnimation);

		}

		super.onWindowFocusChanged(hasFocus);
	}

	public void onBackPressed() {

		if (!clikOnBack) {
			
			
			
			isPause=false;

			clikOnBack = true;

			// All four reverse animations start at once, and their offsets stagger them; the
			// frame's end callback later finishes the activity.
			headerT.startAnimation(headerReverseAnimation);

			frameR.startAnimation(frameReverseAnimation);

			soundR.startAnimation(soundReverseAnimation);

			musicR.startAnimation(musicReverseAnimation);

			// The exit sound plays immediately, without waiting for the animations.
			if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(),
					true)) {
				UIAplication.snd.play(UIAplication.menuExit);
			}

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Re-arms stopping music on pause, since the back path may have cleared it.
		isPause=true;
		
		// Music is restored here after onPause stopped it; the player is replaced rather than
		// restarted because a stopped player must be prepared again before it can start.
		if (!UIAplication.mediaPlayer.isPlaying()) {
			
			if (UIAplication.mPrefs.getBoolean("music_"
					+ getPackageName(), true)) {

				UIAplication.mediaPlayer.release();
				UIAplication.mediaPlayer = MediaPlayer
						.create(getApplicationContext(),
								R.raw.love_calc);

				UIAplication.mediaPlayer
						.setLooping(true);
				UIAplication.mediaPlayer.setVolume(100,
						100);
				UIAplication.mediaPlayer.start();

			}

		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Skipped when the back path has cleared isPause, so leaving this screen by back keeps the
		// music running.
		if(isPause)
		UIAplication.mediaPlayer.stop();
		
		
	}

}
