package com.callevik.android.analytics.di

import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.analytics.mapper.AnalyticsEnvironmentMapper
import com.callevik.android.analytics.usecase.GetAnalyticsEnvironmentUseCase

class AnalyticsModule {

    /**
     * The build type string is passed to the mapper unchanged; the mapper lowercases it.
     */
    fun provideAnalyticsEnvironmentMapper(
        buildType: String
    ): AnalyticsEnvironmentMapper {
        return AnalyticsEnvironmentMapper(buildType)
    }

    /**
     * Every environment lookup goes through the mapper given here.
     */
    fun provideGetAnalyticsEnvironment(
        appEnvironmentMapper: AnalyticsEnvironmentMapper
    ): GetAnalyticsEnvironment = GetAnalyticsEnvironmentUseCase(
        appEnvironmentMapper = appEnvironmentMapper
    )
}
