/*
 * Adapts the seasonal banner use case to the truefeed GetSeasonalBanner contract, so truefeed can
 * request a banner by location id without depending on the seasonal banner feature's model.
 */
package com.callevik.android.shared.bindings.seasonalbanner

import com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner
import com.callevik.android.features.truefeed.domain.model.common.SeasonalBanner as TrueFeedSeasonalBanner
import com.callevik.android.features.truefeed.domain.usecase.GetSeasonalBanner as TrueFeedGetSeasonalBanner
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

class TrueFeedGetSeasonalBannerAdapter(
    private val getSeasonalBanner: GetSeasonalBanner,
) : TrueFeedGetSeasonalBanner {

    override suspend fun invoke(
        callevikLocationId: String,
    ): Either<NetworkFailure, TrueFeedSeasonalBanner?> =
        when (val eithers = getSeasonalBanner.invoke(callevikLocationId)) {
            is Either.Left -> Either.Left(eithers.value)
            is Either.Right -> Either.Right(eithers.value.toTrueFeedModel())
        }
}
