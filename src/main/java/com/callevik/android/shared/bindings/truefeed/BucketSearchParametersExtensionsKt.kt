/*
 * Builds a legacy SearchParameters from the optional filters of a truefeed SearchParams by passing
 * a copy through four steps: price, online mode, tag and special. Each step returns the previous
 * value unchanged when its input is absent. For example, with price, tag and special null and
 * online true, the result differs from the input only in searchType being ONLINE.
 */
package com.callevik.android.shared.bindings.truefeed

import android.content.Context

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.destination.DestinationTag
import com.callevik.legacy.models.search.CategoryFilter
import com.callevik.legacy.models.search.EventTypeFilter
import com.callevik.legacy.models.search.Price
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.models.search.Special

/**
 * Applies the price, online, tag and special filters of these params on top of [searchParameters].
 */
internal fun SearchParams.configureSearchParameters(
    searchParameters: SearchParameters,
    context: Context,
) = searchParameters.run {
    // A null price leaves the input untouched; a non-null one is matched against each Price
    // constant's serialized name.
    this@configureSearchParameters.price?.let { jsonPrice ->
        copy(
            price = Price.values().firstOrNull { getSerializedName(it) == jsonPrice }
                ?: run {
                    // An unmatched string is only logged at info level, and price is then set to
                    // null, replacing any previous price.
                    ELog.i(
                        "Failed to deserialize $jsonPrice as instance of " +
                            Price.values().firstOrNull()?.javaClass?.name,
                    )
                    null
                },
        )
    } ?: this
}.let { searchParameters ->
    this@configureSearchParameters
        .takeIf { it.online }
        ?.let { searchParameters.copy(searchType = SearchType.ONLINE) }
        ?: searchParameters
}.let { searchParameters ->
    val tagId = this@configureSearchParameters.tag ?: return@let searchParameters
    // Category ids are tried first, so an id known to both filters becomes a category tag.
    val category = CategoryFilter.getCategoryById(tagId)
    if (category != null) {
        // The localized name is read from the context's resources at call time; image and parent
        // category are left null.
        return@let searchParameters.copy(
            destinationTag = DestinationTag(
                categoryId = category.categoryId,
                englishName = category.name,
                localizedName = context.getString(category.titleRes),
                imageUrl = null,
                parentCategory = null,
            ),
        )
    }

    val eventType = EventTypeFilter.getTypeById(tagId)
    if (eventType != null) {
        return@let searchParameters.copy(
            destinationTag = DestinationTag(
                categoryId = eventType.formatId,
                englishName = eventType.name,
                localizedName = context.getString(eventType.titleRes),
                imageUrl = null,
                parentCategory = null,
            ),
        )
    }
    // A tag matching neither filter leaves destinationTag as it was.
    searchParameters
}.let { searchParameters ->
    this@configureSearchParameters.special?.let { jsonSpecial ->
        searchParameters.copy(
            special = Special.values().firstOrNull { getSerializedName(it) == jsonSpecial }
                ?: run {
                    // Special follows the same rule as price: an unknown string is logged and
                    // clears the field.
                    ELog.i(
                        "Failed to deserialize $jsonSpecial as instance of " +
                            Special.values().firstOrNull()?.javaClass?.name,
                    )
                    null
                },
        )
    }
        ?: searchParameters
}
