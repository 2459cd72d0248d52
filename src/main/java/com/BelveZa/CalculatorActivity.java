/*
 * Runs the love-calculator input screen, where two people enter first and last names and pick
 * birth dates, then tapping the heart computes a percentage and hands off to the result screen. In
 * onCreate every input view starts invisible, and the first window focus plays staggered entrance
 * animations whose start listeners reveal each view. The calculate tap validates the input, stores
 * the names in shared preferences, computes the score with loveAlgoritam and runs four
 * scale-down/scale-up pulses. The last pulse calls exitScrean, which plays reverse animations, and
 * the header's reverse end either opens CalculatorResultActivity or just finishes. The isPause,
 * clikOnBack and screan flags coordinate music, back handling and the choice of destination.
 */
package com.BelveZa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.helper.AdHelper;
import com.helper.Fonts;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class CalculatorActivity extends Activity {

	ImageView calculateI;
	TextView headerT, calculateT, birthDate1T, birthDate2T;
	EditText firstName1E, firstName2E, lastName1E, lastName2E;
	RelativeLayout firstName1R, firstName2R, lastName1R, lastName2R,
			birthDate1R, birthDate2R;
	Fonts font;
	/**
	 * The forward animations make their views visible when they start, and the reverse ones hide
	 * their views when they end; calculatePulseAnimationDown and calculatePulseAnimationUp start
	 * each other to form the pulse loop.
	 */
	Animation headerAnimation, firstPersonAnimation,
			firstPersonDateAnimation, calculateAnimation,
			secondPersonAnimation, secondPersonDateAnimation,
			calculatePulseAnimationDown, calculatePulseAnimationUp,
			headerAnimationReverse, firstPersonAnimationReverse,
			firstPersonDateAnimationReverse, calculateAnimationReverse,
			secondPersonAnimationReverse, secondPersonDateAnimationReverse;
	RelativeLayout BannerLayout;

	/**
	 * When true, onPause stops the shared music player; it is cleared just before this screen
	 * leaves, so the music keeps playing into the next screen or the previous one.
	 */
	boolean isPause = true;
	/**
	 * Base start offset in milliseconds; the entrance animations add 200 ms per row to it, giving
	 * 0, 200, 400, 600, 800 and 1000.
	 */
	int headerStart = 0;
	/**
	 * Ids passed to showDialog; onCreateDialog builds the same kind of date picker for both, and
	 * firstPersonDate decides which person receives the date.
	 */
	static final int birthDate1Dialog = 999;
	static final int birthDate2Dialog = 888;
	/**
	 * startAnimation allows the entrance to run only once; the two DateSet flags gate the
	 * calculate button.
	 */
	boolean firstPersonDate = true, firstPersonDateSet = false,
			secondPersonDateSet = false, startAnimation = true;
	/**
	 * Months are stored 1-based. numberOFPulseUp counts completed scale-up halves of the pulse,
	 * and screan becomes 1 only after a valid calculation, which sends the exit to the result
	 * screen.
	 */
	int day1, month1, year1, day2, month2, year2,numberOFPulseUp=0,screan=0;
	public int result;
	/**
	 * Set by the first back press or a valid calculation, so that exitScrean cannot be triggered
	 * twice.
	 */
	boolean clikOnBack=false;
	Timer timerCalculatePoint;
	TimerTask timerCalculatePointTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator);

		// Places the ad banner inside the rlAdViewHolder container of this layout.
		AdHelper.getInstance(this).addBanner(
				((RelativeLayout) findViewById(R.id.rlAdViewHolder)));

		headerT = (TextView) findViewById(R.id.headerT);
		headerT.setText(R.string.calculator);
		calculateT = (TextView) findViewById(R.id.calculateT);
		birthDate1T = (TextView) findViewById(R.id.birthDate1T);
		birthDate2T = (TextView) findViewById(R.id.birthDate2T);
		font = new Fonts(this);

		headerT.setVisibility(View.INVISIBLE);
		headerT.setTypeface(font.fontG);
		
		calculateT.setVisibility(View.INVISIBLE);
		calculateT.setTypeface(font.fontG);
	

		birthDate1T.setTypeface(font.fontG);
		birthDate2T.setTypeface(font.fontG);

		calculateI = (ImageView) findViewById(R.id.calculateI);
		calculateI.setVisibility(View.INVISIBLE);
		
		firstName1R = (RelativeLayout) findViewById(R.id.firstName1R);
		firstName2R = (RelativeLayout) findViewById(R.id.firstName2R);
		lastName1R = (RelativeLayout) findViewById(R.id.lastName1R);
		lastName2R = (RelativeLayout) findViewById(R.id.lastName2R);
		birthDate1R = (RelativeLayout) findViewById(R.id.birthDate1R);
		birthDate2R = (RelativeLayout) findViewById(R.id.birthDate2R);

		firstName1E = (EditText) findViewById(R.id.firstName1E);
		firstName1E.setTypeface(font.fontG);
		lastName1E = (EditText) findViewById(R.id.lastName1E);
		lastName1E.setTypeface(font.fontG);
		firstName2E = (EditText) findViewById(R.id.firstName2E);
		firstName2E.setTypeface(font.fontG);
		lastName2E = (EditText) findViewById(R.id.lastName2E);
		lastName2E.setTypeface(font.fontG);

		// These rows stay hidden until their entrance animations start, so nothing shows before
		// the animation plays.
		firstName1R.setVisibility(View.INVISIBLE);
		firstName2R.setVisibility(View.INVISIBLE);
		lastName1R.setVisibility(View.INVISIBLE);
		lastName2R.setVisibility(View.INVISIBLE);
		birthDate1R.setVisibility(View.INVISIBLE);
		birthDate2R.setVisibility(View.INVISIBLE);

		headerAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		headerAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				headerT.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {

			}
		});
		// With headerStart at 0 the header starts at once; each later row waits a further 200 ms,
		// which gives the cascade.
		headerAnimation.setStartOffset(headerStart);
		firstPersonAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		firstPersonAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				firstName1R.setVisibility(View.VISIBLE);
				lastName1R.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
		// firstName1R and lastName1R share this single Animation instance, so they move together.
		firstPersonAnimation.setStartOffset(headerStart + 200);

		firstPersonDateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		firstPersonDateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				birthDate1R.setVisibility(View.VISIBLE);
			
				// Plays the menuStart sound once a 400 ms countdown (headerStart + 400) finishes,
				// and only when the sound preference is on (it defaults to true).
				new CountDownTimer(headerStart + 400, 100) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						if (UIAplication.mPrefs.getBoolean(
								"sound_" + getPackageName(), true)) {
							UIAplication.snd.play(UIAplication.menuStart);
						}
					}
				}.start();
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
		firstPersonDateAnimation.setStartOffset(headerStart + 400);

		calculateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		calculateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				calculateI.setVisibility(View.VISIBLE);
				calculateT.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
		calculateAnimation.setStartOffset(headerStart + 600);

		secondPersonAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		secondPersonAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				firstName2R.setVisibility(View.VISIBLE);
				lastName2R.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
		secondPersonAnimation.setStartOffset(headerStart + 800);

		secondPersonDateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		secondPersonDateAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				birthDate2R.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
			}
		});
		secondPersonDateAnimation.setStartOffset(headerStart + 1000);

		calculatePulseAnimationDown = AnimationUtils.loadAnimation(this,
				R.anim.scale_down);
		calculatePulseAnimationDown.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// Chains the scale-up half after each scale-down half, so together they form one
				// pulse.
				calculateI.startAnimation(calculatePulseAnimationUp);
			
			}
		});
		
		calculatePulseAnimationUp = AnimationUtils.loadAnimation(this,
				R.anim.scale_up);
		calculatePulseAnimationUp.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// After the fourth scale-up the pulsing stops and the screen exits; until then the
				// next scale-down starts.
				numberOFPulseUp++;
				if (numberOFPulseUp==4)
					exitScrean();
				else
					calculateI.startAnimation(calculatePulseAnimationDown);
			}
		});

		secondPersonDateAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		secondPersonDateAnimationReverse
				.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {
					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						birthDate2R.setVisibility(View.INVISIBLE);
					}
				});
		secondPersonAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		secondPersonAnimationReverse.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				firstName2R.setVisibility(View.INVISIBLE);
				lastName2R.setVisibility(View.INVISIBLE);
			}
		});
		// The reverse offsets run in the opposite order to the entrance: second date at 0, second
		// names at 150, calculate at 300, first date at 450, first names at 600 and header at 750.
		// The header is therefore the last to finish, and its end drives navigation.
		secondPersonAnimationReverse.setStartOffset(150);
		calculateAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		calculateAnimationReverse.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				calculateI.setVisibility(View.INVISIBLE);
				calculateT.setVisibility(View.INVISIBLE);
			}
		});
		calculateAnimationReverse.setStartOffset(300);

		firstPersonDateAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		firstPersonDateAnimationReverse
				.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation arg0) {
			
					}

					@Override
					public void onAnimationRepeat(Animation arg0) {

					}

					@Override
					public void onAnimationEnd(Animation arg0) {
						birthDate1R.setVisibility(View.INVISIBLE);
					}
				});
		firstPersonDateAnimationReverse.setStartOffset(450);
		firstPersonAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		firstPersonAnimationReverse.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				firstName1R.setVisibility(View.INVISIBLE);
				lastName1R.setVisibility(View.INVISIBLE);
			}
		});
		firstPersonAnimationReverse.setStartOffset(600);

		headerAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		headerAnimationReverse.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				headerT.setVisibility(View.INVISIBLE);
				// Clears isPause so the onPause that follows does not stop the music while moving
				// to another screen.
				isPause = false;
				// screan is 1 only after a successful calculation; after a back press the activity
				// just finishes without opening the result screen.
				if (screan == 1) {
					Intent i = new Intent(CalculatorActivity.this,
							CalculatorResultActivity.class);
					i.putExtra("result", result);
					i.putExtra("firstName1", firstName1E.getText().toString());
					i.putExtra("firstName2", firstName2E.getText().toString());
					i.putExtra("lastName1", lastName1E.getText().toString());
					i.putExtra("lastName2", lastName2E.getText().toString());
					startActivity(i);
				}
				// Uses the hold animation for both directions so the window switch adds no visible
				// transition of its own.
				overridePendingTransition(R.anim.hold,R.anim.hold);
				finish();
			}
		});
		headerAnimationReverse.setStartOffset(750);


		birthDate1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Records which person the shared date listener should update before the dialog
				// opens.
				firstPersonDate = true;
				showDialog(birthDate1Dialog);
			}
		});
		birthDate2T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				firstPersonDate = false;
				showDialog(birthDate2Dialog);
			}
		});
		calculateI.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Every name field must be non-empty and both birth dates must be picked;
				// otherwise a hint toast appears and nothing else happens.
				if (firstName1E.getText().toString().length() == 0
						|| lastName1E.getText().toString().length() == 0
						|| firstName2E.getText().toString().length() == 0
						|| lastName2E.getText().toString().length() == 0
						|| !firstPersonDateSet || !secondPersonDateSet)
					Toast.makeText(CalculatorActivity.this,
							getString(R.string.hintCalculate), Toast.LENGTH_SHORT).show();
				else {
					if (UIAplication.mPrefs.getBoolean("sound_"
							+ getPackageName(), true)) {
						UIAplication.snd
								.play(UIAplication.heartbeat_calculate);
					}
					// Blocks the back button from starting a second exit while the pulse animation
					// runs.
					clikOnBack=true;
					// Saves the four names through the shared preferences editor; commit writes
					// them synchronously.
					UIAplication.editor.putString("firstName1", firstName1E
							.getText().toString());
					UIAplication.editor.putString("firstName2", firstName2E
							.getText().toString());
					UIAplication.editor.putString("lastName2", lastName2E
							.getText().toString());
					UIAplication.editor.putString("lastName1", lastName1E
							.getText().toString());
					UIAplication.editor.commit();
					// The score is computed before the animation starts and is stored in result,
					// so the header's reverse end can pass it on as an extra.
					result=loveAlgoritam(firstName1E.getText().toString(), lastName1E.getText().toString(), 
							firstName2E.getText().toString(), lastName2E.getText().toString(), 
							day1, day2,month1,month2, year1, year2);
					
					screan=1;	
					calculateI.startAnimation(calculatePulseAnimationDown);
					calculateT.setText(".");
					 // Cycles the label through ".", ".." and "..." every 300 ms while the heart
					 // pulses; exitScrean cancels the timer.
					 timerCalculatePoint = new Timer();
					 timerCalculatePointTask = new TimerTask() {
						@Override
						public void run() {
							// TimerTask runs on a background thread, so the text update is posted
							// to the UI thread.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (calculateT.getText().length() == 1)
										calculateT.setText("..");
									else if (calculateT.getText().length() == 2)
										calculateT.setText("...");
									else calculateT.setText(".");
									
								}
							});

						}
					};
					timerCalculatePoint.schedule(timerCalculatePointTask, 1, 300);

					// Removes the click handler so repeated taps cannot start a second
					// calculation.
					calculateI.setOnClickListener(null);
				}
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus also returns after dialogs, so startAnimation limits the entrance to the first
		// focus. Views stay invisible until their animation starts.
		if (hasFocus && startAnimation) {
			startAnimation = false;
			headerT.setVisibility(View.VISIBLE);
			headerT.startAnimation(headerAnimation);
			firstName1R.startAnimation(firstPersonAnimation);
			lastName1R.startAnimation(firstPersonAnimation);
			birthDate1R.startAnimation(firstPersonDateAnimation);
			calculateI.startAnimation(calculateAnimation);
			calculateT.startAnimation(calculateAnimation);
			firstName2R.startAnimation(secondPersonAnimation);
			lastName2R.startAnimation(secondPersonAnimation);
			birthDate2R.startAnimation(secondPersonDateAnimation);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			if (firstPersonDate) {
				// DatePicker months are 0-based, so 1 is added; for example, picking index 0 in
				// 1990 on day 5 stores month1 = 1 and shows "1/5/1990 ".
				month1 = selectedMonth + 1;
				year1 = selectedYear;
				day1 = selectedDay;
				birthDate1T.setText((selectedMonth + 1) + "/" + selectedDay
						+ "/" + selectedYear + " ");
				firstPersonDateSet = true;
			} else {
				month2 = selectedMonth + 1;
				year2 = selectedYear;
				day2 = selectedDay;
				birthDate2T.setText((selectedMonth + 1) + "/" + selectedDay
						+ "/" + selectedYear + " ");
				secondPersonDateSet = true;
			}
		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		final Calendar calendar = Calendar.getInstance();
		// Opening a dialog changes window focus; clearing the flag here means the entrance cannot
		// play again once focus returns.
		startAnimation = false;
		// The picker opens on today's month and day, one year back.
		return new DatePickerDialog(this, datePickerListener,
				calendar.get(Calendar.YEAR) - 1,
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)) {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
	        {
	           
	            // Years before 1910 reset the picker to 1910 with month index 1 and day 1; years
	            // after last year reset it to five years before the current year.
	            if(year<1910)
	            	view.updateDate(1910, 1, 1);
	            if(year>calendar.get(Calendar.YEAR) - 1)
	            	view.updateDate(calendar.get(Calendar.YEAR) - 5, 1, 1);
	        }
		};
	}
	/**
	 * Starts every reverse animation at once, and their start offsets stagger the result; the
	 * header's animation finishes last and its listener performs the navigation.
	 */
	public void exitScrean(){
		birthDate2R.startAnimation(secondPersonDateAnimationReverse);
		firstName2R.startAnimation(secondPersonAnimationReverse);
		lastName2R.startAnimation(secondPersonAnimationReverse);
		// Stops the dot timer if a calculation started it; after a back press with no calculation
		// it is null.
		if (timerCalculatePoint!=null){
			timerCalculatePoint.cancel();
			timerCalculatePoint=null;
		}
		// Removes the running pulse animation from the heart so the reverse animation can replace
		// it.
		calculateI.clearAnimation();
		calculateT.setAnimation(calculateAnimationReverse);
		calculateI.setAnimation(calculateAnimationReverse);
		
		birthDate1R.startAnimation(firstPersonDateAnimationReverse);
		firstName1R.startAnimation(firstPersonAnimationReverse);
		lastName1R.startAnimation(firstPersonAnimationReverse);
		headerT.startAnimation(headerAnimationReverse);
	}

	@Override
	public void onBackPressed() {
		// Only the first press starts the exit; later presses, and any press after a calculation,
		// are ignored, and the default back behaviour never runs.
		if (!clikOnBack){
			isPause = false;
			clikOnBack=true;
			exitScrean();
			if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true)) {
				UIAplication.snd
						.play(UIAplication.menuExit);
			}
		}
	}
	// Derives a stable percentage (0-100) from the names and birth dates; values below 40 are lifted.
	public int loveAlgoritam(String firstName1,String lastName1, String firstName2,String lastName2, int day1, int day2,int month1,int month2,int year1, int year2){
		// The four lowercased name hash codes are added to the six date numbers in int arithmetic,
		// so the sum wraps on overflow; case does not affect the result.
		int percent = firstName1.toLowerCase().hashCode()+lastName1.toLowerCase().hashCode()
				+firstName2.toLowerCase().hashCode()+lastName2.toLowerCase().hashCode()
				+day1+day2+month1+month2+year1+year2;
		// For example, a sum of -1234 becomes 1234, and 1234 % 101 is 22, which falls in the 20s
		// band and becomes 22 + 43 = 65. A remainder of 35 becomes 72. The lifted bands land in
		// 66-75, 79-88, 63-72 and 67-76.
		if (percent<0) percent=-percent;
		percent=percent%101;
		if (percent<10) percent=percent+66;
		else if (percent<20) percent=percent+69;
		else if (percent<30) percent=percent+43;
		else if (percent<40) percent=percent+37;
		return percent;
	}

	@Override
	protected void onResume() {
		// Restores isPause so that leaving the app in any other way stops the music.
		super.onResume();		
		isPause = true;		
		// When music is enabled (the default) and the shared player is idle, it is released and
		// rebuilt with the looping track, since a stopped MediaPlayer cannot be started again
		// without preparing it.
		if (!UIAplication.mediaPlayer.isPlaying()&&UIAplication.mPrefs.getBoolean("music_"+getPackageName(), true)){	
			UIAplication.mediaPlayer.release();
			UIAplication.mediaPlayer = MediaPlayer.create(getApplicationContext(), com.BelveZa.R.raw.love_calc);
			UIAplication.mediaPlayer.setLooping(true);
		    UIAplication.mediaPlayer.setVolume(100,100);
			UIAplication.mediaPlayer.start();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The music is stopped only when this screen did not set isPause to false while navigating
		// on.
		if (isPause){
			UIAplication.mediaPlayer.stop();						
		}
	}

}
