/*
 * Runs the love test from the menu. It enters the names, checks the question screen and answers
 * all five questions. It then checks the percentage and text on the result screen, the hint for an
 * empty name, and the questions data read through LTParser.
 */
package com.BelveZa;

import static com.BelveZa.CalculatorTest.text;
import static com.BelveZa.Screens.enter;
import static com.BelveZa.Screens.idle;
import static com.BelveZa.Screens.menu;
import static com.BelveZa.Screens.next;
import static com.BelveZa.Screens.open;
import static com.BelveZa.Screens.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.helper.LTParser;
import com.helper.LoveTest;

/**
 * The love test, its questions and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveTestTest {

	@Test
	public void answeringEveryQuestionGivesTheShareOfYesAnswers() {
		LoveTestActivity loveTest = open(menu(), R.id.challangeI, LoveTestActivity.class).get();
		enter(loveTest, "Ann", "Lee", "Bob", "Ray", 1990, 1988);
		// The calculate item is driven by touch, while the answer buttons are clicked.
		touch(loveTest.findViewById(R.id.calculateI));
		idle(2000);
		assertTrue(loveTest.isFinishing());

		LoveTestQuestionActivity questions = next(loveTest, LoveTestQuestionActivity.class).get();
		assertEquals("Ann", text(questions, R.id.firstName1T));
		assertEquals("Bob", text(questions, R.id.firstName2T));
		assertEquals("Do you think of each other every day?", text(questions, R.id.questionT));
		// Yes, no, yes and yes leave the fifth question still unanswered.
		int[] answers = { R.id.yesB, R.id.noB, R.id.yesB, R.id.yesB };
		for (int answer : answers)
			questions.findViewById(answer).performClick();
		assertEquals("Would you travel the world together?", text(questions, R.id.questionT));
		// No screen opens before the last answer.
		assertNull(shadowOf(questions).getNextStartedActivity());
		questions.findViewById(R.id.noB).performClick();
		assertTrue(questions.isFinishing());

		CalculatorResultActivity result = next(questions, CalculatorResultActivity.class).get();
		// Three yes answers of five give 300 / 5 = 60, which lies in the 60..79 item.
		assertEquals("60%", text(result, R.id.resultT));
		assertEquals("Ann Lee", text(result, R.id.name1T));
		assertEquals("Bob Ray", text(result, R.id.name2T));
		assertEquals("A warm match: you are good for each other.", text(result, R.id.infoT));
	}

	@Test
	public void anEmptyNameGivesTheHintAndOpensNothing() {
		LoveTestActivity loveTest = open(menu(), R.id.challangeI, LoveTestActivity.class).get();
		// Only the second first name is empty, and that alone is enough to block the test.
		enter(loveTest, "Ann", "Lee", "", "Ray", 1990, 1988);
		touch(loveTest.findViewById(R.id.calculateI));
		assertEquals(loveTest.getString(R.string.hintCalculate), ShadowToast.getTextOfLatestToast());
		// Waiting as long as a successful start does shows that nothing is merely delayed.
		idle(2000);
		assertFalse(loveTest.isFinishing());
		assertNull(shadowOf(loveTest).getNextStartedActivity());
	}

	@Test
	public void ltParserReadsEveryQuestion() {
		ArrayList<LoveTest> questions = new LTParser().parseAndReturnItems(RuntimeEnvironment.getApplication(), "questions");
		// There are five questions, the same count the answering test clicks through.
		assertEquals(5, questions.size());
		assertEquals("Do you laugh at the same jokes?", questions.get(1).getQuestione());
	}
}
