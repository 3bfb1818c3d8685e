/*
 * Adapts the nightlife banner use case to the truefeed GetNightlifeBanner contract, so truefeed
 * can request a banner by location id without depending on the nightlife banner module's model.
 */
package com.callevik.android.shared.bindings.nightlifebanner

import com.callevik.android.features.truefeed.domain.model.common.NightlifeBanner as TrueFeedNightlifeBanner
import com.callevik.android.features.truefeed.domain.usecase.GetNightlifeBanner as TrueFeedGetNightlifeBanner
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.nightlifebanner.domain.usecase.GetNightlifeBanner

class TrueFeedGetNightlifeBannerAdapter(
    private val getNightlifeBanner: GetNightlifeBanner,
) : TrueFeedGetNightlifeBanner {

    override suspend fun invoke(
        callevikLocationId: String,
    ): Either<NetworkFailure, TrueFeedNightlifeBanner?> =
        when (val eithers = getNightlifeBanner.invoke(callevikLocationId)) {
            is Either.Left -> Either.Left(eithers.value)
            is Either.Right -> Either.Right(eithers.value.toTrueFeedModel())
        }
}
