/*
 * Supplies three singleton-component bindings for the Develytics side: a Logger-backed
 * LogDevelytics, a build type string under the "build_type" name, and a GetPhoneInfo that reads
 * device details through the application context.
 */
package com.callevik.android.shared.bindings.analytics

import android.content.Context
import com.callevik.android.configuration.domain.GetPhoneInfo
import com.callevik.android.configuration.model.PhoneInfo
import com.callevik.android.di.IoDispatcher
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Module
@InstallIn(SingletonComponent::class)
class DevelyticsAdapterModule {

    @Provides
    fun provideLogDevelytics(
        log: Logger
    ): LogDevelytics = LogDevelytics(
        logger = log
    )

    /**
     * Any consumer of the "build_type" name always gets the literal "release", because the value
     * is a constant here.
     */
    @Provides
    @Named("build_type")
    fun provideBuildType(): String = "release"

    @Provides
    fun provideGetPhoneInfo(
        @ApplicationContext context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): GetPhoneInfo = object : GetPhoneInfo {
        // The read runs on the injected IO dispatcher rather than on the caller's thread, and the
        // coroutine resumes on the caller's context afterwards.
        override suspend fun invoke(): PhoneInfo = withContext(dispatcher) {
            val info = context.getPhoneInfo()
            // Copies each field from the legacy result into the configuration PhoneInfo model one
            // at a time, so a field added on either side has to be mapped here too.
            PhoneInfo(
                deviceId = info.deviceId,
                deviceMake = info.deviceMake,
                deviceModel = info.deviceModel,
                deviceVersion = info.deviceVersion,
                carrierName = info.carrierName,
                appVersion = info.appVersion,
                countryCode = info.countryCode,
            )
        }
    }
}
