package com.helper;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose one-line text shrinks from the size the layout gives until it fits its width.
 */
public class AutoResizeTextView extends TextView {

	private final float maxTextSize;

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resizeText(w);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		resizeText(getWidth());
	}

	private void resizeText(int width) {
		// The width is 0 until the first layout, and during the constructor.
		int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (available <= 0)
			return;
		TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		while (size > 1 && paint.measureText(getText().toString()) > available) {
			paint.setTextSize(--size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
