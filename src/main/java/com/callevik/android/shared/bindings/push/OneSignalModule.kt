/*
 * Provides the app-wide PushNotificationsVendor as a OneSignal-backed implementation in Hilt's
 * singleton component. The provider injects the OneSignal app id bound under the
 * "one_signal_app_id" name (supplied by OneSignalBindings), a current-user-id observer, the Braze
 * flag and the "application" coroutine scope, then hands them all to the vendor constructor.
 */
package com.callevik.android.shared.bindings.push

import android.content.Context
import com.callevik.android.integrations.onesignal.ObserveCurrentUserId
import com.callevik.android.integrations.onesignal.OneSignalPushNotificationsVendor
import com.callevik.android.integrations.onesignal.di.IsBrazeVendorEnabled
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class OneSignalModule {

    /**
     * The method carries no scope annotation, so Hilt builds a new vendor for each injection
     * point.
     */
    @Provides
    fun provideOneSignalPushNotificationsVendor(
        @ApplicationContext appContext: Context,
        @Named("one_signal_app_id") oneSignalAppId: String,
        observeCurrentUserId: ObserveCurrentUserId,
        isBrazeVendorEnabled: IsBrazeVendorEnabled,
        @Named("application") applicationScope: CoroutineScope,
        logger: Logger,
    ): PushNotificationsVendor {
        // The caller's applicationScope goes into the constructor's appScope parameter.
        return OneSignalPushNotificationsVendor(
            appContext = appContext,
            oneSignalAppId = oneSignalAppId,
            observeCurrentUserId = observeCurrentUserId,
            isBrazeVendorEnabled = isBrazeVendorEnabled,
            appScope = applicationScope,
            logger = logger,
        )
    }
}
