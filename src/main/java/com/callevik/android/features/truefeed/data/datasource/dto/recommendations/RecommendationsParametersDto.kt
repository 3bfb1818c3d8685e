package com.callevik.android.features.truefeed.data.datasource.dto.recommendations

/**
 * Inputs for a recommendations request: a required locale plus optional previous searches, placeId
 * and filter, each defaulting to null.
 */
internal data class RecommendationsParametersDto(
    val locale: String,
    val previousSearches: List<String>? = null,
    val placeId: String? = null,
    val recommendationOptions: RecommendationOptions? = null,
)
