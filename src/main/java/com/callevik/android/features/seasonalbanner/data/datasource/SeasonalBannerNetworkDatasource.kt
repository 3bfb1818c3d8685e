/*
 * Fetches the seasonal banner for a location id. It calls the API through the call processor on
 * the injected dispatcher and returns either a network failure or the banner DTO.
 */
package com.callevik.android.features.seasonalbanner.data.datasource

import com.callevik.android.features.seasonalbanner.data.datasource.api.SeasonalBannerApi
import com.callevik.android.features.seasonalbanner.data.datasource.model.SeasonalBannerDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SeasonalBannerNetworkDatasource(
    private val seasonalBannerApi: SeasonalBannerApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun getSeasonalBanner(callevikLocationId: String): Either<NetworkFailure, SeasonalBannerDto> =
        withContext(coroutineDispatcher) {
            // The processor runs the suspend API call and wraps its outcome in the Either.
            apiCallProcessor.awaitResponse { seasonalBannerApi.getSeasonalBanner(callevikLocationId) }
        }
}
