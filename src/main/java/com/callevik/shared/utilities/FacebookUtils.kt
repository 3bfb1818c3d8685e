/*
 * Wires the Facebook SDK into the app and keeps a logged-in flag for collectors. start picks an
 * app id and client token by host, initializes the SDK, and registers a login callback plus
 * access-token and profile trackers. Login results, tracker callbacks and disconnects feed
 * saveFacebookInfo, which stores the profile, posts event-bus events and recomputes the flag. The
 * flag needs both an app login (AuthUtils) and an unexpired token, and is emitted on the
 * application scope. start must run before anything that recomputes the flag or forwards activity
 * results; under tests most methods return early or use test values.
 */
package com.callevik.shared.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.auth.FacebookProfile
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.UserStateChange
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.shared.R
import com.callevik.shared.activities.SharedApplication
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * This class manages the Facebook integration
 * for both soft login and permissions granting.
 * It supports Access Token refresh.
 */
object FacebookUtils : SocialLoginProvider {
    /**
     * Read permissions requested at login; the Graph "me" requests below ask only for the email
     * field.
     */
    private val LOGIN_PERMISSIONS = listOf("public_profile", "email")

    /**
     * replay = 1 hands late collectors the last value; the distinctUntilChanged view drops
     * repeats, since many paths recompute the flag with no change.
     */
    private val _isUserLoggedWithFacebook = MutableSharedFlow<Boolean>(replay = 1)
    internal val isUserLoggedWithFacebook: Flow<Boolean> = _isUserLoggedWithFacebook.distinctUntilChanged()

    /**
     * Set only by start; recomputing the flag before start has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Facebook Application should be initialized at Application onCreate.
     */
    @JvmStatic
    fun start(applicationContext: Context, applicationScope: CoroutineScope, getHost: GetHost) {
        // Under tests nothing is initialized, so the callback manager and trackers stay null.
        if (TestUtils.isRunningTests) {
            return
        }

        coroutineScope = applicationScope

        val eventBus = EventBusHelper.getEventBus()
        // Registration lets onEventMainThread receive UserStateChange posts.
        eventBus.register(this)

        // getHost is called separately for the id and the token; "evbdev" picks the dev resources,
        // and any unlisted host falls back to prod.
        val facebookAppId = when (getHost()) {
            "evbqa" -> R.string.facebook_app_id_qa
            "evbdev" -> R.string.facebook_app_id_dev
            else -> R.string.facebook_app_id_prod
        }

        val facebookClientToken = when (getHost()) {
            "evbqa" -> applicationContext.resources.getString(R.string.facebook_client_token_qa)
            "evbdev" -> applicationContext.resources.getString(R.string.facebook_client_token_dev)
            else -> applicationContext.resources.getString(R.string.facebook_app_client_token_prod)
        }

        // The id and token are set before sdkInitialize so initialization uses them.
        FacebookSdk.setApplicationId(
            applicationContext.resources.getString(facebookAppId)
        )
        FacebookSdk.setClientToken(facebookClientToken)
        FacebookSdk.sdkInitialize(applicationContext)

        // Kept in a file-level var so onActivityResult can forward results; the login callback
        // fires only for forwarded results.
        facebookCallbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance()
            .registerCallback(
                facebookCallbackManager,
                object : FacebookCallback<LoginResult> {

                    // Success only recomputes the flag; the profile and email are saved through
                    // the trackers.
                    override fun onSuccess(result: LoginResult) {
                        calculateLoggedWithFacebook()
                    }

                    override fun onCancel() {
                        EventBusHelper.getEventBus().post(FacebookLoginCancelled())
                    }

                    override fun onError(error: FacebookException) {
                        // Errors reuse the cancel event, carrying the exception; a plain cancel
                        // posts it with a null error.
                        EventBusHelper.getEventBus().post(FacebookLoginCancelled(error))
                    }
                }
            )

        facebookAccessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                currentAccessToken: AccessToken?
            ) {
                // A null token clears storage: the profile becomes Missing and connected=false is
                // posted.
                if (currentAccessToken == null) {
                    saveFacebookInfo(applicationContext, null, null)
                } else {
                    // Fetching the profile for the new token drives the profile tracker, which
                    // saves profile and email.
                    Profile.fetchProfileForCurrentAccessToken()
                    calculateLoggedWithFacebook()
                }
            }
        }
        facebookProfileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(oldProfile: Profile?, newProfile: Profile?) {
                if (newProfile == null) {
                    saveFacebookInfo(applicationContext, null, null)
                } else {
                    // Checking Facebook Email
                    val graphRequest = GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken()
                    ) { `object`, _ ->
                        val email = `object`?.optString("email")
                        // email is null when the response object is null; optString gives "" when
                        // the field is absent.
                        saveFacebookInfo(applicationContext, newProfile, email)
                    }
                    val parameters = Bundle()
                    parameters.putString("fields", "email")
                    graphRequest.parameters = parameters
                    graphRequest.executeAsync()
                    // Recomputed right away, before the async email request completes.
                    calculateLoggedWithFacebook()
                }
            }
        }

        // On cold start with a stored token, load the profile and refresh the token; the trackers
        // pick up the results.
        if (AccessToken.getCurrentAccessToken() != null) {
            Profile.fetchProfileForCurrentAccessToken()
            AccessToken.refreshCurrentAccessTokenAsync()
        }

        // Initial emission so collectors get a value even with no token.
        calculateLoggedWithFacebook()
    }

    private fun calculateLoggedWithFacebook() {
        // emit suspends, so it runs in a coroutine; the value is read from
        // SharedApplication.context at launch time.
        coroutineScope.launch {
            _isUserLoggedWithFacebook.emit(isLoggedInToFacebook(SharedApplication.context))
        }
    }

    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!TestUtils.isRunningTests) {
            // Throws if start has not set the callback manager.
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    @JvmStatic
    fun connectToFacebook(activity: Activity) {
        if (TestUtils.isRunningTests) {
            return
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, LOGIN_PERMISSIONS)
    }

    @JvmStatic
    fun disconnectFromFacebook(context: Context) {
        // With no unexpired token the whole call does nothing, including the flag recompute.
        if (!accessToken().isNullOrBlank() && !TestUtils.isRunningTests) {
            val graphRequest = GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions",
                null,
                HttpMethod.DELETE
            )
            // Fire-and-forget revoke of the app's permissions; logOut follows without waiting for
            // it.
            graphRequest.executeAsync()
            // logOut clears the current token, which also reaches the token tracker.
            LoginManager.getInstance().logOut()
            saveFacebookInfo(context, null, null)
            AuthUtils.broadcastUserStateChange(false)
            EventBusHelper.getEventBus().post(FacebookStateChange(false))

            calculateLoggedWithFacebook()
        }
    }

    override fun disconnect() {
        disconnectFromFacebook(SharedApplication.context)
    }

    override val accessToken: String?
        get() = accessToken()

    override fun connect(activity: Activity) {
        connectToFacebook(activity)
    }

    override suspend fun fetchEmail() = facebookEmail().nullIfNullOrEmpty()

    @JvmStatic
    fun saveFacebookInfo(context: Context?, profile: Profile?, email: String?) {
        if (TestUtils.isRunningTests) {
            return
        }
        // A null context skips saving and every event.
        if (context == null) {
            return
        }
        val credentialsStorage = CredentialsStorageImpl(context)
        // A null profile stores FacebookProfile.Missing.
        credentialsStorage.setFacebookProfile(profile.toCredentials(email))

        if (profile != null) {
            // Analytics are logged only on connect, not when clearing.
            Analytics.logAnalyticsEvent(
                context, AnalyticsCategory.SETTINGS,
                AnalyticsAction.FACEBOOK_CONNECT_SUCCESS
            )
        }

        AuthUtils.broadcastUserStateChange(false)
        // This posts connected false when profile is null, as when called for clearing.
        EventBusHelper.getEventBus().post(FacebookStateChange(profile != null))

        calculateLoggedWithFacebook()
    }

    /** The e-mail saved with the Facebook profile, only while connected to Facebook; null otherwise. */
    @JvmStatic
    fun getSavedFacebookUserEmail(context: Context?): String? {
        if (context == null || !isLoggedInToFacebook(context)) {
            return null
        }
        // Only an Info profile carries an email; Missing or an empty email gives null.
        return (CredentialsStorageImpl(context).getFacebookProfile() as? FacebookProfile.Info)?.email.nullIfNullOrEmpty()
    }

    @JvmStatic
    fun isLoggedInToFacebook(context: Context): Boolean {
        if (TestUtils.isRunningTests) {
            return false
        }
        // An expired token counts as logged out, since accessToken() drops it.
        return AuthUtils.isLoggedIn(context) && accessToken() != null
    }

    @JvmStatic
    fun accessToken(): String? = if (TestUtils.isRunningTests) {
        TestUtils.oauthToken
    } else {
        AccessToken.getCurrentAccessToken()?.takeIf { !it.isExpired }?.token
    }

    suspend fun facebookEmail(): String? = if (TestUtils.isRunningTests) {
        TestUtils.fakeOauthEmail
    } else {
        // executeAndWait blocks, so it runs inside suspendingNetworkCall; any exception yields
        // null.
        suspendingNetworkCall {
            try {
                val graphRequest = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    null
                )
                val parameters = Bundle()
                parameters.putString("fields", "email")
                graphRequest.parameters = parameters

                // A null response or body gives null; a missing field gives "", which fetchEmail
                // turns into null.
                graphRequest.executeAndWait()?.jsonObject?.optString("email")
            } catch (exception: Exception) {
                null
            }
        }
    }

    /**
     * connected is true only after a non-null profile is saved, and false on clearing or
     * disconnect.
     */
    data class FacebookStateChange(val connected: Boolean)
        data class FacebookLoginCancelled(val error: FacebookException? = null)

        /**
         * App login is part of the flag, so any user state change recomputes it.
         */
        fun onEventMainThread(event: UserStateChange) {
            calculateLoggedWithFacebook()
        }
}
