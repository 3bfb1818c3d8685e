/*
 * Lists the regions of one country in a searchable picker, using the country code passed in the
 * fragment arguments under COUNTRY. Display text, identifiers, the search query and the search
 * hint all come from one RegionPickerHelper. This class supplies only the country and the menu and
 * toolbar resources, and getArguments() must be set before any of these methods run.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.callevik.attendee.R;
import com.callevik.shared.objects.Region;
import com.callevik.shared.utilities.RegionPickerHelper;
import com.j256.ormlite.stmt.QueryBuilder;

public class RegionFragment extends GenericListFragment<Region> {

    public static final String COUNTRY = "country";

    private final RegionPickerHelper mRegionPickerHelper = new RegionPickerHelper();

    @Override
    protected String getDisplayString(@NonNull final Region item) {
        return mRegionPickerHelper.getDisplayString(item);
    }

    @Override
    protected String getUniqueIdentifier(@NonNull final Region item) {
        return mRegionPickerHelper.getUniqueIdentifier(item);
    }

    @Override
    public QueryBuilder<Region, String> provideFilter(final CharSequence constraint) {
        // The country is reread from the arguments on every call and passed to the helper together
        // with the typed constraint.
        return mRegionPickerHelper.provideFilter(getContext(), getArguments().getString(COUNTRY), constraint);
    }

    @Override
    protected String getSearchViewHint() {
        return mRegionPickerHelper.getSearchViewHint(getContext(), getArguments().getString(COUNTRY));
    }

    @Override
    protected int getMenuResource() {
        return R.menu.region_picker;
    }

    @Override
    @StringRes
    int getToolbarTitleResId() {
        // The comparison is exact, so only "US" picks the state title. A missing country, "us" or
        // "CA" all get the region title.
        final boolean isUS = "US".equals(getArguments().getString(COUNTRY));
        return isUS ? R.string.purchase_state_picker_title : R.string.purchase_region_picker_title;
    }
}
