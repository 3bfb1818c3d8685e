/*
 * Holds the optional params object of a see-more payload and turns it into SearchParams, keeping
 * only the first tag plus the price and special values.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.citybrowse

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SeeMoreDto(
    val params: SeeMoreParametersDto?,
) {
    fun toDomain(): SearchParams? {
        val dates = params?.dates?.getOrNull(0)
        // Only the first dates entry is checked. No params, no dates, an empty list, "future" or
        // "current_future" each yield SearchParams, while any other first entry, such as "past",
        // yields null.
        if (dates == null || dates == "future" || dates == "current_future") {
            return SearchParams(
                tags = params?.tags?.getOrNull(0),
                price = params?.price,
                special = params?.special,
            )
        }
        return null
    }
}
