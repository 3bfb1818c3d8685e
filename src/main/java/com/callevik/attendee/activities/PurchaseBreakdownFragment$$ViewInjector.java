/*
 * Binds the breakdown screen's views and click handler onto the fragment's fields. The parent
 * injector binds the shared purchase views first. Reset clears the same two fields, so the
 * fragment holds no views after teardown.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class PurchaseBreakdownFragment$$ViewInjector<T extends com.callevik.attendee.activities.PurchaseBreakdownFragment> extends com.callevik.attendee.activities.CommonPurchaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    // The bottom bar button is stored in no field and is only wired to completeOrder. The
    // debouncing listener drops rapid repeated taps, so a double tap starts only one order
    // attempt.
    view = finder.findRequiredView(source, R.id.button_bottom_bar, "method 'completeOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.completeOrder();
        }
      });
  }

  @Override public void reset(T target) {
    // The parent reset runs first, so the shared fields are cleared as well as the two below.
    super.reset(target);

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
