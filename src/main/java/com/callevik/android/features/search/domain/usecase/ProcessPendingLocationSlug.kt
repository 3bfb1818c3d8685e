/*
 * Declares a suspending use case whose result is either a network failure or Unit on success.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface ProcessPendingLocationSlug {
    suspend operator fun invoke(): Either<NetworkFailure, Unit>
}
