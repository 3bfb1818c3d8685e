/*
 * Tears down a signed-in session and reports whether one exists. isLoggedIn needs both a non-empty
 * stored token and a current profile. clearUserState runs a fixed sequence: disconnect social
 * sign-ins, wipe user settings and tables, cancel notifications, broadcast the change, deactivate
 * the push token, erase web cookies and storage, and finally reset onboarding asynchronously.
 * doLogout adds a back-stack reset on top; doLogoutWithoutNavigation does not. Both injected
 * dependencies come lazily from a Hilt early entry point, so SharedApplication.context must be
 * available before the first logout.
 */
package com.callevik.shared.utilities

import android.app.NotificationManager
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.onboarding.SocialOnboardingRepository
import com.callevik.shared.sync.UserProfileSync
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch

object AuthUtils : IAuthUtils {
    override fun broadcastUserStateChange(significant: Boolean) {
        EventBusHelper.getEventBus().post(UserStateChange(significant))
    }

    fun isLoggedIn(context: Context): Boolean {
        val credentialsStorage = CredentialsStorageImpl(context)
        val accessToken = credentialsStorage.token

        // A stored token without a current profile still counts as logged out, as does a missing
        // or empty token.
        return !(accessToken.isNullOrEmpty() || (UserProfileSync.currentProfile(context) == null))
    }

    /**
     * Resolved on first access inside clearUserState, not when the object loads. EarlyEntryPoints
     * lets this singleton object reach the Hilt singleton graph without being injected itself.
     */
    private val notificationsJobManager: NotificationsJobManager by lazy {
        EarlyEntryPoints
            .get(SharedApplication.context, AuthUtilsFactoryInterface::class.java)
            .getNotificationsJobManager()
    }

    /**
     * Both lazy fields read their dependency through this entry point.
     */
    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface AuthUtilsFactoryInterface {
        fun getNotificationsJobManager(): NotificationsJobManager

        fun socialOnboardingRepository(): SocialOnboardingRepository
    }

    private val socialOnboardingRepository: SocialOnboardingRepository by lazy {
        EarlyEntryPoints
            .get(SharedApplication.context, AuthUtilsFactoryInterface::class.java)
            .socialOnboardingRepository()
    }

    private fun cancelAllNotifications(context: Context) {
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mgr.cancelAll()
    }

    /**
     * The context's applicationContext must be a SharedApplication, or the casts below throw
     * ClassCastException.
     */
    fun clearUserState(context: Context) {
        FacebookUtils.disconnect()
        GoogleUtils.getInstance().disconnect()

        SettingsUtils.clearSettings(context, SettingsUtils.Settings.USER)

        // empty static db tables for users and events
        (context.applicationContext as SharedApplication).resetUserTables()
        cancelAllNotifications(context)
        // Posted only after settings and tables are cleared, so subscribers that reload see the
        // signed-out state.
        broadcastUserStateChange(significant = true)

        // force and active = false mark the push token inactive even if it looks unchanged.
        notificationsJobManager.updateToken(
            force = true,
            active = false,
        )
        // Clear cookies and sites data.
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()

        val sharedApplication = context.applicationContext as SharedApplication
        // Runs on the application scope after this method returns, so the onboarding reset
        // outlives the calling screen and is not finished when logout returns.
        sharedApplication.applicationScope.launch {
            socialOnboardingRepository.emit(null)
        }
    }

    override fun doLogout(context: Context) {
        clearUserState(context)
        // Navigation is reset only after all state is cleared.
        ScreenBuilder.clearStack(context)
    }

    override fun doLogoutWithoutNavigation(context: Context) {
        clearUserState(context)
    }
}
