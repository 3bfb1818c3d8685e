package com.callevik.android.shared.bindings.push

import android.content.Context
import android.net.Uri
import com.callevik.android.integrations.braze.usecase.GetBrazeIDFromSDK
import com.callevik.android.permissions.data.RequestNotificationPermissionAndroid
import com.callevik.android.pushnotifications.data.ApplicationInfo
import com.callevik.android.pushnotifications.data.GetApplicationInfo
import com.callevik.android.pushnotifications.data.UriNormalizer
import com.callevik.android.pushnotifications.domain.usecase.GetBrazeId
import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId
import com.callevik.android.pushnotifications.domain.usecase.GetUserId
import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsNeedUpdate
import com.callevik.android.pushnotifications.domain.usecase.NotificationChannelsUpdated
import com.callevik.android.pushnotifications.domain.usecase.NotifyUnreadNotification
import com.callevik.android.pushnotifications.domain.usecase.PushTokenNeedsUpdate
import com.callevik.android.pushnotifications.domain.usecase.PushTokenUpdated
import com.callevik.android.pushnotifications.domain.usecase.RequestNotificationPermission
import com.callevik.app.shared.bindings.R
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.shared.activities.normalizedUriPath
import com.callevik.shared.push.di.GetBrazeID
import com.callevik.shared.push.usecase.asPushNotificationsAppName
import com.callevik.shared.sync.UserProfileSync
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * Binds the push notification module's interfaces to app-side utilities, so that module needs no
 * direct dependency on RefreshUtils, SettingsUtils or UserProfileSync.
 */
@Module
@InstallIn(SingletonComponent::class)
class PushNotificationsBindings {
    @Provides
    @Named("app_label")
    fun provideAppLabelString(@ApplicationContext context: Context): String {
        return context.getString(R.string.app_label)
    }

    @Provides
    @Named("deep_link_scheme")
    fun provideDeepLinkSchemeString(@ApplicationContext context: Context): String {
        return context.getString(R.string.deep_link_scheme)
    }

    /**
     * Shares the PUSH_TOKEN timeout with providePushTokenUpdated; the token only stops needing an
     * update once that one marks the refresh completed.
     */
    @Provides
    fun providePushTokenNeedsUpdate(@ApplicationContext context: Context): PushTokenNeedsUpdate {
        return object : PushTokenNeedsUpdate {
            override fun invoke(): Boolean {
                return RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.PUSH_TOKEN)
            }
        }
    }

    /**
     * Resets the NOTIFICATION_CHANNELS timeout read by provideNotificationChannelsNeedUpdate, so
     * both must keep using the same key.
     */
    @Provides
    fun provideNotificationChannelsUpdated(@ApplicationContext context: Context): NotificationChannelsUpdated {
        return object : NotificationChannelsUpdated {
            override fun invoke() {
                RefreshUtils.markRefreshCompleted(
                    context,
                    RefreshUtils.Timeout.NOTIFICATION_CHANNELS
                )
            }
        }
    }

    @Provides
    fun providePushTokenUpdated(@ApplicationContext context: Context): PushTokenUpdated {
        return object : PushTokenUpdated {
            override fun invoke() {
                RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.PUSH_TOKEN)
            }
        }
    }

    /**
     * The player id is the Braze id: GetPlayerId goes through GetBrazeID, then GetBrazeId, to
     * GetBrazeIDFromSDK, and each layer only forwards the call.
     */
    @Provides
    fun provideGetPlayerId(getBrazeID: GetBrazeID): GetPlayerId {
        return object : GetPlayerId {
            override fun invoke(): String {
                return getBrazeID.invoke()
            }
        }
    }

    @Provides
    fun provideBrazeID(getBrazeId: GetBrazeId): GetBrazeID {
        return object : GetBrazeID {
            override fun invoke(): String {
                return getBrazeId.invoke()
            }
        }
    }

    @Provides
    fun providesIGetBrazeID(getBrazeIDFromSDK: GetBrazeIDFromSDK): GetBrazeId {
        return object : GetBrazeId {
            override fun invoke() = getBrazeIDFromSDK.invoke()
        }
    }

    /**
     * Returns null when there is no current profile, so callers must handle a missing user id.
     */
    @Provides
    fun provideGetUserId(@ApplicationContext context: Context): GetUserId {
        return object : GetUserId {
            override fun invoke(): String? {
                return UserProfileSync.currentProfile(context)?.id
            }
        }
    }

    /**
     * The version code is sent as a string, so a version code of 1234 becomes "1234".
     */
    @Provides
    fun provideGetApplicationInfo(@ApplicationContext context: Context): GetApplicationInfo {
        return object : GetApplicationInfo {
            override fun invoke(): ApplicationInfo {
                return ApplicationInfo(
                    getApplicationType(context).asPushNotificationsAppName,
                    getPackageVersionCode(context).toString()
                )
            }
        }
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    @Provides
    fun provideNotifyUnreadNotification(@ApplicationContext context: Context): NotifyUnreadNotification {
        return object : NotifyUnreadNotification {
            override fun invoke() {
                SettingsUtils.setBoolean(
                    context,
                    SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION,
                    true
                )
            }
        }
    }

    /**
     * Keeps only the normalized path and puts the app's own scheme in front, so links from any
     * scheme or host end up in one form, "<scheme>:<path>".
     */
    @Provides
    fun provideUriNormalizer(@Named("deep_link_scheme") deepLinkScheme: String): UriNormalizer {
        return object : UriNormalizer {
            override fun normalize(uri: String): String {
                // Shadows the String parameter, so the original string can't be reached after this
                // line.
                val uri = Uri.parse(uri)
                return "$deepLinkScheme:${uri.normalizedUriPath()}"
            }
        }
    }

    @Provides
    fun provideNotificationChannelsNeedUpdate(@ApplicationContext context: Context): NotificationChannelsNeedUpdate {
        return object : NotificationChannelsNeedUpdate {
            override fun invoke(): Boolean {
                return RefreshUtils.needsRefresh(
                    context,
                    RefreshUtils.Timeout.NOTIFICATION_CHANNELS
                )
            }
        }
    }

    /**
     * Permission requests are handled by the Android implementation, which is built with the given
     * context.
     */
    @Provides
    fun provideRequestNotificationsPermission(
        @ApplicationContext context: Context
    ): RequestNotificationPermission = RequestNotificationPermissionAndroid(context)
}
