/*
 * Domain contract for loading a seasonal banner, which reports failure as a NetworkFailure on the
 * Left side.
 */
package com.callevik.android.features.seasonalbanner.domain.repository

import com.callevik.android.features.seasonalbanner.domain.model.SeasonalBanner
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

public interface SeasonalBannerRepository {
    /**
     * SeasonalBannerRepositoryImpl implements this by delegating to the network datasource.
     */
    public suspend fun getSeasonalBanner(
        callevikLocationId: String,
    ): Either<NetworkFailure, SeasonalBanner>
}
