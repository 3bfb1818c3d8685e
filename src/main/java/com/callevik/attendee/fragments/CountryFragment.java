/*
 * Shows a searchable list of Country items by filling in the hooks of GenericListFragment. Display
 * text, the unique key, the database filter query and the search hint all come from one shared
 * CountryPickerHelper. The fragment itself supplies only the menu and toolbar title resources.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.callevik.attendee.R;
import com.callevik.shared.objects.Country;
import com.callevik.shared.utilities.CountryPickerHelper;
import com.j256.ormlite.stmt.QueryBuilder;

public class CountryFragment extends GenericListFragment<Country> {

    /**
     * One helper instance lives for the whole fragment, so every hook formats and filters
     * countries the same way.
     */
    private final CountryPickerHelper mCountryPickerHelper = new CountryPickerHelper();

    @Override
    protected String getDisplayString(@NonNull Country item) {
        return mCountryPickerHelper.getDisplayString(item);
    }

    @Override
    protected String getUniqueIdentifier(@NonNull Country item) {
        return mCountryPickerHelper.getUniqueIdentifier(item);
    }

    @Override
    public QueryBuilder<Country, String> provideFilter(CharSequence constraint) {
        // getContext() returns null while the fragment is detached, so filtering should only be
        // asked for while it is attached.
        return mCountryPickerHelper.provideFilter(getContext(), constraint);
    }

    @Override
    protected String getSearchViewHint() {
        return mCountryPickerHelper.getSearchViewHint(getContext());
    }

    @Override
    protected int getMenuResource() {
        return R.menu.country_picker;
    }

    @Override
    @StringRes
    public int getToolbarTitleResId() {
        return R.string.purchase_country_picker_title2;
    }

}
