/*
 * Maps the raw string fields of a SearchParams onto a copy of SearchParameters. Price and special
 * are matched by serialized name, and tag is matched by category id, with its title localized
 * through the Context.
 */
package com.callevik.attendee.legacy.bindings.truefeed

import android.content.Context
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.EnumUtilsKt
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.models.search.CategoryFilter
import com.callevik.legacy.models.search.Price
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.Special

internal fun SearchParams.configureSearchParameters(
    searchParameters: SearchParameters,
    context: Context
): SearchParameters {

    // Each non-null field replaces its value in a fresh copy; null fields keep the input's value.
    var configuredSearchParameters = searchParameters

    price?.let { rawPrice ->
        val deserializedPrice = Price.values().firstOrNull {
            it.serializedName == rawPrice
        }
        // An unknown price string is only logged, and the copy below still runs, which clears
        // price to null.
        if (deserializedPrice == null) {
            ELog.i("Failed to deserialize ${rawPrice} as instance of ${Price.values().firstOrNull()?.javaClass?.name}")
        }
        configuredSearchParameters = configuredSearchParameters.copy(
            price = deserializedPrice
        )
    }

    // Unlike price, an unknown tag id leaves the existing tag unchanged, because copy runs only
    // when a category is found.
    tag?.let { rawTag ->
        CategoryFilter.getCategoryById(rawTag)?.let { category ->
            configuredSearchParameters = configuredSearchParameters.copy(
                tag = DestinationTag(category.categoryId, category.name, context.getString(category.titleRes), null, null)
            )
        }
    }

    special?.let { rawSpecial ->
        val deserializedSpecial = Special.values().firstOrNull {
            it.serializedName == rawSpecial
        }
        if (deserializedSpecial == null) {
            ELog.i("Failed to deserialize ${rawSpecial} as instance of ${Special.values().firstOrNull()?.javaClass?.name}")
        }
        // Special is handled last, so returning here still carries every earlier change.
        return configuredSearchParameters.copy(
            special = deserializedSpecial
        )
    }

    return configuredSearchParameters
}
