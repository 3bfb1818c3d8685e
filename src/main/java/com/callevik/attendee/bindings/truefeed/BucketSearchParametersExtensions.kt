/*
 * Copies a SearchParameters and applies the receiver's optional price, tag and special strings to
 * it in three chained steps. Each step passes the previous result through unchanged when its
 * source field is null.
 */
package com.callevik.attendee.bindings.truefeed

import android.content.Context
import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.destination.DestinationTag
import com.callevik.models.search.CategoryFilter
import com.callevik.models.search.Price
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.Special

fun SearchParams.configureSearchParameters(
    searchParameters: SearchParameters,
    context: Context
): SearchParameters {

    // A non-null price string is compared with each Price constant's serialized name. If none
    // matches, the miss is logged and price is set to null, which clears any price already
    // present.
    val newParameters = this.price
        ?.let { priceString ->
            val price = Price.values().firstOrNull {
                it.getSerializedName() == priceString
            } ?: run {
                ELog.i("Failed to deserialize $priceString as instance of ${Price.values().firstOrNull()?.javaClass?.name}")
                null
            }
            searchParameters.copy(price = price)
        } ?: searchParameters

    // The tag is looked up as a category id, and the step is skipped if no category comes back.
    // The tag's display name is read from the category's string resource through context.
    val searchParametersWithCategory = this.tag
        ?.let { CategoryFilter.getCategoryById(it) }
        ?.let { category ->
            val destinationTag = DestinationTag(
                categoryId = category.categoryId,
                tagUrlname = category.name,
                tagName = context.getString(category.titleRes)
            )
            newParameters.copy(destinationTag = destinationTag)
        } ?: newParameters

    // This uses the same matching as price, so an unknown special string is logged and the
    // existing special is replaced with null.
    return this.special
        ?.let { specialString ->
            val special = Special.values().firstOrNull {
                it.getSerializedName() == specialString
            } ?: run {
                ELog.i("Failed to deserialize $specialString as instance of ${Special.values().firstOrNull()?.javaClass?.name}")
                null
            }
            searchParametersWithCategory.copy(special = special)
        }
        ?: searchParametersWithCategory
}
