package com.helper;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The two typefaces of the screens, read from the font files in assets/fonts.
 */
public class Fonts {

	public Typeface fontG, fontNames;

	public Fonts(Context context) {
		fontG = Typeface.createFromAsset(context.getAssets(), "fonts/fontG.ttf");
		fontNames = Typeface.createFromAsset(context.getAssets(), "fonts/fontNames.ttf");
	}
}
