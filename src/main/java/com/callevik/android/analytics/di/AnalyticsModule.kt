/*
 * Hilt module in the singleton component that wires up the analytics environment lookup. The
 * mapper is built from the string named `build_type`, and the use case wraps that mapper behind
 * the `GetAnalyticsEnvironment` interface.
 */
package com.callevik.android.analytics.di

import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.analytics.mapper.AnalyticsEnvironmentMapper
import com.callevik.android.analytics.usecase.GetAnalyticsEnvironmentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    /**
     * Has no scope annotation, so each injection site gets a new mapper.
     */
    @Provides
    fun provideAnalyticsEnvironmentMapper(
        @Named("build_type") buildType: String
    ): AnalyticsEnvironmentMapper {
        return AnalyticsEnvironmentMapper(buildType)
    }

    @Provides
    fun provideGetAnalyticsEnvironment(
        appEnvironmentMapper: AnalyticsEnvironmentMapper
    ): GetAnalyticsEnvironment = GetAnalyticsEnvironmentUseCase(
        appEnvironmentMapper = appEnvironmentMapper
    )
}
