/*
 * Suspending contract that loads the seasonal banner for one location id.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.model.common.SeasonalBanner
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface GetSeasonalBanner {
    /**
     * Right(null) means the request worked but there is no banner, while Left carries the network
     * failure.
     */
    suspend operator fun invoke(callevikLocationId: String): Either<NetworkFailure, SeasonalBanner?>
}
