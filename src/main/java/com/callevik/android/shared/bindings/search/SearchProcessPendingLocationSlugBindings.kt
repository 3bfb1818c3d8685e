/*
 * Hilt module, installed in the singleton component, that exposes the shared pending-location-slug
 * processor to the search feature through the search domain's own ProcessPendingLocationSlug
 * interface.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.search.domain.usecase.ProcessPendingLocationSlug
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug as SharedProcessPendingLocationSlug
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SearchProcessPendingLocationSlugBindings {
    @Provides
    fun provideSearchProcessPendingLocationSlug(
        processPendingLocationSlug: SharedProcessPendingLocationSlug,
    ): ProcessPendingLocationSlug = object : ProcessPendingLocationSlug {
        // Delegates directly and returns the shared result unchanged, so search callers receive a
        // NetworkFailure as Left. With no scope annotation, each injection gets a new wrapper
        // object.
        override suspend fun invoke(): Either<NetworkFailure, Unit> = processPendingLocationSlug()
    }
}
