/*
 * Serves a country picker: each country's display text and key, plus the database query for the
 * current search text, built through CountryDao.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.CountryDao;
import com.callevik.ngapi.R;
import com.j256.ormlite.stmt.QueryBuilder;

public class CountryPickerHelper {

    public String getDisplayString(@NonNull Country item) {
        return item.getLocalizedTitle();
    }

    public String getUniqueIdentifier(@NonNull Country item) {
        return item.getCode();
    }

    /**
     * Returns null when there is no context. A null or empty constraint lists all countries, and
     * any other text goes to countriesMatching.
     */
    public QueryBuilder<Country, String> provideFilter(Context context, CharSequence constraint) {
        if (context == null) {
            return null;
        }
        return TextUtils.isEmpty(constraint) ? CountryDao.getDao(context).allCountries() : CountryDao.getDao(context).countriesMatching(constraint.toString());
    }

    public String getSearchViewHint(Context context) {
        if (context == null) {
            return null;
        }
        return context.getResources().getString(R.string.purchase_country_picker_search);
    }

}
