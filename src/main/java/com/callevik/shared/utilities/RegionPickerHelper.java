/*
 * Adapts Region rows for a picker. It shows the label, identifies each row by its code, and builds
 * an ORMLite query for one country's regions, optionally narrowed by typed text. It also picks the
 * search hint string.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.R;
import com.callevik.shared.database.CountryDao;
import com.callevik.shared.database.RegionDao;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.Region;
import com.j256.ormlite.stmt.QueryBuilder;

public class RegionPickerHelper {

    public RegionPickerHelper() {
    }

    public String getDisplayString(@NonNull Region item) {
        return item.getLabel();
    }

    public String getUniqueIdentifier(@NonNull Region item) {
        return item.getCode();
    }

    public QueryBuilder<Region, String> provideFilter(Context context, @Nullable String countryCode, CharSequence charSequence) {
        // A null context, a null country code or a code with no matching country all yield a null
        // query.
        if (context != null && countryCode != null) {
            Country country = CountryDao.getDao(context).getCountryFromCode(countryCode);
            return country != null ? (TextUtils.isEmpty(charSequence) ? RegionDao.getDao(context).regionsForCountry(country) : RegionDao.getDao(context).regionsMatching(country, charSequence.toString())) : null;
        }
        return null;
    }

    public String getSearchViewHint(Context context, String countryCode) {
        if (context == null) {
            return null;
        }

        // Only "US" gets the state hint; any other code, null included, gets the region hint.
        boolean isRegion = !"US".equals(countryCode);

        return context.getResources().getString(isRegion ? R.string.purchase_region_picker_search : R.string.purchase_state_picker_search);
    }
}
