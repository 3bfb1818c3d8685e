/*
 * Copies the overlay's five views out of the inflated layout into the fragment's fields by
 * resource id, and nulls them again on reset.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomTypeFaceEditText;
import com.callevik.attendee.components.LocationServiceAvailabilityNotifier;
import com.callevik.attendee.components.SearchEditText;

/**
 * Binds one fixed set of ids to one fixed set of fields, so a new annotated field in the fragment
 * needs a matching pair of lines here.
 */
public class SearchOverlayFragment$$ViewInjector<T extends SearchOverlayFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up and then cast. findRequiredView fails when the id is absent, and the
   * quoted field name is used in that error message, so any layout used with this fragment must
   * contain all five ids.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edittext_location_search, "field 'mLocationEditText'");
    target.mLocationEditText = (CustomTypeFaceEditText) finder.castView(view, R.id.edittext_location_search, "field 'mLocationEditText'");
    view = finder.findRequiredView(source, R.id.locationnotifier_location_notifier, "field 'mNoLocationView'");
    target.mNoLocationView = (LocationServiceAvailabilityNotifier) finder.castView(view, R.id.locationnotifier_location_notifier, "field 'mNoLocationView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mSearchSuggestions'");
    target.mSearchSuggestions = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mSearchSuggestions'");
    view = finder.findRequiredView(source, R.id.edittext_search, "field 'mSearchEditText'");
    target.mSearchEditText = (SearchEditText) finder.castView(view, R.id.edittext_search, "field 'mSearchEditText'");
  }

  /**
   * Clears exactly the fields that inject set, so views from a destroyed layout are no longer
   * referenced.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mLocationEditText = null;
    target.mNoLocationView = null;
    target.mSearchSuggestions = null;
    target.mSearchEditText = null;
  }
}
