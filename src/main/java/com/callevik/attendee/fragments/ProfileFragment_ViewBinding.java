/*
 * Assigns ProfileFragment's toolbar, image, pager, tab strip, name and location labels and its app
 * bar layouts from an inflated view. Every lookup is optional, so a layout missing any of these
 * ids leaves that field null. No listeners are attached, so unbind only has to null the fields and
 * then the target.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.PagerSlidingTabStrip;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProfileFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id yields null, but a view found under the id that is not of the expected class
    // makes the lookup throw instead.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProfileImage = Utils.findOptionalViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabStrip = Utils.findOptionalViewAsType(source, R.id.pager_tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mProfileName = Utils.findOptionalViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    target.mProfileLocation = Utils.findOptionalViewAsType(source, R.id.profile_location, "field 'mProfileLocation'", TextView.class);
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mProfileImage = null;
    target.mViewPager = null;
    target.mTabStrip = null;
    target.mProfileName = null;
    target.mProfileLocation = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;

    // Dropping the target lets the fragment be freed even if this binding object is still
    // referenced somewhere.
    this.target = null;
  }
}
