/*
 * Drives the calculator from the menu through Screens. It enters two people, clicks calculate and
 * checks the sound, the saved names and the result screen. It also checks the hint shown for
 * missing input, the clamping of picked birth years, and that loveAlgoritam is symmetric and
 * bounded. The last test reads the results data straight through RParser.
 */
package com.BelveZa;

import static com.BelveZa.Screens.enter;
import static com.BelveZa.Screens.idle;
import static com.BelveZa.Screens.menu;
import static com.BelveZa.Screens.next;
import static com.BelveZa.Screens.open;
import static com.BelveZa.Screens.pickDate;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.helper.RParser;
import com.helper.Results;

/**
 * The love calculator and its result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	/**
	 * Reads the text of one view of a screen. The other test classes import it as well.
	 */
	static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	@Test
	public void calculateShowsTheNamesThePercentageAndItsText() {
		CalculatorActivity calculator = open(menu(), R.id.calculatorI, CalculatorActivity.class).get();
		enter(calculator, "Ann", "Lee", "Bob", "Ray", 1990, 1988);
		calculator.findViewById(R.id.calculateI).performClick();
		assertTrue(shadowOf(UIAplication.snd.pool).wasResourcePlayed(R.raw.heartbeat_calculate));
		// After 4000 ms of idle time, the calculator has counted four pulses and finished.
		idle(4000);
		assertEquals(4, calculator.numberOFPulseUp);
		assertTrue(calculator.isFinishing());
		assertEquals("Ann", UIAplication.mPrefs.getString("firstName1", null));
		assertEquals("Ray", UIAplication.mPrefs.getString("lastName2", null));

		// next takes the activity the finished calculator started, so the result screen is checked
		// with the extras it was really given.
		CalculatorResultActivity result = next(calculator, CalculatorResultActivity.class).get();
		assertEquals("Ann Lee", text(result, R.id.name1T));
		assertEquals("Bob Ray", text(result, R.id.name2T));
		// loveAlgoritam lifts the remainder 33 of this input to 70.
		assertEquals("70%", text(result, R.id.resultT));
		// 70 lies in the third results item, 60..79, whose text is checked in the last test.
		assertEquals("A warm match: you are good for each other.", text(result, R.id.infoT));
	}

	@Test
	public void anEmptyNameOrAnUnpickedDateGivesTheHintAndOpensNothing() {
		CalculatorActivity calculator = open(menu(), R.id.calculatorI, CalculatorActivity.class).get();
		String hint = calculator.getString(R.string.hintCalculate);
		// The 0 leaves the second birth date unpicked. The second try instead leaves a last name
		// empty and the first date unpicked.
		enter(calculator, "Ann", "Lee", "Bob", "Ray", 1990, 0);
		calculator.findViewById(R.id.calculateI).performClick();
		assertEquals(hint, ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();

		enter(calculator, "Ann", "", "Bob", "Ray", 0, 1988);
		calculator.findViewById(R.id.calculateI).performClick();
		assertEquals(hint, ShadowToast.getTextOfLatestToast());
		// The wait covers the time a real calculation takes. Nothing finishes, nothing opens and
		// no name is saved, so names are stored only when the input is complete.
		idle(4000);
		assertFalse(calculator.isFinishing());
		assertNull(shadowOf(calculator).getNextStartedActivity());
		assertNull(UIAplication.mPrefs.getString("firstName1", null));
	}

	@Test
	public void theBirthYearIsKeptBetween1910AndLastYear() {
		CalculatorActivity calculator = open(menu(), R.id.calculatorI, CalculatorActivity.class).get();
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// A year before 1910 resets the date to "2/1/1910 ". The current year resets it to "2/1/"
		// five years back, and year2 follows. Last year keeps the picked day and shows the
		// zero-based month 6 as 7.
		pickDate(calculator, R.id.birthDate1T, 1850, 6, 6);
		assertEquals("2/1/1910 ", text(calculator, R.id.birthDate1T));
		pickDate(calculator, R.id.birthDate2T, thisYear, 6, 6);
		assertEquals("2/1/" + (thisYear - 5) + " ", text(calculator, R.id.birthDate2T));
		assertEquals(thisYear - 5, calculator.year2);
		pickDate(calculator, R.id.birthDate2T, thisYear - 1, 6, 6);
		assertEquals("7/6/" + (thisYear - 1) + " ", text(calculator, R.id.birthDate2T));
	}

	@Test
	public void loveAlgoritamIgnoresCaseAndOrderAndStaysWithin40To100() {
		// Built without Robolectric, so loveAlgoritam is called as a plain method with no layout.
		CalculatorActivity calculator = new CalculatorActivity();
		// The second call swaps the two people, every name, day, month and year with them, and
		// changes the letter case.
		assertEquals(calculator.loveAlgoritam("Ann", "Lee", "Bob", "Ray", 20, 3, 5, 11, 1990, 1988),
				calculator.loveAlgoritam("bob", "RAY", "ann", "lee", 3, 20, 11, 5, 1988, 1990));
		// The fixed seed keeps the 2000 random cases the same on every run.
		Random random = new Random(7);
		for (int i = 0; i < 2000; i++) {
			// Long names make the hash sum overflow to negative values too.
			int result = calculator.loveAlgoritam(Long.toString(random.nextLong(), 36), "Lee",
					Long.toString(random.nextLong(), 36), "Ray", 1 + random.nextInt(28),
					1 + random.nextInt(28), 1 + random.nextInt(12), 1 + random.nextInt(12),
					1910 + random.nextInt(110), 1910 + random.nextInt(110));
			assertTrue(result >= 40 && result <= 100);
		}
	}

	@Test
	public void rParserReadsEachItemAndGivesNothingForAnUnknownFile() {
		ArrayList<Results> results = new RParser().parseAndReturnItems(RuntimeEnvironment.getApplication(), "results");
		// The results data holds four items, and the last one ends at 100.
		assertEquals(4, results.size());
		assertEquals("60", results.get(2).getMin());
		assertEquals("79", results.get(2).getmax());
		assertEquals("A warm match: you are good for each other.", results.get(2).getInfo());
		assertEquals("100", results.get(3).getmax());
		// An unknown data name gives an empty list rather than an exception.
		assertTrue(new RParser().parseAndReturnItems(RuntimeEnvironment.getApplication(), "missing").isEmpty());
	}
}
