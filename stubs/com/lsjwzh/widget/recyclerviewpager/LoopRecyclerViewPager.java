/*
 * Stand-in for the RecyclerViewPager library's looping pager, which no registry serves: a
 * RecyclerView of full-width pages that turns one page at a time, the page after the last being
 * the first.
 */
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class LoopRecyclerViewPager extends RecyclerView {

	private float triggerOffset = 0.25f;
	private float flingFactor = 0.15f;
	private boolean singlePageFling = true;
	private int currentPosition;

	public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The share of a page that a drag must pass to turn the page. */
	public void setTriggerOffset(float triggerOffset) {
		this.triggerOffset = triggerOffset;
	}

	/** How many page widths a fling of one pixel a second moves. */
	public void setFlingFactor(float flingFactor) {
		this.flingFactor = flingFactor;
	}

	/** Whether a fling turns one page at most. */
	public void setSinglePageFling(boolean singlePageFling) {
		this.singlePageFling = singlePageFling;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	@Override
	public void scrollToPosition(int position) {
		currentPosition = loop(position);
		super.scrollToPosition(currentPosition);
	}

	@Override
	public void smoothScrollToPosition(int position) {
		currentPosition = loop(position);
		super.smoothScrollToPosition(currentPosition);
	}

	private int loop(int position) {
		int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
		return count == 0 ? 0 : (position % count + count) % count;
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		int pages = (int) (velocityX * flingFactor / Math.max(1, getWidth()));
		if (pages == 0 || singlePageFling)
			pages = Integer.signum(velocityX);
		smoothScrollToPosition(currentPosition + pages);
		return true;
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// A drag let go without a fling settles back on its page, or on the next or the previous
		// one once it passed the trigger offset.
		View page = getLayoutManager().findViewByPosition(currentPosition);
		if (state == SCROLL_STATE_IDLE && page != null && page.getLeft() != 0) {
			float moved = -page.getLeft() / (float) page.getWidth();
			smoothScrollToPosition(currentPosition + (moved > triggerOffset ? 1 : moved < -triggerOffset ? -1 : 0));
		}
	}
}
