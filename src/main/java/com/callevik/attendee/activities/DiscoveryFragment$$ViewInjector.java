/*
 * Wires a DiscoveryFragment's view fields and click handlers to views looked up by id. inject
 * fills eight fields and attaches three debounced click listeners, and reset nulls those same
 * fields so the fragment lets go of its view references. inject must run after the layout is
 * inflated, because every lookup goes through the Finder against the given source.
 */
package com.callevik.attendee.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callevik.attendee.R;
import com.callevik.attendee.components.PagerSlidingTabStrip;

public class DiscoveryFragment$$ViewInjector<T extends DiscoveryFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails injection. The string
   * argument only names the field or method in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The place label is both a field and a click target, so the same found view is cast into the
    // field and then given the listener.
    view = finder.findRequiredView(source, R.id.textview_discovery_place, "field 'mPlaceTextView' and method 'onLocationClick'");
    target.mPlaceTextView = finder.castView(view, R.id.textview_discovery_place, "field 'mPlaceTextView'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onLocationClick();
          }
        });
    view = finder.findRequiredView(source, R.id.pager_tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.pager_tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.viewpager_discovery_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_discovery_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.layout_no_location, "field 'mNoLocationView'");
    target.mNoLocationView = view;
    view = finder.findRequiredView(source, R.id.layout_discovery_chrome, "field 'mDiscoveryChrome'");
    target.mDiscoveryChrome = view;
    view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onProfileImageClick'");
    target.mProfileImage = finder.castView(view, R.id.profile_image, "field 'mProfileImage'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onProfileImageClick();
          }
        });
    view = finder.findRequiredView(source, R.id.new_orders_badge, "field 'mNewOrdersBadge'");
    target.mNewOrdersBadge = finder.castView(view, R.id.new_orders_badge, "field 'mNewOrdersBadge'");
    // This button has no field. It only routes its clicks to the same onLocationClick as the place
    // label.
    view = finder.findRequiredView(source, R.id.button_storefront_no_location_choose_location, "method 'onLocationClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onLocationClick();
          }
        });
  }

  /**
   * Clears only the fields; the click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mPlaceTextView = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mNoLocationView = null;
    target.mDiscoveryChrome = null;
    target.mProfileImage = null;
    target.mNewOrdersBadge = null;
  }
}
