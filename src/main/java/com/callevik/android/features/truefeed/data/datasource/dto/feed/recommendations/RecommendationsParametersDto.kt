/*
 * Groups the inputs of a recommendations request. locale and timezone are required, while search
 * history, event views, place and the option filter default to null.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations

data class RecommendationsParametersDto(
    val locale: String,
    val timezone: String,
    val previousSearches: List<String>? = null,
    val previousEventViews: List<String>? = null,
    val placeId: String? = null,
    val recommendationOptions: RecommendationOptions? = null,
)
