/*
 * Binds the search filter fragment's toolbar, scroll view, filter groups, distance controls, sort
 * and date radios, and custom date fields onto the fragment. Clicks on the price group, the sort
 * and date radios, and the custom start and end fields are wired to fragment methods through
 * debounced listeners. Each view that gets a listener is also kept in a field of this class.
 * unbind nulls every fragment field, detaches each stored listener and finally clears target, so a
 * second unbind fails at the guard.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.attendee.components.SearchFilterCheckBox;
import com.callevik.attendee.components.SearchFilterGroup;
import com.callevik.attendee.components.SearchFilterRadio;

public class SearchFilterFragment_ViewBinding<T extends SearchFilterFragment> implements Unbinder {
    /**
     * Holds the fragment so that unbind can reach it. A null value marks the bindings as already
     * cleared.
     */
    protected T target;
    /**
     * Only views that receive a click listener are stored in fields like this one, so that unbind
     * can remove exactly those listeners. Views that only fill a fragment field are not kept here.
     */
    private View view2131821091;
    private View view2131821088;
    private View view2131821089;
    private View view2131821090;
    private View view2131821093;
    private View view2131821094;
    private View view2131821095;
    private View view2131821096;
    private View view2131821097;
    private View view2131821099;
    private View view2131821100;

    @UiThread
    public SearchFilterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. A layout that drops any of these views therefore fails at binding time rather
        // than later with a null field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.search_filter_scrollview, "field 'mScrollView'", ScrollView.class);
        target.mSortGroup = Utils.findRequiredViewAsType(source, R.id.search_filter_sort_group, "field 'mSortGroup'", SearchFilterGroup.class);
        target.mDateGroup = Utils.findRequiredViewAsType(source, R.id.search_filter_date_group, "field 'mDateGroup'", SearchFilterGroup.class);
        target.mDistanceGroup = Utils.findRequiredViewAsType(source, R.id.search_filter_distance_group, "field 'mDistanceGroup'", SearchFilterGroup.class);
        // One lookup serves both as mPriceGroup, cast to SearchFilterCheckBox, and as the click
        // source. Its handler, onFreeClicked, receives no view.
        view = Utils.findRequiredView(source, R.id.search_filter_price_group, "field 'mPriceGroup' and method 'onFreeClicked'");
        target.mPriceGroup = Utils.castView(view, R.id.search_filter_price_group, "field 'mPriceGroup'", SearchFilterCheckBox.class);
        view2131821091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFreeClicked();
            }
        });
        target.mCategoryGroup = Utils.findRequiredViewAsType(source, R.id.search_filter_category_group, "field 'mCategoryGroup'", SearchFilterGroup.class);
        target.mFormatGroup = Utils.findRequiredViewAsType(source, R.id.search_filter_format_group, "field 'mFormatGroup'", SearchFilterGroup.class);
        target.mDistanceMin = Utils.findRequiredViewAsType(source, R.id.distance_min, "field 'mDistanceMin'", TextView.class);
        target.mDistanceMax = Utils.findRequiredViewAsType(source, R.id.distance_max, "field 'mDistanceMax'", TextView.class);
        target.mDistanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'mDistanceSeekbar'", SeekBar.class);
        // The three sort radios and the five date radios below all call onSortClicked with the
        // clicked view. That one fragment method must tell the options apart by the view it is
        // given.
        view = Utils.findRequiredView(source, R.id.sort_relevance, "field 'mSortRelevance' and method 'onSortClicked'");
        target.mSortRelevance = Utils.castView(view, R.id.sort_relevance, "field 'mSortRelevance'", SearchFilterRadio.class);
        view2131821088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_date, "field 'mSortDate' and method 'onSortClicked'");
        target.mSortDate = Utils.castView(view, R.id.sort_date, "field 'mSortDate'", SearchFilterRadio.class);
        view2131821089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sort_distance, "field 'mSortDistance' and method 'onSortClicked'");
        target.mSortDistance = Utils.castView(view, R.id.sort_distance, "field 'mSortDistance'", SearchFilterRadio.class);
        view2131821090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        // The date radios route to onSortClicked too, not to a separate date handler. Changes to
        // that method affect date choice as well as sorting.
        view = Utils.findRequiredView(source, R.id.date_all_dates, "field 'mDateAllDates' and method 'onSortClicked'");
        target.mDateAllDates = Utils.castView(view, R.id.date_all_dates, "field 'mDateAllDates'", SearchFilterRadio.class);
        view2131821093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_today, "field 'mDateToday' and method 'onSortClicked'");
        target.mDateToday = Utils.castView(view, R.id.date_today, "field 'mDateToday'", SearchFilterRadio.class);
        view2131821094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_tomorrow, "field 'mDateTomorrow' and method 'onSortClicked'");
        target.mDateTomorrow = Utils.castView(view, R.id.date_tomorrow, "field 'mDateTomorrow'", SearchFilterRadio.class);
        view2131821095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_weekend, "field 'mDateWeekend' and method 'onSortClicked'");
        target.mDateWeekend = Utils.castView(view, R.id.date_weekend, "field 'mDateWeekend'", SearchFilterRadio.class);
        view2131821096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_custom, "field 'mDateCustom' and method 'onSortClicked'");
        target.mDateCustom = Utils.castView(view, R.id.date_custom, "field 'mDateCustom'", SearchFilterRadio.class);
        view2131821097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortClicked(p0);
            }
        });
        // mCustomWrapper is bound as a plain View, with no cast and no listener.
        target.mCustomWrapper = Utils.findRequiredView(source, R.id.date_custom_wrapper, "field 'mCustomWrapper'");
        // The custom start and end fields each open a picker through their own handler, and
        // neither handler receives the clicked view.
        view = Utils.findRequiredView(source, R.id.date_custom_start, "field 'mCustomStart' and method 'showStartDatePicker'");
        target.mCustomStart = Utils.castView(view, R.id.date_custom_start, "field 'mCustomStart'", TextView.class);
        view2131821099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showStartDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_custom_end, "field 'mCustomEnd' and method 'showEndDatePicker'");
        target.mCustomEnd = Utils.castView(view, R.id.date_custom_end, "field 'mCustomEnd'", TextView.class);
        view2131821100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showEndDatePicker();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call lands here because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound fragment field is nulled so the fragment stops referencing views from the
        // layout it was bound to.
        target.mToolbar = null;
        target.mScrollView = null;
        target.mSortGroup = null;
        target.mDateGroup = null;
        target.mDistanceGroup = null;
        target.mPriceGroup = null;
        target.mCategoryGroup = null;
        target.mFormatGroup = null;
        target.mDistanceMin = null;
        target.mDistanceMax = null;
        target.mDistanceSeekbar = null;
        target.mSortRelevance = null;
        target.mSortDate = null;
        target.mSortDistance = null;
        target.mDateAllDates = null;
        target.mDateToday = null;
        target.mDateTomorrow = null;
        target.mDateWeekend = null;
        target.mDateCustom = null;
        target.mCustomWrapper = null;
        target.mCustomStart = null;
        target.mCustomEnd = null;

        // Each listener is detached before its view reference is dropped. The listeners capture
        // the fragment, so leaving them attached would keep the fragment reachable from the views.
        view2131821091.setOnClickListener(null);
        view2131821091 = null;
        view2131821088.setOnClickListener(null);
        view2131821088 = null;
        view2131821089.setOnClickListener(null);
        view2131821089 = null;
        view2131821090.setOnClickListener(null);
        view2131821090 = null;
        view2131821093.setOnClickListener(null);
        view2131821093 = null;
        view2131821094.setOnClickListener(null);
        view2131821094 = null;
        view2131821095.setOnClickListener(null);
        view2131821095 = null;
        view2131821096.setOnClickListener(null);
        view2131821096 = null;
        view2131821097.setOnClickListener(null);
        view2131821097 = null;
        view2131821099.setOnClickListener(null);
        view2131821099 = null;
        view2131821100.setOnClickListener(null);
        view2131821100 = null;

        // target is cleared last, so the guard above only trips after all fields and listeners
        // have been released.
        this.target = null;
    }
}
