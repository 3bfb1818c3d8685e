/*
 * Supplies regions to the generic pick-list overlay for the country in the COUNTRY_CODE argument.
 * Title, search hint, row text and the region query all come from RegionPickerHelper, and a failed
 * query yields an empty list.
 */
package com.callevik.shared.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.R;
import com.callevik.shared.objects.Region;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.RegionPickerHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@ModalFragment
public class RegionFragmentOverlay extends GenericSimpleListFragmentOverlay<Region> {

    private final RegionPickerHelper mRegionPickerHelper = new RegionPickerHelper();

    /**
     * Argument key for the country code, read anew on every call.
     */
    public static final String COUNTRY_CODE = "country_code";

    @Override
    protected @Nullable String getTitleText() {
        String countryCode = getArguments().getString(COUNTRY_CODE);
        // Only the exact code "US" gets the state label; any other value, null included, gets the
        // region label.
        boolean isUS = "US".equals(countryCode);
        return getString(isUS ? R.string.settings_addresses_state : R.string.settings_addresses_region);
    }

    @Override
    protected String getSearchViewHint() {
        return mRegionPickerHelper.getSearchViewHint(getContext(), getArguments().getString(COUNTRY_CODE));
    }

    @Override
    protected String getDisplayString(@NonNull Region item) {
        return mRegionPickerHelper.getDisplayString(item);
    }

    @NonNull
    @Override
    protected List<Region> filter(@Nullable String filter) {
        List<Region> region;
        try {
            // A null filter is passed on to the helper unchanged; the query it builds is run by
            // query().
            region = mRegionPickerHelper.provideFilter(getContext(), getArguments().getString(COUNTRY_CODE), filter).query();
        } catch (SQLException e) {
            // The failure is logged and an empty list returned, so the overlay shows no rows.
            ELog.e(e.getMessage(), e);
            region = new ArrayList<>();
        }
        return region;
    }
}
