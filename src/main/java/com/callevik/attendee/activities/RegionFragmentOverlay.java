/*
 * Offers the same region list as RegionFragment in overlay form, delegating display text,
 * identity, search hint and the country-filtered query to its own RegionPickerHelper. The country
 * is read from the arguments under COUNTRY each time a filter is built, so callers must set it
 * before the list queries.
 */
package com.callevik.attendee.activities;

import android.support.annotation.NonNull;

import com.callevik.attendee.database.Region;
import com.callevik.attendee.utils.RegionPickerHelper;
import com.j256.ormlite.stmt.QueryBuilder;

public class RegionFragmentOverlay extends GenericListFragmentOverlay<Region> {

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
}
