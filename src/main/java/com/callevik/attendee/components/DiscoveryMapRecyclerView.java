/*
 * A horizontal card list that snaps to a single item after a fling instead of coasting freely. It
 * replaces RecyclerView's fling with a smooth scroll to the chosen position and logs which card
 * was reached. The layout manager must be a LinearLayoutManager, or the cast in fling throws.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.callevik.shared.utilities.Analytics;

public class DiscoveryMapRecyclerView extends RecyclerView {

	public DiscoveryMapRecyclerView(Context context) {
		super(context);
	}

	public DiscoveryMapRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiscoveryMapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
		int pos = layoutManager.findFirstVisibleItemPosition();
		if (pos == -1) {
			return false;
		}

		// On a fast rightward fling, moves ahead one card unless the first visible card is already
		// the last. A fast leftward fling keeps pos, snapping back to the partly hidden first
		// card.
		if (Math.abs(velocityX) >= getMinFlingVelocity()) {
			if (velocityX > 0 && pos < getLayoutManager().getItemCount() - 1) {
				pos++;
			}
		} else {
			View vh = layoutManager.findViewByPosition(pos);
			float x = vh.getX();

			// On a slow fling, advances when more than half the card is off the left edge. With a
			// width of 1000, a card at x = -600 passes the test (less than -500), so pos goes up
			// by one.
			if (x < -getWidth() * 0.5 && layoutManager.getItemCount() != pos + 1) {
				pos++;
			}
		}

		// The logged label is one-based, so scrolling to position 2 logs "3".
		smoothScrollToPosition(pos);

		// Tracking
		Analytics.logGAEvent(getContext(),
			Analytics.GACategory.BROWSE_MAP,
			Analytics.GAAction.CARD_SCROLL,
			String.valueOf(pos + 1),
			null);

		// Returning true tells RecyclerView the fling was handled, so its own momentum scroll does
		// not run.
		return true;
	}
}
