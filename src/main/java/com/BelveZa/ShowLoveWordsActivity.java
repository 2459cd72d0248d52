/*
 * Shows one category of the love-words data. The "tag" extra picks the header from categories, and
 * it also picks the texts, which are those items whose tag string equals it. The texts are listed
 * with a plain one-line item layout. The shared music follows the same resume and pause rule as
 * the other screens.
 */
package com.BelveZa;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.AdHelper;
import com.helper.Fonts;
import com.helper.LWParser;
import com.helper.LoveWords;

import java.util.ArrayList;

/**
 * Lists the texts of the love-words data whose tag is the "tag" extra: 1 valentine, 2 love words,
 * 3 love quotes.
 */
public class ShowLoveWordsActivity extends Activity {

	/**
	 * The order matters: tag n is shown with entry n - 1.
	 */
	static final int[] categories = { R.string.valentine, R.string.lovewords, R.string.lovequotes };

	TextView headerT;
	ListView wordsL;
	Fonts font;
	/**
	 * While true, onPause stops the shared music. Back clears it before this screen leaves.
	 */
	boolean isPause = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_love_words);

		AdHelper.getInstance(this).addBanner(
				(RelativeLayout) findViewById(R.id.rlAdViewHolder));

		font = new Fonts(this);
		// A missing tag counts as 1. Any tag outside 1..3 makes the categories lookup throw.
		int tag = getIntent().getIntExtra("tag", 1);
		headerT = (TextView) findViewById(R.id.headerT);
		headerT.setTypeface(font.fontG);
		headerT.setText(categories[tag - 1]);

		ArrayList<String> texts = new ArrayList<String>();
		for (LoveWords words : new LWParser().parseAndReturnItems(this, "lovewords")) {
			// The compare is exact, so a tag such as " 2" or "02" in the data never matches 2.
			if (words.getTag().equals(String.valueOf(tag)))
				texts.add(words.getText());
		}
		wordsL = (ListView) findViewById(R.id.wordsL);
		// When nothing matches, the adapter gets an empty list and the list shows no rows.
		wordsL.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, texts));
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
