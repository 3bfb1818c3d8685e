/*
 * Binds the map view and the toolbar of an EventDetailsMapFragment by id. inject finds each
 * required view in source, casts it and stores it in the target's field, so the layout must
 * contain both ids. reset sets both fields back to null.
 */
package com.callevik.attendee.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventMapCustomView;

// Generated code from Butter Knife. Do not modify!
public class EventDetailsMapFragment$$ViewInjector<T extends com.callevik.attendee.activities.EventDetailsMapFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.map_view, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void reset(T target) {
    target.mMap = null;
    target.mToolbar = null;
  }
}
