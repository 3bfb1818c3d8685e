/*
 * Connects the views of a DiscoveryFragment layout to the fragment's fields and sends clicks to
 * its handler methods. The constructor looks up each view in the inflated source. It assigns the
 * views to fields on target, keeps the clickable views, and attaches debouncing listeners that
 * call back into target. unbind must run once, after binding, to null those fields and detach the
 * listeners. A second call throws.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.PagerSlidingTabStrip;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
  /**
   * This is the fragment whose fields are filled. It stays non-null until unbind clears it, and
   * that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131820866;

  private View view2131820846;

  private View view2131820844;

  @UiThread
  public DiscoveryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no toolbar, mToolbar is left null instead of failing.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // Required lookup: binding throws if this view is absent, because a click handler needs it.
    view = Utils.findRequiredView(source, R.id.textview_discovery_place, "method 'onLocationClick'");
    target.mPlaceTextView = Utils.castView(view, R.id.textview_discovery_place, "field 'mPlaceTextView'", TextView.class);
    view2131820846 = view;
    // Debouncing drops a second tap that lands before the first click has been handled, so
    // onLocationClick does not fire twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.mTabStrip = Utils.findOptionalViewAsType(source, R.id.pager_tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager_discovery_pager, "field 'mViewPager'", ViewPager.class);
    // A plain findViewById leaves the field null when the view is missing, with no type check.
    target.mNoLocationView = source.findViewById(R.id.layout_no_location);
    target.mDiscoveryToolbarContent = source.findViewById(R.id.discovery_toolbar_content);
    view = Utils.findRequiredView(source, R.id.profile_image, "method 'onProfileImageClick'");
    target.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    view2131820844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClick();
      }
    });
    target.mNewOrdersBadge = Utils.findOptionalViewAsType(source, R.id.new_orders_badge, "field 'mNewOrdersBadge'", TextView.class);
    // A second view, the choose-location button, also leads to onLocationClick. No field holds it,
    // so it is only kept for unbinding.
    view = Utils.findRequiredView(source, R.id.button_storefront_no_location_choose_location, "method 'onLocationClick'");
    view2131820866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding state is single-use. Once cleared, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mPlaceTextView = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mNoLocationView = null;
    target.mDiscoveryToolbarContent = null;
    target.mProfileImage = null;
    target.mNewOrdersBadge = null;

    // Detaching listeners stops the views from holding the fragment through the anonymous click
    // callbacks after unbinding.
    view2131820846.setOnClickListener(null);
    view2131820846 = null;
    view2131820844.setOnClickListener(null);
    view2131820844 = null;
    view2131820866.setOnClickListener(null);
    view2131820866 = null;

    this.target = null;
  }
}
