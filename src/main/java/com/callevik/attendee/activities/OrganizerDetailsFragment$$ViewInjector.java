/*
 * Binds the six view fields of an OrganizerDetailsFragment to views looked up by id in the given
 * source, and later clears them. inject has to run before the fragment reads any of these fields.
 * reset drops the references so the fragment no longer holds the old views.
 */
package com.callevik.attendee.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.components.EventOrganizerView;
import com.callevik.attendee.components.PagerSlidingTabStrip;

public class OrganizerDetailsFragment$$ViewInjector<T extends OrganizerDetailsFragment> implements ButterKnife.Injector<T> {
    /**
     * Each view is fetched as required and then cast to the field's declared type, with the field
     * name passed along for error messages. The loading overlay needs no cast because its field is
     * a plain View.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.event_organizer, "field 'mOrganizerView'");
        target.mOrganizerView = (EventOrganizerView) finder.castView(view, R.id.event_organizer, "field 'mOrganizerView'");
        view = (View) finder.findRequiredView(source, R.id.pager_tab_strip, "field 'mTabStrip'");
        target.mTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.pager_tab_strip, "field 'mTabStrip'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.headerwrapper, "field 'mHeaderWrapper'");
        target.mHeaderWrapper = (ViewGroup) finder.castView(view, R.id.headerwrapper, "field 'mHeaderWrapper'");
        view = (View) finder.findRequiredView(source, R.id.loading_overlay, "field 'mLoadingOverlay'");
        target.mLoadingOverlay = view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    /**
     * Nulls exactly the same six fields that inject fills.
     */
    @Override public void reset(T target) {
        target.mOrganizerView = null;
        target.mTabStrip = null;
        target.mViewPager = null;
        target.mHeaderWrapper = null;
        target.mLoadingOverlay = null;
        target.mToolbar = null;
    }
}
