package com.BelveZa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests do as a user: wait, touch, type, pick dates and follow the app to its next screen.
 */
final class Screens {

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Starts the app and waits out the splash and the menu's entrance. */
	static MainActivity menu() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(2000);
		return main;
	}

	/** Touches a menu item and opens the screen that the menu starts. */
	static <T extends Activity> ActivityController<T> open(MainActivity main, int item, Class<T> screen) {
		touch(main.findViewById(item));
		idle(1500);
		return next(main, screen);
	}

	/** Opens the screen that the activity started last, which must be of the given class. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/** Types the four names, and picks each date whose year is given. */
	static void enter(Activity entry, String firstName1, String lastName1, String firstName2,
			String lastName2, int year1, int year2) {
		((EditText) entry.findViewById(R.id.firstName1E)).setText(firstName1);
		((EditText) entry.findViewById(R.id.lastName1E)).setText(lastName1);
		((EditText) entry.findViewById(R.id.firstName2E)).setText(firstName2);
		((EditText) entry.findViewById(R.id.lastName2E)).setText(lastName2);
		if (year1 > 0)
			pickDate(entry, R.id.birthDate1T, year1, 4, 20);
		if (year2 > 0)
			pickDate(entry, R.id.birthDate2T, year2, 10, 3);
	}

	static DatePickerDialog pickDate(Activity entry, int dateView, int year, int month, int day) {
		entry.findViewById(dateView).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
}
