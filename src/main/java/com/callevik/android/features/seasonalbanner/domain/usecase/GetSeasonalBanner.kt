/*
 * Use case that lets callers load a seasonal banner by invoking the object like a function,
 * forwarding the location id to the repository and returning its Either result as is.
 */
package com.callevik.android.features.seasonalbanner.domain.usecase

import com.callevik.android.features.seasonalbanner.domain.model.SeasonalBanner
import com.callevik.android.features.seasonalbanner.domain.repository.SeasonalBannerRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import javax.inject.Inject

public class GetSeasonalBanner @Inject constructor(
    private val seasonalBannerRepository: SeasonalBannerRepository,
) {
    public suspend operator fun invoke(
        callevikLocationId: String,
    ): Either<NetworkFailure, SeasonalBanner> =
        seasonalBannerRepository.getSeasonalBanner(
            callevikLocationId = callevikLocationId,
        )
}
