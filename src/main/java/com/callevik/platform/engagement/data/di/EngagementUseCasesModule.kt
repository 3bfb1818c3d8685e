/*
 * Provides the LogEngagement use case, built from the bound EngagementRepository and the GetUserId
 * use case.
 */
package com.callevik.platform.engagement.data.di

import com.callevik.platform.engagement.ui.repository.EngagementRepository
import com.callevik.platform.engagement.ui.usecases.GetUserId
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EngagementUseCasesModule {

    /**
     * Unscoped, so each injection site receives a new LogEngagement; the repository passed to it
     * is the EngagementRepositoryImpl bound in EngagementRepositoryModule.
     */
    @Provides
    fun provideLogEngagment(
        engagementRepository: EngagementRepository,
        getUserId: GetUserId
    ): LogEngagement =
        LogEngagement(engagementRepository, getUserId)

}
