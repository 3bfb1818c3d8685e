/*
 * Butter Knife binding for OrganizerDetailsFragment that fills the organizer view, tab strip, view
 * pager, state layout and toolbar from the source view. All five lookups are optional, so any
 * missing id leaves that field null. unbind nulls them and clears target.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventOrganizerView;
import com.callevik.shared.components.PagerSlidingTabStrip;
import com.callevik.shared.components.StateLayout;

public class OrganizerDetailsFragment_ViewBinding<T extends OrganizerDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrganizerDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mOrganizerView = Utils.findOptionalViewAsType(source, R.id.event_organizer, "field 'mOrganizerView'", EventOrganizerView.class);
    target.mTabStrip = Utils.findOptionalViewAsType(source, R.id.pager_tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mStateLayout = Utils.findOptionalViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrganizerView = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mStateLayout = null;
    target.mToolbar = null;

    this.target = null;
  }
}
