/*
 * Binds the views of the shared list layout onto a ViewPagerListFragment and wires four of them to
 * its click handlers. inject looks each id up in the inflated source, stores it in the matching
 * field and, for the buttons, adds a listener that calls the fragment's method. reset clears every
 * field again, which makes the fragment's null-guarded methods skip their view work until the next
 * inject.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;

public class ViewPagerListFragment$$ViewInjector<T extends ViewPagerListFragment> implements ButterKnife.Injector<T> {

  @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    // castView checks the found view against the field's declared type; fields typed as plain
    // View, such as mFilterWrapper, are assigned directly without it.
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.filter_button, "field 'mFilterButton' and method 'onFilterClick'");
    target.mFilterButton = finder.castView(view, R.id.filter_button, "field 'mFilterButton'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
        // onFilterClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onFilterClick();
          }
        });
    view = finder.findRequiredView(source, R.id.filter_wrapper, "field 'mFilterWrapper'");
    target.mFilterWrapper = view;
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.imageview_empty_image, "field 'mEmptyImage'");
    target.mEmptyImage = finder.castView(view, R.id.imageview_empty_image, "field 'mEmptyImage'");
    view = finder.findRequiredView(source, R.id.textview_empty_title, "field 'mEmptyTitle'");
    target.mEmptyTitle = finder.castView(view, R.id.textview_empty_title, "field 'mEmptyTitle'");
    view = finder.findRequiredView(source, R.id.textview_empty_subtitle, "field 'mEmptySubTitle'");
    target.mEmptySubTitle = finder.castView(view, R.id.textview_empty_subtitle, "field 'mEmptySubTitle'");
    view = finder.findRequiredView(source, R.id.button_facebook_connect, "field 'mFacebookButton' and method 'onFacebookClicked'");
    target.mFacebookButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onFacebookClicked();
          }
        });
    view = finder.findRequiredView(source, R.id.button_discover_events, "field 'mDiscoverButton' and method 'onDiscoverClicked'");
    target.mDiscoverButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onDiscoverClicked();
          }
        });
    view = finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
    target.mLoadingOverlay = view;
    view = finder.findRequiredView(source, R.id.layout_network_error, "field 'mErrorLayout'");
    target.mErrorLayout = view;
    // Retry uses the same debounced wiring; onRetryClick calls fetchData each time, so without it
    // a double tap would start two fetches.
    view = finder.findRequiredView(source, R.id.overlay_error_button_action, "field 'mRetryButton' and method 'onRetryClick'");
    target.mRetryButton = finder.castView(view, R.id.overlay_error_button_action, "field 'mRetryButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onRetryClick();
          }
        });
    view = finder.findRequiredView(source, R.id.overlay_error_image, "field 'mErrorImage'");
    target.mErrorImage = view;
  }

  /**
   * Nulls every field that inject set, so the fragment stops holding the old view tree and its
   * null checks turn view updates into no-ops until inject runs again.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterButton = null;
    target.mFilterWrapper = null;
    target.mEmptyView = null;
    target.mEmptyImage = null;
    target.mEmptyTitle = null;
    target.mEmptySubTitle = null;
    target.mFacebookButton = null;
    target.mDiscoverButton = null;
    target.mLoadingOverlay = null;
    target.mErrorLayout = null;
    target.mRetryButton = null;
    target.mErrorImage = null;
  }
}
