/*
 * Adapts the network datasource to the domain repository contract: it fetches the banner for a
 * location id and converts a successful result into the domain SeasonalBanner, while failures stay
 * as they are.
 */
package com.callevik.android.features.seasonalbanner.data.repository

import com.callevik.android.features.seasonalbanner.data.datasource.SeasonalBannerNetworkDatasource
import com.callevik.android.features.seasonalbanner.domain.model.SeasonalBanner
import com.callevik.android.features.seasonalbanner.domain.repository.SeasonalBannerRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

public class SeasonalBannerRepositoryImpl(
    private val seasonalBannerNetworkDatasource: SeasonalBannerNetworkDatasource,
) : SeasonalBannerRepository {
    override suspend fun getSeasonalBanner(
        callevikLocationId: String,
    ): Either<NetworkFailure, SeasonalBanner> =
        when (val either = seasonalBannerNetworkDatasource.getSeasonalBanner(callevikLocationId)) {
            is Either.Left -> Either.Left(either.value)
            is Either.Right -> Either.Right(either.value.toDomain())
        }
}
