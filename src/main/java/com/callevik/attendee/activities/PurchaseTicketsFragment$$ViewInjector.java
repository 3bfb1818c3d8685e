/*
 * Binds this fragment's views and click handlers for ButterKnife. inject runs the parent
 * injector's bindings first. It then looks up each required view in the source, casts it where the
 * field has a concrete view type, stores it on the target, and attaches listeners that forward
 * list item clicks and continue-button clicks to the target's handlers. reset clears these field
 * bindings after the parent's reset, so the fragment keeps no references to views from a destroyed
 * layout.
 */
package com.callevik.attendee.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class PurchaseTicketsFragment$$ViewInjector<T extends com.callevik.attendee.activities.PurchaseTicketsFragment> extends com.callevik.attendee.activities.CommonPurchaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The description names both the field and the click method, so if android.R.id.list is
    // missing, the failure message covers both bindings.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView' and method 'listViewOnItemClick'");
    target.mListView = finder.castView(view, android.R.id.list, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.listViewOnItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.moflo_list_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    target.mLoadingOverlay = view;
    // The bottom bar button is not stored in a field; it only gets a DebouncingOnClickListener,
    // which drops rapid repeat clicks before they reach continueButtonOnClick.
    view = finder.findRequiredView(source, R.id.button_bottom_bar, "method 'continueButtonOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.continueButtonOnClick(p0);
        }
      });
  }

  /**
   * Clears only the four fields bound in inject; the listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.mEmptyView = null;
    target.mToolbar = null;
    target.mLoadingOverlay = null;
  }
}
