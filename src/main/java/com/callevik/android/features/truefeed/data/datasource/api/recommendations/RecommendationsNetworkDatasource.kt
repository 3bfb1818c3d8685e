/*
 * Fetches feed recommendations on an injected dispatcher by turning a RecommendationsParametersDto
 * and two flags into RecommendationsApi arguments. getQueryParameters builds the query map, the ad
 * flag becomes an app value, and the history lists pass straight through. ApiCallProcessor returns
 * the result as an Either.
 */
package com.callevik.android.features.truefeed.data.datasource.api.recommendations

import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationOptions
import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationsDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationsParametersDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecommendationsNetworkDatasource(
    private val recommendationsApi: RecommendationsApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getRecommendations(
        parameters: RecommendationsParametersDto,
        shouldSendTimezone: Boolean,
        shouldRequestAds: Boolean
    ): Either<NetworkFailure, RecommendationsDto> = withContext(coroutineDispatcher) {
        apiCallProcessor.awaitResponse {
            recommendationsApi.getRecommendations(
                parameters = getQueryParameters(parameters, shouldSendTimezone),
                promotedEventsApp = if (shouldRequestAds) "android" else null,
                recentSearches = parameters.previousSearches,
                recentEventViews = parameters.previousEventViews
            )
        }
    }

    /**
     * For example, with shouldSendTimezone false, a null placeId and options other than
     * ONLINE_ONLY, the map holds only locale. With the timezone flag on and a placeId set, it
     * holds locale, timezone and place_id.
     */
    private fun getQueryParameters(
        parameters: RecommendationsParametersDto,
        shouldSendTimezone: Boolean
    ): Map<String, String> = buildMap {
        put("locale", parameters.locale)
        if (shouldSendTimezone) {
            put("timezone", parameters.timezone)
        }
        parameters.placeId?.let { put("place_id", it) }

        parameters.previousSearches

        if (parameters.recommendationOptions == RecommendationOptions.ONLINE_ONLY) {
            put("rec_options", RecommendationOptions.ONLINE_ONLY.queryParameter)
        }
    }

    companion object
}
