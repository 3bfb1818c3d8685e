/*
 * Binds the SetUserTag use case to its OneSignal implementation across the singleton component.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.android.integrations.onesignal.SetOneSignalUserTag
import com.callevik.android.pushnotifications.domain.usecase.SetUserTag
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationsAbandonCartBindings {
    /**
     * The implementation takes no dependencies, and each injection gets a fresh instance.
     */
    @Provides
    fun provideSetUserTag(): SetUserTag {
        return SetOneSignalUserTag()
    }
}
