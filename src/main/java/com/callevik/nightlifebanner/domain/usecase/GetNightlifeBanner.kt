package com.callevik.nightlifebanner.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.nightlifebanner.domain.model.NightlifeBanner

/**
 * The callevikLocationId argument is ignored, so every location gets the same default
 * NightlifeBanner and a NetworkFailure is never returned.
 */
class GetNightlifeBanner {

    operator fun invoke(callevikLocationId: String): Either<NetworkFailure, NightlifeBanner> {
        return Either.Right(
            NightlifeBanner()
        )
    }
}
