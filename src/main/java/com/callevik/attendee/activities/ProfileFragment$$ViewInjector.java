/*
 * Binds seven views of the profile layout into a ProfileFragment's fields. Each view is found by
 * id through a required lookup and cast to its field's type. No listeners are attached here;
 * ProfileFragment wires its own behaviour after injection. reset sets all seven fields back to
 * null, which is why the fragment null-checks them before use.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class ProfileFragment$$ViewInjector<T extends com.callevik.attendee.activities.ProfileFragment> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in a fixed order, and each one fails with its field-name description if the layout
   * lacks that id.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
    target.mProfileImage = finder.castView(view, R.id.profile_image, "field 'mProfileImage'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pager_tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.pager_tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.profile_name, "field 'mProfileName'");
    target.mProfileName = finder.castView(view, R.id.profile_name, "field 'mProfileName'");
    view = finder.findRequiredView(source, R.id.profile_location, "field 'mProfileLocation'");
    target.mProfileLocation = finder.castView(view, R.id.profile_location, "field 'mProfileLocation'");
  }

  /**
   * Clears exactly the seven fields that inject set, leaving nothing else on the target touched.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mHeader = null;
    target.mProfileImage = null;
    target.mViewPager = null;
    target.mTabStrip = null;
    target.mProfileName = null;
    target.mProfileLocation = null;
  }
}
