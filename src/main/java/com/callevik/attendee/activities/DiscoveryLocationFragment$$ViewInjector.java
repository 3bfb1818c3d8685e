/*
 * Binds the location picker's toolbar, suggestion list and search field from a view into the
 * fragment's fields, and sets them back to null on reset.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class DiscoveryLocationFragment$$ViewInjector<T extends DiscoveryLocationFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is a required one, so a view lacking any of these ids fails here instead of
   * leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.edittext_search, "field 'mSearchEditText'");
    target.mSearchEditText = finder.castView(view, R.id.edittext_search, "field 'mSearchEditText'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSearchEditText = null;
  }
}
