/*
 * Suspending contract with no inputs that returns Right(Unit) on success or a NetworkFailure on
 * the left.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface ProcessPendingLocationSlug {
    suspend operator fun invoke(): Either<NetworkFailure, Unit>
}
