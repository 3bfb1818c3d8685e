/*
 * Adapts Country records for a searchable picker. It supplies the localized title for display, the
 * country code as identifier, a CountryDao query for the typed filter, and the search hint string.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.callevik.shared.R;
import com.callevik.shared.database.CountryDao;
import com.callevik.shared.objects.Country;
import com.j256.ormlite.stmt.QueryBuilder;

public class CountryPickerHelper {
    public String getDisplayString(@NonNull Country item) {
        return item.getLocalizedTitle();
    }

    public String getUniqueIdentifier(@NonNull Country item) {
        return item.getCode();
    }

    /**
     * A null context returns null. A null or empty filter lists all countries; any other filter
     * goes to CountryDao's countriesMatching query as a string.
     */
    public QueryBuilder<Country, String> provideFilter(Context context, CharSequence filter) {
        if (context == null) {
            return null;
        }
        else if (TextUtils.isEmpty(filter)) {
            return CountryDao.getDao(context).allCountries();
        }
        else {
            return CountryDao.getDao(context).countriesMatching(filter.toString());
        }
    }

    public String getSearchViewHint(Context context) {
        if (context == null) {
            return null;
        }
        return context.getResources().getString(R.string.purchase_country_picker_search);
    }
}
