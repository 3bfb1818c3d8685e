/*
 * Adapts the shared location use case that processes a pending location slug to the truefeed
 * feature's interface of the same name, so truefeed code can get it from the singleton Hilt graph.
 */
package com.callevik.android.shared.bindings.truefeed

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug
import com.callevik.android.features.truefeed.domain.usecase.ProcessPendingLocationSlug as TrueFeedProcessPendingLocationSlug
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TrueFeedProcessPendingLocationSlugBindings {

    @Provides
    fun provideTrueFeedObserveUserSelectedLocation(
        processPendingLocationSlug: ProcessPendingLocationSlug
    ): TrueFeedProcessPendingLocationSlug = object : TrueFeedProcessPendingLocationSlug {
        // Pure pass-through: the Either from the shared use case is returned unchanged, so a
        // NetworkFailure reaches truefeed callers as a Left.
        override suspend operator fun invoke(): Either<NetworkFailure, Unit> = processPendingLocationSlug()
    }
}
