/*
 * Stores the signed-in user's profile as Gson JSON in settings and refreshes it through
 * component.profileService. syncUserProfile fetches with the given or current token, saves the
 * result and marks the refresh done, then either broadcasts a user-state change or blanks the
 * profile if the token changed meanwhile. syncInBackground runs that sync on a standalone
 * coroutine.
 */
package com.callevik.shared.sync

import android.content.Context
import com.callevik.auth.Authentication
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.networking.synchronizeInBackground
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikComponent
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.launch

object UserProfileSync: IProfileSync {
    private val GSON = GsonParcelable.gson

    val component: CallevikComponent
        get() = CallevikComponent.component

    override fun currentProfile(context: Context): UserProfile? {
        return CredentialsStorageImpl(context).onLogged(
            onUnlogged = { null },
            onLogged = { currentProfileLoggedIn(context) },
        )
    }

    private fun currentProfileLoggedIn(context: Context): UserProfile {
        // Fallback returned when no JSON is stored, the JSON fails to parse, or it parses to null.
        var profile = UserProfile("me", null, null, "")
        val json = SettingsUtils.getString(context, SettingsUtils.StringKey.USER_PROFILE)
        if (json != null) {
            try {
                // setUserProfile(null) stores Gson's "null" literal, which fromJson turns back
                // into null, so the fallback is kept.
                profile = GSON.fromJson(json, UserProfile::class.java) ?: profile
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        return profile
    }

    @Throws(ConnectionException::class)
    override suspend fun syncUserProfile(
        context: Context,
        authentication: Authentication,
        authToken: String?,
        validateToken: Boolean
    ): UserProfile {
        // The token is kept so the check below can tell whether the session changed while the call
        // ran.
        val oldSessionToken = authToken ?: authentication.token
        val call = component.profileService.getProfile(oldSessionToken)
            ?: throw RuntimeException("SimpleCall<" + UserProfile::class.java.simpleName + "> is null. Did you mock it properly? ")
        val userProfile = suspendingNetworkCall { call.execute() }
        // If the call throws, this save and the refresh mark are skipped, leaving the stored
        // profile as it was.
        setUserProfile(context, userProfile)
        RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.PROFILE)

        // When the token changed, the stored profile is blanked, but the fetched profile is still
        // returned and the refresh stays marked complete.
        if (validateToken && oldSessionToken != authentication.token) {
            // User has since logged out/in, so undo whatever our call did
            setUserProfile(context, null)
        } else {
            AuthUtils.broadcastUserStateChange(false)
        }
        return userProfile
    }

    fun setUserProfile(context: Context, profile: UserProfile?) {
        SettingsUtils.setString(
            context,
            SettingsUtils.StringKey.USER_PROFILE,
            GSON.toJson(profile)
        )
    }

    /**
     * Returns at once; only ConnectionException is caught and logged, and the sync uses the
     * current authentication token with validation on.
     */
    fun syncInBackground(context: Context, authentication: Authentication) {
        StandaloneCoroutineScope().launch {
            synchronizeInBackground("PermissionsSync.syncPermissionsInBackground") {
                try {
                    syncUserProfile(context, authentication)
                } catch (e: ConnectionException) {
                    ELog.e("Error when syncing user profile", e)
                }
            }
        }
    }
}
