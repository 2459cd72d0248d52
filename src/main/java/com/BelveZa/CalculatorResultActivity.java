/*
 * Builds the result screen from the starting intent's extras. Each full name is a first and last
 * name joined by a space, and the percentage is the "result" int followed by a percent sign. The
 * info text comes from the results data. onResume, onPause and isPause keep the shared music of
 * UIAplication playing across screens, and stop it on any pause other than going back.
 */
package com.BelveZa;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.AdHelper;
import com.helper.Fonts;
import com.helper.RParser;
import com.helper.Results;

/**
 * Shows both full names, the percentage in the "result" extra and the text of the results data
 * whose min..max holds it.
 */
public class CalculatorResultActivity extends Activity {

	TextView headerT, name1T, name2T, resultT, infoT;
	Fonts font;
	/**
	 * While true, onPause stops the shared music. Back clears it before this screen leaves.
	 */
	boolean isPause = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator_result);

		AdHelper.getInstance(this).addBanner(
				(RelativeLayout) findViewById(R.id.rlAdViewHolder));

		font = new Fonts(this);
		headerT = (TextView) findViewById(R.id.headerT);
		headerT.setTypeface(font.fontG);
		name1T = (TextView) findViewById(R.id.name1T);
		name1T.setTypeface(font.fontNames);
		name2T = (TextView) findViewById(R.id.name2T);
		name2T.setTypeface(font.fontNames);
		resultT = (TextView) findViewById(R.id.resultT);
		resultT.setTypeface(font.fontG);
		infoT = (TextView) findViewById(R.id.infoT);
		infoT.setTypeface(font.fontG);

		Bundle extras = getIntent().getExtras();
		int result = extras.getInt("result");
		name1T.setText(extras.getString("firstName1") + " " + extras.getString("lastName1"));
		name2T.setText(extras.getString("firstName2") + " " + extras.getString("lastName2"));
		resultT.setText(result + "%");
		// Every item is checked and both bounds are inclusive, so where ranges overlap the last
		// match wins. If no range holds the result, infoT keeps the text of its layout. For
		// example, 70 falls in the 60..79 item. A min or max that is not a whole number makes
		// parseInt throw.
		for (Results item : new RParser().parseAndReturnItems(this, "results")) {
			if (result >= Integer.parseInt(item.getMin())
					&& result <= Integer.parseInt(item.getmax()))
				infoT.setText(item.getInfo());
		}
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
		// Set again on each resume, so that a later pause such as leaving for home stops the
		// music.
		isPause = true;
		// Only a stopped player is replaced. It is released first, and a new looping one is made
		// from love_calc, so music that another screen left playing goes on untouched. The music
		// setting counts as on when it has never been saved.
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
