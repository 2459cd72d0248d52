/*
 * Collects two people's first names, last names and birth dates, then hands the first names to
 * LoveTestQuestionActivity. When the window first gains focus, entrance animations with staggered
 * start offsets reveal each group of views. When exitScrean runs, matching reverse animations,
 * staggered the other way, hide them again. The header's reverse animation ends last and either
 * starts the question screen or just finishes, depending on screan. The isPause flag is shared
 * between the exit paths and onPause, and decides whether the app-wide music player stops when
 * this screen pauses.
 */
package com.BelveZa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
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

public class LoveTestActivity extends Activity{

	EditText firstName1E, firstName2E, lastName1E, lastName2E;
	TextView birthDate1T, birthDate2T;
	RelativeLayout firstName1R, firstName2R, lastName1R, lastName2R,
			birthDate1R, birthDate2R;
	/**
	 * Each animated view group gets an entrance animation loaded from the animation resource and a
	 * reverse one loaded from animation_reverse, plus two scale pulses for the calculate image.
	 */
	Animation headerAnimation, firstPersonAnimation,
			secondPersonAnimation, firstPersonDateAnimation,
			secondPersonDateAnimation, calculateAnimation,
			calculatePulseAnimationUp, calculatePulseAnimationDown,
			headerAnimationReverse, firstPersonAnimationReverse,
			secondPersonAnimationReverse, firstPersonDateAnimationReverse,
			secondPersonDateAnimationReverse, calculateAnimationReverse;
	TextView headerT, calculateT;
	ImageView calculateI;

	Fonts font;
	/**
	 * True while the screen is in normal use; the exit paths set it false so that onPause leaves
	 * the shared music playing across the switch to the next screen or the close.
	 */
	boolean isPause = true;

	/**
	 * Base delay in milliseconds for the entrance sequence; each later group adds 200, so with 0
	 * the groups start at 0, 200, 400, 600, 800 and 1000.
	 */
	int headerStart = 0;

	/**
	 * Dialog ids passed to showDialog; onCreateDialog builds the same picker for both, so
	 * firstPersonDate, not the id, decides which person a chosen date belongs to.
	 */
	static final int birthDate1Dialog = 999;
	static final int birthDate2Dialog = 888;

	boolean firstPersonDate = true; // when press on birth date for first person
									// this=true else this=false
	int month1, month2;
	/**
	 * Birth date parts filled by datePickerListener; the months declared just above are stored
	 * 1-based, while days and years are kept as the picker gives them.
	 */
	int day1, day2;
	int year1, year2;
	/**
	 * Set by datePickerListener once a date is picked for the first person; both this and
	 * secondPersonDateSet must be true before a calculate tap proceeds.
	 */
	boolean firstPersonDateSet = false;
	/**
	 * Only cancelled and cleared in exitScrean, which checks it for null first.
	 */
	Timer timerCalculatePoint;
	TimerTask timerCalculatePointTask;
	boolean secondPersonDateSet = false;
	/**
	 * Lets onWindowFocusChanged run the entrance sequence only once; later focus gains, such as
	 * after a date dialog closes, skip it.
	 */
	boolean startAnimation = true;

	/**
	 * Counts completed scale-up pulses of the calculate image; the fourth one triggers exitScrean.
	 */
	int numberOFPulseUp = 0;

	int screan = 0; // 0-love test screan.1-love test questions screan,

	/**
	 * Guards against starting exitScrean twice; it is set by the first back press and by a
	 * calculate tap that passes validation.
	 */
	boolean clikOnBack = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_test);

    // Places an ad banner inside the rlAdViewHolder layout.
    AdHelper.getInstance(this).addBanner((RelativeLayout) findViewById(R.id.rlAdViewHolder));
		
		headerT = (TextView) findViewById(R.id.headerT);
		headerT.setText(R.string.challenge);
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

		// Every animated view starts invisible, and each entrance animation's onAnimationStart
		// reveals its own views, so nothing shows before its staggered turn.
		firstName1R.setVisibility(View.INVISIBLE);
		firstName2R.setVisibility(View.INVISIBLE);
		lastName1R.setVisibility(View.INVISIBLE);
		lastName2R.setVisibility(View.INVISIBLE);
		birthDate1R.setVisibility(View.INVISIBLE);
		birthDate2R.setVisibility(View.INVISIBLE);

		headerAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
		headerAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {
						headerT.setVisibility(View.VISIBLE);

					}
				});
		headerAnimation.setStartOffset(headerStart);

		firstPersonAnimation = AnimationUtils
				.loadAnimation(this, R.anim.animation);
		firstPersonAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {
						firstName1R.setVisibility(View.VISIBLE);
						lastName1R.setVisibility(View.VISIBLE);

					}
				});
		firstPersonAnimation.setStartOffset(headerStart + 200);

		firstPersonDateAnimation = AnimationUtils
				.loadAnimation(this, R.anim.animation);
		firstPersonDateAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {
						birthDate1R.setVisibility(View.VISIBLE);
						// Waits headerStart + 400 ms after the birth date row starts, then plays
						// the start sound if the sound preference (default true) is on; the 100 ms
						// ticks do nothing.
						new CountDownTimer(headerStart + 400,
								100) {

							@Override
							public void onTick(long millisUntilFinished) {

							}

							@Override
							public void onFinish() {
								if (UIAplication.mPrefs.getBoolean("sound_"
										+ getPackageName(), true))
									UIAplication.snd
											.play(UIAplication.menuStart);

							}
						}.start();

					}
				});
		firstPersonDateAnimation.setStartOffset(headerStart + 400);

		calculateAnimation = AnimationUtils
				.loadAnimation(this, R.anim.animation);
		calculateAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {
						calculateI.setVisibility(View.VISIBLE);
						calculateT.setVisibility(View.VISIBLE);

					}
				});
		calculateAnimation.setStartOffset(headerStart + 600);

		secondPersonAnimation = AnimationUtils
				.loadAnimation(this, R.anim.animation);
		secondPersonAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {
						firstName2R.setVisibility(View.VISIBLE);
						lastName2R.setVisibility(View.VISIBLE);

					}
				});
		secondPersonAnimation.setStartOffset(headerStart + 800);

		secondPersonDateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.animation);
		secondPersonDateAnimation
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {
						birthDate2R.setVisibility(View.VISIBLE);
					}
				});
		secondPersonDateAnimation.setStartOffset(headerStart + 1000);

		// The down and up pulses start each other from onAnimationEnd, forming a loop on
		// calculateI that ends when the counter in the up listener reaches four or when exitScrean
		// clears the animation.
		calculatePulseAnimationDown = AnimationUtils.loadAnimation(this,
				R.anim.scale_down);
		calculatePulseAnimationDown
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						calculateI.startAnimation(calculatePulseAnimationUp);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});

		calculatePulseAnimationUp = AnimationUtils.loadAnimation(this,
				R.anim.scale_up);
		calculatePulseAnimationUp
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						numberOFPulseUp++;
						// Checked after the increment, so the loop runs four up pulses, with down
						// pulses between them, before exiting.
						if (numberOFPulseUp == 4) {
							exitScrean();
							return;
						}
						calculateI.startAnimation(calculatePulseAnimationDown);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});

		// The reverse animations mirror the entrance with offsets 0, 150, 300, 450, 600 and 750,
		// so birth date 2 hides first and the header last; each group goes invisible when its
		// animation ends.
		secondPersonDateAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		secondPersonDateAnimationReverse
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						birthDate2R.setVisibility(View.INVISIBLE);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});

		secondPersonAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		secondPersonAnimationReverse
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						firstName2R.setVisibility(View.INVISIBLE);
						lastName2R.setVisibility(View.INVISIBLE);

					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});
		secondPersonAnimationReverse.setStartOffset(150);

		calculateAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		calculateAnimationReverse
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						calculateI.setVisibility(View.INVISIBLE);
						calculateT.setVisibility(View.INVISIBLE);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});
		calculateAnimationReverse.setStartOffset(300);

		firstPersonDateAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		firstPersonDateAnimationReverse
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						birthDate1R.setVisibility(View.INVISIBLE);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});
		firstPersonDateAnimationReverse.setStartOffset(450);

		firstPersonAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		firstPersonAnimationReverse
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						firstName1R.setVisibility(View.INVISIBLE);
						lastName1R.setVisibility(View.INVISIBLE);
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});
		firstPersonAnimationReverse.setStartOffset(600);

		headerAnimationReverse = AnimationUtils.loadAnimation(this,
				R.anim.animation_reverse);
		headerAnimationReverse
				.setAnimationListener(new Animation.AnimationListener() {
					public void onAnimationEnd(Animation animation) {
						headerT.setVisibility(View.INVISIBLE);
						// Cleared so that the onPause following finish or the new activity keeps
						// the music running.
						isPause = false;
						// screan is 1 only after a calculate tap passed validation; a back press
						// leaves it at 0, so the screen just closes.
						if (screan == 1) {
							Intent i = new Intent(LoveTestActivity.this, LoveTestQuestionActivity.class);
							i.putExtra("firstName1", firstName1E.getText().toString());
							i.putExtra("firstName2", firstName2E.getText().toString());
							startActivity(i);
						}
						// Uses the hold animation in both directions in place of the default
						// transition.
						overridePendingTransition(R.anim.hold, R.anim.hold);
						finish();
					}

					public void onAnimationRepeat(Animation animation) {

					}

					public void onAnimationStart(Animation animation) {

					}
				});
		headerAnimationReverse.setStartOffset(750);

		// add a click listener to the birth date1 text view
		birthDate1T.setOnClickListener(new View.OnClickListener() {

			// The flag must be set before showDialog, because datePickerListener reads it when the
			// date is chosen.
			public void onClick(View v) {
				firstPersonDate = true;
				showDialog(birthDate1Dialog);
			}
		});
		birthDate2T.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				firstPersonDate = false;
				showDialog(birthDate2Dialog);
			}
		});

		final Animation clickDownAnimation = AnimationUtils.loadAnimation(this,
				R.anim.click_down);
		// Keeps the pressed look after the down animation ends, until the up animation replaces
		// it.
		clickDownAnimation.setFillAfter(true);
		final Animation clickUpAnimation = AnimationUtils.loadAnimation(this,
				R.anim.click_up);
		clickDownAnimation.setFillAfter(true);
		calculateI.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					calculateI.startAnimation(clickDownAnimation);
					calculateT.startAnimation(clickDownAnimation);
					// Returning true on down is what lets the view receive the matching up event.
					return true;

				case MotionEvent.ACTION_UP:
					// Reset first so that a failed validation leaves the screen in back mode,
					// where the header's exit only finishes.
					screan = 0;
					calculateI.startAnimation(clickUpAnimation);
					calculateT.startAnimation(clickUpAnimation);

					// Every name must be non-empty and both dates picked; otherwise a hint toast
					// shows, the method returns, and the screen stays open.
					if (firstName1E.getText().toString().length() == 0
							|| lastName1E.getText().toString().length() == 0
							|| firstName2E.getText().toString().length() == 0
							|| lastName2E.getText().toString().length() == 0
							|| firstPersonDateSet == false
							|| secondPersonDateSet == false) {
						Toast.makeText(LoveTestActivity.this,
								getString(R.string.hintCalculate),
								Toast.LENGTH_SHORT).show();
						return true;
					}

					screan = 1;

					// Saves all four names through the shared preferences editor; commit writes
					// them synchronously before the exit animations start.
					UIAplication.editor.putString("firstName1", firstName1E
							.getText().toString());
					UIAplication.editor.putString("firstName2", firstName2E
							.getText().toString());
					UIAplication.editor.putString("lastName2", lastName2E
							.getText().toString());
					UIAplication.editor.putString("lastName1", lastName1E
							.getText().toString());
					UIAplication.editor.commit();
					// Like back, so a back press or a second tap during the exit starts no other.
					clikOnBack = true;
					calculateI.setOnTouchListener(null);
					exitScrean();
					return true;
				default:
					break;
				}

				// Other actions, such as move or cancel, fall through and are not consumed.
				return false;
			}

		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Entrance animations run on the first focus gain, once the window is shown, rather than
		// in onCreate. Each person's two name rows share one Animation object, so both rows move
		// and appear together.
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

	@Override
	protected Dialog onCreateDialog(int id) {
		// The picker opens on the date one year before today.
		final Calendar c = Calendar.getInstance();
		// Cleared here as well, so that focus returning after the dialog never starts the entrance
		// sequence.
		startAnimation = false;
		return new DatePickerDialog(this, datePickerListener,
				c.get(Calendar.YEAR) - 1, c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH)) {
			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				// Clamps the picker's range. A year before 1910 jumps to 1910, and a year later
				// than last year jumps to five years before the current year. Both jumps land on
				// day 1 of month index 1, since months count from zero. For example, scrolling to
				// the current year lands five years earlier.
				if (year < 1910) {
					view.updateDate(1910, 1, 1);
				}
				if (year > c.get(Calendar.YEAR) - 1) {
					view.updateDate(c.get(Calendar.YEAR) - 5, 1, 1);
				}
			}
		};
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// set selected date into textview
			if (firstPersonDate) {
				// Stores the month 1-based and shows month/day/year with a trailing space; for
				// example, selectedMonth 0, day 5 and year 1990 show as "1/5/1990 ".
				month1 = selectedMonth + 1;
				year1 = selectedYear;
				day1 = selectedDay;
				birthDate1T.setText(new StringBuilder().append(selectedMonth + 1)
						.append("/").append(selectedDay).append("/")
						.append(selectedYear).append(" "));

				firstPersonDateSet = true;
			} else {
				month2 = selectedMonth + 1;
				year2 = selectedYear;
				day2 = selectedDay;
				birthDate2T.setText(new StringBuilder().append(selectedMonth + 1)
						.append("/").append(selectedDay).append("/")
						.append(selectedYear).append(" "));

				secondPersonDateSet = true;
			}

		}
	};


	public void exitScrean() {

		// The exit sound plays only if the sound preference, which defaults to true, is on.
		if (UIAplication.mPrefs.getBoolean("sound_" + getPackageName(), true))
			UIAplication.snd.play(UIAplication.menuExit);

		birthDate2R.startAnimation(secondPersonDateAnimationReverse);
		firstName2R.startAnimation(secondPersonAnimationReverse);
		lastName2R.startAnimation(secondPersonAnimationReverse);

		if (timerCalculatePoint != null) {
			timerCalculatePoint.cancel();
			timerCalculatePoint = null;
		}

		// Stops whatever animation is running on calculateI, such as a pulse, before the reverse
		// animation is attached.
		calculateI.clearAnimation();
		// Both calculate views share calculateAnimationReverse, whose end listener hides them.
		calculateT.setAnimation(calculateAnimationReverse);
		calculateI.setAnimation(calculateAnimationReverse);
		birthDate1R.startAnimation(firstPersonDateAnimationReverse);
		firstName1R.startAnimation(firstPersonAnimationReverse);
		lastName1R.startAnimation(firstPersonAnimationReverse);
		// The header goes last, with the longest offset; its end listener switches screens or
		// finishes.
		headerT.startAnimation(headerAnimationReverse);
	}

	@Override
	public void onBackPressed() {

		// Only the first back press acts. Back is never passed to the superclass, so the activity
		// closes only through the finish in the header's reverse animation.
		if (clikOnBack == false) {
			isPause = false;
			clikOnBack = true;
			exitScrean();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back in the foreground, so onPause should stop the music again unless an exit path
		// clears this flag.
		isPause = true;
		// Replaces the shared player with a fresh looping one only when nothing is playing and the
		// music preference (default true) is on; the old player is released first.
		if (!UIAplication.mediaPlayer.isPlaying())
			if (UIAplication.mPrefs
					.getBoolean("music_" + getPackageName(), true)) {
				UIAplication.mediaPlayer.release();
				UIAplication.mediaPlayer = MediaPlayer
						.create(getApplicationContext(), R.raw.love_calc);
				UIAplication.mediaPlayer.setLooping(true);
				UIAplication.mediaPlayer.setVolume(100, 100);
				UIAplication.mediaPlayer.start();
			}
	}

	@Override
	   protected void onPause() {
	       super.onPause();
	       
	       // Stops the app-wide player only for an ordinary pause; when an exit path has set
	       // isPause to false, the music keeps playing.
	       if (isPause)
	       {
	       UIAplication.mediaPlayer.stop();
	       }
	   }
}
