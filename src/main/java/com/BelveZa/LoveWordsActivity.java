/*
 * A menu screen with three image buttons. Each button fades in with its caption on a staggered
 * schedule and leads to ShowLoveWordsActivity with a numeric tag. When the window gains focus, the
 * entry animations play. A tap or Back starts a reverse stagger, and the end of
 * frameReverseAnimation is the single point where the screen either launches the next activity or
 * just finishes. The fields screan, clikOnBack and isPause carry state from the touch and back
 * handlers to that end callback and to onPause. Background music lives in the shared UIAplication
 * player; this screen restarts it on resume and stops it on pause unless it is leaving through its
 * own exit sequence.
 */
package com.BelveZa;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.AdHelper;
import com.helper.Fonts;

public class LoveWordsActivity extends Activity {
	
	Fonts font;
	RelativeLayout frameR;
	ImageView valentineI, lovewordsI, lovequotesI;
	TextView headerT, valentineT, lovewordsT, lovequotesT;
	
	Animation frameAnimation, headerAnimation, lovequotesAnimation, 
	lovewordsAnimation, valentineAnimation, lovequotesReverseAnimation, lovewordsReverseAnimation, valentineReverseAnimation, 
	frameReverseAnimation, headerReverseAnimation;
	
	/**
	 * Base delay in milliseconds for the entry stagger. With 0, the header starts at 0, the frame
	 * at 200, then valentine at 400, lovewords at 600 and lovequotes at 800, so each element
	 * follows 200 ms after the previous one.
	 */
	int headerStart = 0;
	/**
	 * Which button triggered the exit: 1 valentine, 2 lovewords, 3 lovequotes. Back sets 0, which
	 * makes the frame's reverse end finish without launching anything; any positive value is
	 * passed on as the "tag" extra.
	 */
	int screan = 0;
	/**
	 * Set once the exit sequence begins. It blocks a second exitScrean call and stops
	 * onWindowFocusChanged from replaying the entry animations while the screen is animating out.
	 */
	boolean clikOnBack = false;
	/**
	 * True while the screen is shown normally, so onPause stops the music when the app is
	 * backgrounded. It is cleared just before this screen navigates away itself, so the music
	 * keeps playing into the next screen.
	 */
	boolean isPause = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_words);
		
		//Banner
		AdHelper.getInstance(this).addBanner((RelativeLayout) LoveWordsActivity.this.findViewById(R.id.rlAdViewHolder));
        
        font = new Fonts(LoveWordsActivity.this);
		headerT = (TextView) findViewById(R.id.headerT);
		headerT.setTypeface(font.fontG);
		frameR = (RelativeLayout) findViewById(R.id.frameR);
		valentineI = (ImageView) findViewById(R.id.valentineI);
		lovewordsI = (ImageView) findViewById(R.id.lovewordsI);
		lovequotesI = (ImageView) findViewById(R.id.lovequotesI);
		valentineT = (TextView) findViewById(R.id.valentineT);
		valentineT.setTypeface(font.fontG);
		lovewordsT = (TextView) findViewById(R.id.lovewordsT);
		lovewordsT.setTypeface(font.fontG);
		lovequotesT = (TextView) findViewById(R.id.lovequotesT);
		lovequotesT.setTypeface(font.fontG);
		
		// The header starts hidden and is revealed either by its animation's start callback or
		// directly in onWindowFocusChanged.
		headerT.setVisibility(View.INVISIBLE);
		headerT.setText(getString(R.string.lovewordsS));
		
		headerAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation);
		headerAnimation.setAnimationListener(new AnimationListener() {
			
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
		// Each entry animation is loaded separately from the same resource because each one needs
		// its own listener and start offset.
		headerAnimation.setStartOffset(headerStart);
		
		frameAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation);
		frameAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				frameR.setVisibility(View.VISIBLE);
				// The countdown runs headerStart + 200 ms, 200 with the default, after the frame
				// animation starts; ticks are ignored and only onFinish plays the menu start
				// sound.
				new CountDownTimer(headerStart + 200, 100) {
					
					public void onTick(long millisUntilFinished) {}

					public void onFinish() {
						// Sound is on unless the "sound_" plus package name preference has been
						// set to false; the default is true.
						if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true))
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
		frameAnimation.setStartOffset(headerStart+200);
		
		valentineAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation);
		valentineAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				valentineI.setVisibility(View.VISIBLE);
				valentineT.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		valentineAnimation.setStartOffset(headerStart+400);
		
		lovewordsAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation);
		lovewordsAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				lovewordsI.setVisibility(View.VISIBLE);
				lovewordsT.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		lovewordsAnimation.setStartOffset(headerStart+600);
		
		lovequotesAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation);
		lovequotesAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				lovequotesI.setVisibility(View.VISIBLE);
				lovequotesT.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		lovequotesAnimation.setStartOffset(headerStart+800);
		
		// Fill-after keeps the pressed look applied once the down animation ends, until the up
		// animation replaces it on release.
		final Animation clickDownAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.click_down);
		clickDownAnimation.setFillAfter(true);
		final Animation clickUpAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.click_up);	
		clickDownAnimation.setFillAfter(true);
		
		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP. Any
		// other action, such as a move or a cancel, returns false and does nothing. The three
		// listeners differ only in the view and the screan value they set before exiting.
		valentineI.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					valentineI.startAnimation(clickDownAnimation);								
					return true;
				case MotionEvent.ACTION_UP:
					valentineI.startAnimation(clickUpAnimation);
					
					screan = 1;
					exitScrean();
					
					return true;
				}
				return false;
			}
		});
		lovewordsI.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lovewordsI.startAnimation(clickDownAnimation);								
					return true;
				case MotionEvent.ACTION_UP:
					lovewordsI.startAnimation(clickUpAnimation);
					
					screan = 2;
					exitScrean();
					
					return true;
				}
				return false;
			}
		});
		lovequotesI.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lovequotesI.startAnimation(clickDownAnimation);								
					return true;
				case MotionEvent.ACTION_UP:
					lovequotesI.startAnimation(clickUpAnimation);
					
					screan = 3;
					exitScrean();
					
					return true;
				}
				return false;
			}
		});
		
		// The reverse stagger runs in the opposite order to the entry: lovequotes at 0, lovewords
		// 150, valentine 300, frame 450, header 600. Each end callback hides its views so they
		// stay gone after the animation.
		lovequotesReverseAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation_reverse);
		lovequotesReverseAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				lovequotesI.setVisibility(View.INVISIBLE);
				lovequotesT.setVisibility(View.INVISIBLE);
			}
		});
		
		lovewordsReverseAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation_reverse);
		lovewordsReverseAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				lovewordsI.setVisibility(View.INVISIBLE);
				lovewordsT.setVisibility(View.INVISIBLE);
			}
		});				
		lovewordsReverseAnimation.setStartOffset(150);
		
		valentineReverseAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation_reverse);
		valentineReverseAnimation.setAnimationListener(new AnimationListener() {			
			@Override
			public void onAnimationStart(Animation animation) {
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				valentineI.setVisibility(View.INVISIBLE);
				valentineT.setVisibility(View.INVISIBLE);
			}
		});
		valentineReverseAnimation.setStartOffset(300);
		
		frameReverseAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation_reverse);
		frameReverseAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The frame's reverse end is where the exit completes. isPause is cleared first so
				// the onPause that follows does not stop the music. A positive screan opens the
				// detail screen with that tag, while 0 from Back only finishes this one.
				frameR.setVisibility(View.INVISIBLE);
				isPause = false;
				if (screan > 0) {
					Intent i = new Intent(LoveWordsActivity.this, ShowLoveWordsActivity.class);
					i.putExtra("tag", screan);
					startActivity(i);
				}
				// Using the hold animation for both enter and exit replaces the default window
				// transition, so the custom fade-out is the only visible change.
				overridePendingTransition(R.anim.hold, R.anim.hold);
				finish();
			}
		});
		frameReverseAnimation.setStartOffset(450);
		
		headerReverseAnimation = AnimationUtils.loadAnimation(LoveWordsActivity.this, R.anim.animation_reverse);
		headerReverseAnimation.setAnimationListener(new AnimationListener() {
			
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
		headerReverseAnimation.setStartOffset(600);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// This runs every time the window regains focus until the exit begins, so the entry
		// sequence replays after a dialog or a return to this screen. Each image and its caption
		// share one Animation, so a single listener reveals both.
		if (hasFocus && !clikOnBack) {
			headerT.setVisibility(View.VISIBLE);
			headerT.startAnimation(headerAnimation);
			frameR.startAnimation(frameAnimation);
			valentineI.startAnimation(valentineAnimation);
			valentineT.startAnimation(valentineAnimation);
			lovewordsI.startAnimation(lovewordsAnimation);
			lovewordsT.startAnimation(lovewordsAnimation);
			lovequotesI.startAnimation(lovequotesAnimation);
			lovequotesT.startAnimation(lovequotesAnimation);
		}
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * The clikOnBack guard makes this run once. It plays the exit sound when the sound preference
	 * allows it and detaches all three touch listeners so a later tap cannot change screan. The
	 * flag is set before the reverse animations start, so a focus change during the exit does not
	 * restart the entry sequence.
	 */
	public void exitScrean(){
		if (!clikOnBack){
			if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true))
				UIAplication.snd.play(UIAplication.menuExit);
			valentineI.setOnTouchListener(null);
			lovewordsI.setOnTouchListener(null);
			lovequotesI.setOnTouchListener(null);
			clikOnBack = true;
			lovequotesI.startAnimation(lovequotesReverseAnimation);
			lovequotesT.startAnimation(lovequotesReverseAnimation);			
			lovewordsI.startAnimation(lovewordsReverseAnimation);
			lovewordsT.startAnimation(lovewordsReverseAnimation);
			valentineI.startAnimation(valentineReverseAnimation);
			valentineT.startAnimation(valentineReverseAnimation);
			frameR.startAnimation(frameReverseAnimation);
			headerT.startAnimation(headerReverseAnimation);						
		}
	}
	
	/**
	 * super is not called. Back only sets screan to 0 and starts the animated exit, and
	 * frameReverseAnimation's end performs the actual finish. Repeated presses are ignored by the
	 * guard in exitScrean.
	 */
	@Override
	public void onBackPressed() {		
		isPause = false;
		screan = 0;
		exitScrean();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-armed on every resume so that a pause caused by leaving the app, rather than by this
		// screen's own exit, stops the music.
		isPause = true;
		// The music is rebuilt only when it is not already playing and the "music_" preference is
		// not false. The old shared instance is released before it is replaced, and the new player
		// loops the love_calc track.
		if (!UIAplication.mediaPlayer.isPlaying()) {
			if (UIAplication.mPrefs.getBoolean("music_" + getPackageName(), true)){
				UIAplication.mediaPlayer.release();
				UIAplication.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
				UIAplication.mediaPlayer.setLooping(true);
				UIAplication.mediaPlayer.setVolume(100, 100);
				UIAplication.mediaPlayer.start();
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// stop rather than pause means isPlaying is false afterwards, so the next onResume takes
		// the rebuild path and starts the track again.
		if (isPause) {
			UIAplication.mediaPlayer.stop();
		}
	}	
}
