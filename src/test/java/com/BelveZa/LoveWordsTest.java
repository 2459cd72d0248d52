/*
 * Opens each of the three love-words categories from the menu and checks what
 * ShowLoveWordsActivity is given and shows. It checks the tag, the header, the number of rows, the
 * first text and the banner's place below the list. Back must finish the screen each time. The
 * last test reads the love-words data straight through LWParser.
 */
package com.BelveZa;

import static com.BelveZa.CalculatorTest.text;
import static com.BelveZa.Screens.idle;
import static com.BelveZa.Screens.menu;
import static com.BelveZa.Screens.next;
import static com.BelveZa.Screens.open;
import static com.BelveZa.Screens.touch;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.helper.LWParser;
import com.helper.LoveWords;

/**
 * The love words of each category.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveWordsTest {

	@Test
	public void eachCategoryShowsItsNameAndOnlyItsTexts() {
		MainActivity main = menu();
		int[] items = { R.id.valentineI, R.id.lovewordsI, R.id.lovequotesI };
		int[] names = { R.string.valentine, R.string.lovewords, R.string.lovequotes };
		String[] firstTexts = { "Be my valentine, today and every day.",
				"You are my favourite place to be.", "Love is a friendship set on fire." };
		for (int i = 0; i < items.length; i++) {
			// Love words are opened again for each category, since the item's touch finishes the
			// screen.
			LoveWordsActivity loveWords = open(main, R.id.tenderWordsButtonR, LoveWordsActivity.class).get();
			touch(loveWords.findViewById(items[i]));
			idle(1500);
			assertTrue(loveWords.isFinishing());

			ShowLoveWordsActivity show = next(loveWords, ShowLoveWordsActivity.class).get();
			// Menu item i gives tag i + 1, the order of ShowLoveWordsActivity.categories.
			assertEquals(i + 1, show.getIntent().getIntExtra("tag", 0));
			assertEquals(show.getString(names[i]), text(show, R.id.headerT));
			ListView list = (ListView) show.findViewById(R.id.wordsL);
			// The data has six items, two for each of the three tags.
			assertEquals(2, list.getAdapter().getCount());
			// A short wait lets the list lay out its rows before they are counted and read.
			idle(100);
			assertEquals(2, list.getChildCount());
			assertEquals(firstTexts[i], ((TextView) list.getChildAt(0)).getText().toString());
			View banner = show.findViewById(R.id.rlAdViewHolder);
			// The banner must have a height, and its top must be no higher than the list's bottom.
			assertTrue(banner.getHeight() > 0 && banner.getTop() > list.getBottom() - 1);
			show.onBackPressed();
			assertTrue(show.isFinishing());
		}
	}

	@Test
	public void lwParserReadsTheTagAndTextOfEachItem() {
		ArrayList<LoveWords> words = new LWParser().parseAndReturnItems(RuntimeEnvironment.getApplication(), "lovewords");
		// Item 3 belongs to tag 2, the love words category.
		assertEquals(6, words.size());
		assertEquals("2", words.get(3).getTag());
		assertEquals("With you, every moment is a good one.", words.get(3).getText());
	}
}
