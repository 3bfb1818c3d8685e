/*
 * Implements `GetAnalyticsEnvironment` by delegating every call to the mapper, so the result
 * depends only on the build type the mapper was created with.
 */
package com.callevik.android.analytics.usecase

import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.analytics.mapper.AnalyticsEnvironmentMapper
import com.callevik.android.analytics.model.AnalyticsEnvironment

class GetAnalyticsEnvironmentUseCase(
    private val appEnvironmentMapper: AnalyticsEnvironmentMapper
) : GetAnalyticsEnvironment {

    override fun invoke(): AnalyticsEnvironment {
        return appEnvironmentMapper.fromBuildType()
    }
}
