/*
 * Hilt module binding the push-notification GetPhoneInfo in the app-wide singleton component. Its
 * lambda reads the device ID through a Context extension and the OS release from Build.
 */
package com.callevik.android.shared.bindings.analytics

import android.content.Context
import android.os.Build

import com.callevik.android.pushnotifications.data.GetPhoneInfo
import com.callevik.android.pushnotifications.data.PhoneInfo
import com.callevik.legacy.common.utilities.getPhoneInfo

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@dagger.Module
@InstallIn(SingletonComponent::class)
class PhoneInfoModule {
    /**
     * One GetPhoneInfo instance is shared app-wide, but its lambda repeats both lookups on every
     * call.
     */
    @Provides
    @Singleton
    fun provideGetPhoneInfo(
        @ApplicationContext context: Context,
    ): GetPhoneInfo = GetPhoneInfo {
        // The @ApplicationContext qualifier gives the application context, so the singleton holds
        // no short-lived Activity.
        val deviceId = context.getPhoneInfo().deviceId
        // The user-visible Android release string, such as "13".
        val osVersion = Build.VERSION.RELEASE
        PhoneInfo(
            deviceId = deviceId,
            osVersion = osVersion,
        )
    }
}
