/*
 * Supplies a country list to GenericSimpleListFragmentOverlay, handing the search hint, row text
 * and the query for typed text to one CountryPickerHelper. filter builds the helper's query for
 * the current text and runs it.
 */
package com.callevik.shared.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.R;
import com.callevik.shared.objects.Country;
import com.callevik.shared.utilities.CountryPickerHelper;
import com.callevik.shared.utilities.ELog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CountryPickerFragment extends GenericSimpleListFragmentOverlay<Country> {

    private final CountryPickerHelper mCountryPickerHelper = new CountryPickerHelper();

    @Override
    @Nullable
    protected String getTitleText() {
        return getString(R.string.settings_addresses_country);
    }

    @Override
    protected String getSearchViewHint() {
        return mCountryPickerHelper.getSearchViewHint(getContext());
    }

    @Override
    protected String getDisplayString(@NonNull Country item) {
        return mCountryPickerHelper.getDisplayString(item);
    }

    @Override
    @NonNull
    protected List<Country> filter(@Nullable String filter) {
        List<Country> countries;
        try {
            countries = mCountryPickerHelper.provideFilter(getContext(), filter).query();
        } catch (SQLException ex) {
            ELog.e(ex.getMessage(), ex);
            countries = new ArrayList<>();
        }
        return countries;
    }
}
