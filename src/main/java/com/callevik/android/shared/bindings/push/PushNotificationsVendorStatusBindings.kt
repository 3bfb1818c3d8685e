/*
 * Binds GetPushNotificationsVendorStatus to an object that overrides nothing, which compiles only
 * if every member of that interface has a default implementation.
 */
package com.callevik.android.shared.bindings.push

import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId
import com.callevik.android.pushnotifications.domain.usecase.GetPushNotificationsVendorStatus
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationsVendorStatusBindings {
    @Provides
    fun provideIsExternalInterceptorEnabled(
        getPlayerId: GetPlayerId
    ): GetPushNotificationsVendorStatus = object : GetPushNotificationsVendorStatus {}
}
