/*
 * Checks MainActivity from start to close. It covers the splash and the menu's entrance, the saved
 * names, the music and the self-scrolling ad pager. It also covers opening each screen and coming
 * back, back on the menu and during the splash, the two settings toggles, and the single shared
 * player kept by UIAplication. Time moves only through idle and the activity controllers.
 */
package com.BelveZa;

import static com.BelveZa.Screens.idle;
import static com.BelveZa.Screens.open;
import static com.BelveZa.Screens.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

/**
 * The start, the menu, leaving, the settings and the music across screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsSplashThenMenuWithMusicAdsAndSavedNames() {
		// The names are saved before the menu is built, so the menu reads them as it starts.
		UIAplication.editor.putString("firstName1", "Ann").putString("firstName2", "Bob").commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.create().start().postCreate(null).resume();
		MainActivity main = controller.get();
		View splash = main.findViewById(R.id.splash);
		// Until the window is shown, the splash covers the menu and the menu items stay invisible.
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.calculatorI).getVisibility());

		// Shown, the splash stays 3 s and fades for 1 s before the menu comes in.
		long shown = SystemClock.uptimeMillis();
		controller.visible();
		assertEquals(View.GONE, splash.getVisibility());
		assertTrue(SystemClock.uptimeMillis() - shown >= 4000);
		// The menu items need about 2000 ms more to come in after the splash is gone.
		idle(2000);
		assertEquals(View.VISIBLE, main.findViewById(R.id.calculatorI).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.settingsI).getVisibility());
		// The menu's entrance plays the menu_start sound and starts the looping music.
		assertTrue(shadowOf(UIAplication.snd.pool).wasResourcePlayed(R.raw.menu_start));
		assertTrue(UIAplication.mediaPlayer.isPlaying());
		assertTrue(UIAplication.mediaPlayer.isLooping());
		assertEquals(View.VISIBLE, main.findViewById(R.id.namesHeartL).getVisibility());
		assertEquals("Ann", ((TextView) main.findViewById(R.id.nameOne)).getText().toString());
		assertEquals("Bob", ((TextView) main.findViewById(R.id.nameTwo)).getText().toString());

		// The ads fill the pager, which moves on one ad each nativeScrollTime until touched.
		LoopRecyclerViewPager pager = main.findViewById(R.id.native_view);
		int scrollTime = main.getResources().getInteger(R.integer.nativeScrollTime);
		// The pager holds nativeNo ads, and their layout is shown.
		assertEquals(main.getResources().getInteger(R.integer.nativeNo), pager.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.nativeLayout).getVisibility());
		assertEquals(0, pager.getCurrentPosition());
		idle(scrollTime);
		assertEquals(1, pager.getCurrentPosition());
		idle(scrollTime);
		assertEquals(2, pager.getCurrentPosition());
		idle(scrollTime);
		// On the third step the position comes back to 0.
		assertEquals(0, pager.getCurrentPosition());
		touch(pager);
		idle(scrollTime * 2);
		// After a touch the pager stays put for two full periods.
		assertEquals(0, pager.getCurrentPosition());

		// Recreated from saved state, it shows the menu again without the splash.
		controller.recreate();
		main = controller.get();
		idle(2000);
		// Recreated, the splash is gone at once and the menu items are back after 2000 ms.
		assertEquals(View.GONE, main.findViewById(R.id.splash).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.calculatorI).getVisibility());
	}

	@Test
	public void eachMenuItemOpensItsScreenAndBackReturnsToTheReplayedMenu() {
		// setup runs the whole start of the menu, and idle lets the menu items come in.
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = menu.get();
		idle(2000);
		int[] items = { R.id.calculatorI, R.id.challangeI, R.id.tenderWordsButtonR, R.id.settingsI };
		Class<?>[] screens = { CalculatorActivity.class, LoveTestActivity.class,
				LoveWordsActivity.class, SettingsActivity.class };
		for (int i = 0; i < items.length; i++) {
			Activity screen = open(main, items[i], screens[i].asSubclass(Activity.class)).get();
			// Opening a screen hides the menu's items while it is covered.
			assertEquals(View.INVISIBLE, main.findViewById(R.id.calculatorR).getVisibility());
			// These calls stand in for the system pausing and stopping the covered menu.
			menu.pause().stop();
			screen.onBackPressed();
			idle(1500);
			assertTrue(screen.isFinishing());
			// Restarting the menu plays its entrance again, and after 2000 ms the items are
			// visible once more.
			menu.restart().start().resume();
			idle(2000);
			assertEquals(View.VISIBLE, main.findViewById(R.id.calculatorR).getVisibility());
			assertEquals(View.VISIBLE, main.findViewById(R.id.settingsI).getVisibility());
		}
	}

	@Test
	public void backOnTheMenuClosesTheApp() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(2000);
		MainActivity main = controller.get();
		// Back on the menu finishes it.
		main.onBackPressed();
		assertTrue(main.isFinishing());

		// Once closed, its ad pager moves on no more.
		controller.pause().stop().destroy();
		LoopRecyclerViewPager pager = main.findViewById(R.id.native_view);
		int position = pager.getCurrentPosition();
		// Two scroll periods after destroy leave the ad pager where it was.
		idle(main.getResources().getInteger(R.integer.nativeScrollTime) * 2);
		assertEquals(position, pager.getCurrentPosition());
	}

	@Test
	public void backDuringTheSplashClosesTheAppBeforeTheMenuStarts() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.create().start().postCreate(null).resume();
		MainActivity main = controller.get();
		// Back while the splash still shows finishes the menu before it starts.
		main.onBackPressed();
		assertTrue(main.isFinishing());
		controller.visible();
		idle(2000);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.calculatorI).getVisibility());
		// The ads are never bound, so the pager has no adapter.
		assertNull(((LoopRecyclerViewPager) main.findViewById(R.id.native_view)).getAdapter());
	}

	@Test
	public void settingsTogglesFlipPersistAndTakeEffect() {
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		idle(2000);
		SettingsActivity settings = open(menu.get(), R.id.settingsI, SettingsActivity.class).get();
		// Both settings are stored under their name plus the package name, and both count as on
		// when never saved.
		String sound = "sound_" + settings.getPackageName(), music = "music_" + settings.getPackageName();

		settings.findViewById(R.id.soundR).performClick();
		settings.findViewById(R.id.musicR).performClick();
		assertFalse(UIAplication.mPrefs.getBoolean(sound, true));
		assertFalse(UIAplication.mPrefs.getBoolean(music, true));
		// Turning music off stops the shared player at once.
		assertFalse(UIAplication.mediaPlayer.isPlaying());
		assertIcon(settings, R.id.soundOverR, R.drawable.icon_sound_off);
		assertIcon(settings, R.id.musicOverR, R.drawable.icon_music_off);

		// Back on the menu, its entrance plays no sound and the music stays off.
		settings.onBackPressed();
		idle(1500);
		// The recorded sounds are cleared, so only sounds played on the return are checked.
		shadowOf(UIAplication.snd.pool).clearPlayed();
		menu.pause().stop().restart().start().resume();
		idle(2000);
		assertFalse(shadowOf(UIAplication.snd.pool).wasResourcePlayed(R.raw.menu_start));
		assertFalse(UIAplication.mediaPlayer.isPlaying());

		settings = open(menu.get(), R.id.settingsI, SettingsActivity.class).get();
		// The stored setting reaches a new settings screen, which shows the sound as still off.
		assertIcon(settings, R.id.soundOverR, R.drawable.icon_sound_off);
		settings.findViewById(R.id.soundR).performClick();
		settings.findViewById(R.id.musicR).performClick();
		assertTrue(UIAplication.mPrefs.getBoolean(sound, false));
		// Turning music back on starts the player at once, without waiting for a resume.
		assertTrue(UIAplication.mediaPlayer.isPlaying());
		assertIcon(settings, R.id.soundOverR, R.drawable.icon_sound_on);
		assertIcon(settings, R.id.musicOverR, R.drawable.icon_music_on);
	}

	/**
	 * Checks a background by the drawable resource it was made from.
	 */
	private static void assertIcon(Activity screen, int view, int icon) {
		assertEquals(icon, shadowOf(screen.findViewById(view).getBackground()).getCreatedFromResId());
	}

	@Test
	public void musicCarriesAcrossScreensStopsOnLeavingAndRestartsOnReturn() {
		ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
		idle(2000);
		// The player is kept so the test can see it stay the same object and later be released.
		MediaPlayer track = UIAplication.mediaPlayer;
		ActivityController<CalculatorActivity> calculator = open(menu.get(), R.id.calculatorI,
				CalculatorActivity.class);
		menu.pause().stop();
		// Opening the calculator leaves the same player playing.
		assertSame(track, UIAplication.mediaPlayer);
		assertTrue(track.isPlaying());

		// Home leaves the app.
		calculator.pause().stop();
		// The calculator's pause and stop stand in for leaving with home. Its isPause is still
		// true, so the music stops.
		assertFalse(track.isPlaying());
		calculator.restart().start().resume();
		// On resume the player is no longer playing, so onResume releases it and makes a new one.
		assertTrue(UIAplication.mediaPlayer.isPlaying());
		// The stopped player is released for the new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(track).getState());
	}
}
