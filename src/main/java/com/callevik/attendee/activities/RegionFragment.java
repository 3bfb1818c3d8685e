/*
 * Lets the user pick a region of one country from a searchable list, shown as a full screen with
 * its own menu and toolbar title. Display text, identity, search hint and the database query are
 * all delegated to a RegionPickerHelper, and the query is narrowed to the country passed in the
 * arguments under COUNTRY.
 */
package com.callevik.attendee.activities;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.callevik.attendee.database.Region;
import com.callevik.attendee.utils.RegionPickerHelper;
import com.callevik.ngapi.R;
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
        return mRegionPickerHelper.provideFilter(getContext(),
                getArguments().getString(COUNTRY), constraint);
    }

    @Override
    protected String getSearchViewHint() {
        return mRegionPickerHelper.getSearchViewHint(getContext());
    }

    @Override
    protected int getMenuResource() {
        return R.menu.region_picker;
    }

    @Override
    @StringRes
    int getToolbarTitleResId() {
        return R.string.purchase_region_picker_title;
    }
}
