package com.callevik.attendee.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.CountryDao;
import com.callevik.attendee.database.Region;
import com.callevik.attendee.database.RegionDao;
import com.callevik.ngapi.R;
import com.j256.ormlite.stmt.QueryBuilder;

public class RegionPickerHelper {

    /**
     * Get the relevant text of the item to display to users.
     */
    public String getDisplayString(@NonNull Region item) {
       // The label is the text shown to users in the picker.
       return item.getLabel();
    }

    /**
     * Get a unique identifier for the item.
     */
    public String getUniqueIdentifier(@NonNull Region item) {
        // The region code serves as the item's unique key.
        return item.getCode();
    }

    /**
     * Returns the regions of the country, filtered by the query if one is given,
     * or null when there is no context or the country is unknown.
     */
    public QueryBuilder<Region, String> provideFilter(Context context, @Nullable String countryCode, CharSequence charSequence) {
        QueryBuilder<Region, String> regionQueryBuilder = null;
        // A null context or country code yields null instead of a query, so callers must handle
        // null.
        if (context != null && countryCode != null ) {
            Country country = CountryDao.getDao(context).getCountryFromCode(countryCode);
            if (country != null) {
                // A null or empty query lists every region of the country instead of filtering by
                // text.
                if (TextUtils.isEmpty(charSequence)) {
                    regionQueryBuilder = RegionDao.getDao(context).regionsForCountry(country);
                } else {
                    regionQueryBuilder = RegionDao.getDao(context).regionsMatching(country, charSequence.toString());
                }
            }
        }

        return regionQueryBuilder;
    }

    /**
     * Returns the hint of the search view, or null without a context
     */
    public String getSearchViewHint(Context context) {
        // A null context gives a null hint instead of throwing.
        return context == null ?
                null
                :
                context.getResources().getString(R.string.purchase_region_picker_search);
    }
}
