/*
 * Binds PromotedEventsRepository to PromotedEventsRepositoryImpl, which Hilt builds through its
 * own injectable constructor.
 */
package com.callevik.android.shared.bindings.ads

import com.callevik.features.ads.data.repository.PromotedEventsRepositoryImpl
import com.callevik.features.ads.domain.repository.PromotedEventsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PromotedRepositoryBinding {
    @Binds
    abstract fun bindPromotedEventsRepository(impl: PromotedEventsRepositoryImpl): PromotedEventsRepository
}
