package com.BelveZa;

import static com.BelveZa.Screens.idle;
import static com.BelveZa.Screens.menu;
import static com.BelveZa.Screens.open;
import static com.BelveZa.Screens.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

/**
 * Jobs 1, 2, 3, 7 and 8: the start, the menu, leaving, the settings and the music across screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsSplashThenMenuWithMusicAdsAndSavedNames() {
		UIAplication.editor.putString("firstName1", "Ann").putString("firstName2", "Bob").commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.create().start().postCreate(null).resume();
		MainActivity main = controller.get();
		View splash = main.findViewById(R.id.splash);
		assertEquals(View.VISIBLE, splash.getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.calculatorI).getVisibility());

		// Shown, the splash stays 3 s and fades for 1 s before the menu comes in.
		long shown = SystemClock.uptimeMillis();
		controller.visible();
		assertEquals(View.GONE, splash.getVisibility());
		assertTrue(SystemClock.uptimeMillis() - shown >= 4000);
		idle(2000);
		assertEquals(View.VISIBLE, main.findViewById(R.id.calculatorI).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.settingsI).getVisibility());
		assertTrue(shadowOf(UIAplication.snd.pool).wasResourcePlayed(R.raw.menu_start));
		assertTrue(UIAplication.mediaPlayer.isPlaying());
		assertTrue(UIAplication.mediaPlayer.isLooping());
		assertEquals(View.VISIBLE, main.findViewById(R.id.namesHeartL).getVisibility());
		assertEquals("Ann", ((TextView) main.findViewById(R.id.nameOne)).getText().toString());
		assertEquals("Bob", ((TextView) main.findViewById(R.id.nameTwo)).getText().toString());

		// The ads fill the pager, which moves on one ad each nativeScrollTime until touched.
		LoopRecyclerViewPager pager = main.findViewById(R.id.native_view);
		int scrollTime = main.getResources().getInteger(R.integer.nativeScrollTime);
		assertEquals(main.getResources().getInteger(R.integer.nativeNo), pager.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, main.findViewById(R.id.nativeLayout).getVisibility());
		assertEquals(0, pager.getCurrentPosition());
		idle(scrollTime);
		assertEquals(1, pager.getCurrentPosition());
		idle(scrollTime);
		assertEquals(2, pager.getCurrentPosition());
		idle(scrollTime);
		assertEquals(0, pager.getCurrentPosition());
		touch(pager);
		idle(scrollTime * 2);
		assertEquals(0, pager.getCurrentPosition());
	}
}
