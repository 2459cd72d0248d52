/*
 * Runs the love test. The questions data is read once in onCreate, and the first question is shown
 * at once. One click listener serves both buttons: it counts a yes, moves the index on, and either
 * shows the next question or, after the last one, opens CalculatorResultActivity. The first names
 * come from the intent and the last names from the saved preferences. The shared music follows the
 * same resume and pause rule as the other screens.
 */
package com.BelveZa;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.AdHelper;
import com.helper.Fonts;
import com.helper.LTParser;
import com.helper.LoveTest;

import java.util.ArrayList;

/**
 * Asks the questions of the questions data one at a time. After the last answer it opens
 * CalculatorResultActivity with the share of yes answers in percent and the four names.
 */
public class LoveTestQuestionActivity extends Activity {

	TextView headerT, firstName1T, firstName2T, questionT;
	Button yesB, noB;
	Fonts font;
	ArrayList<LoveTest> questions;
	/**
	 * question is the index of the question on screen. yesAnswers counts the yes clicks so far.
	 */
	int question = 0, yesAnswers = 0;
	/**
	 * While true, onPause stops the shared music. Leaving for the result or back clears it.
	 */
	boolean isPause = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_test_question);

		AdHelper.getInstance(this).addBanner(
				(RelativeLayout) findViewById(R.id.rlAdViewHolder));

		font = new Fonts(this);
		headerT = (TextView) findViewById(R.id.headerT);
		headerT.setTypeface(font.fontG);
		firstName1T = (TextView) findViewById(R.id.firstName1T);
		firstName1T.setTypeface(font.fontNames);
		firstName1T.setText(getIntent().getStringExtra("firstName1"));
		firstName2T = (TextView) findViewById(R.id.firstName2T);
		firstName2T.setTypeface(font.fontNames);
		firstName2T.setText(getIntent().getStringExtra("firstName2"));
		questionT = (TextView) findViewById(R.id.questionT);
		questionT.setTypeface(font.fontG);
		yesB = (Button) findViewById(R.id.yesB);
		yesB.setTypeface(font.fontG);
		noB = (Button) findViewById(R.id.noB);
		noB.setTypeface(font.fontG);

		// The list must hold at least one question, since index 0 is read at once and an empty
		// list throws here.
		questions = new LTParser().parseAndReturnItems(this, "questions");
		questionT.setText(questions.get(question).getQuestione());

		View.OnClickListener answer = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The yes is counted before the index moves, so the last answer is included in the
				// total.
				if (v == yesB)
					yesAnswers++;
				question++;
				if (question < questions.size()) {
					questionT.setText(questions.get(question).getQuestione());
				} else {
					// Cleared so that the pause caused by leaving for the result keeps the music
					// playing.
					isPause = false;
					Intent i = new Intent(LoveTestQuestionActivity.this,
							CalculatorResultActivity.class);
					// Integer division drops the fraction. For example, 3 yes of 5 gives 300 / 5 =
					// 60, and 2 yes of 3 gives 200 / 3 = 66.
					i.putExtra("result", yesAnswers * 100 / questions.size());
					i.putExtra("firstName1", getIntent().getStringExtra("firstName1"));
					i.putExtra("firstName2", getIntent().getStringExtra("firstName2"));
					// An empty default stands in when no last name was saved, so the result shows
					// "Ann " for a first name alone.
					i.putExtra("lastName1", UIAplication.mPrefs.getString("lastName1", ""));
					i.putExtra("lastName2", UIAplication.mPrefs.getString("lastName2", ""));
					startActivity(i);
					overridePendingTransition(R.anim.hold, R.anim.hold);
					// Finishing here means back on the result screen skips the questions.
					finish();
				}
			}
		};
		yesB.setOnClickListener(answer);
		noB.setOnClickListener(answer);
	}

	@Override
	public void onBackPressed() {
		isPause = false;
		overridePendingTransition(R.anim.hold, R.anim.hold);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set again on each resume, so that leaving for home stops the music.
		isPause = true;
		if (!UIAplication.mediaPlayer.isPlaying()
				&& UIAplication.mPrefs.getBoolean("music_" + getPackageName(), true)) {
			UIAplication.mediaPlayer.release();
			UIAplication.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.love_calc);
			UIAplication.mediaPlayer.setLooping(true);
			UIAplication.mediaPlayer.setVolume(100, 100);
			UIAplication.mediaPlayer.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isPause) {
			UIAplication.mediaPlayer.stop();
		}
	}
}
