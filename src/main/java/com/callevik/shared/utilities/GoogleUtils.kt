/*
 * Wraps Google Sign-In and One Tap as one shared SocialLoginProvider, whose cached ID token and
 * email back accessToken and getEmail. init must run first to build the sign-in client. connect
 * then either reuses the last signed-in account or launches the sign-in screen, and the host
 * activity passes the results to onActivityResult. Outcomes reach callers only as StateChanged or
 * ConnectionError events posted on the shared event bus, not as return values. One Tap goes
 * through GoogleOneTapHandler, with a one-day cooldown after a user cancellation that is kept both
 * in memory and in settings.
 */
package com.callevik.shared.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.login.viewModel.OneTapCancelledException
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task

/**
 * The constructor is private and getInstance creates the single instance with no client, so every
 * caller shares the token, email and cooldown state below.
 */
class GoogleUtils private constructor(

    private var client: GoogleSignInClient?,
    private val oneTapHandler: GoogleOneTapHandler = GoogleOneTapHandler()
) : SocialLoginProvider {

    /**
     * Event posted when sign-in fails; apiException is null when a login resolution ended without
     * RESULT_OK.
     */
    class ConnectionError(val apiException: ApiException?) {

        enum class Code(val intCode: Int) {
            SIGN_IN_CANCELLED(GoogleSignInStatusCodes.SIGN_IN_CANCELLED),
            SIGN_IN_REQUIRED(CommonStatusCodes.SIGN_IN_REQUIRED);

            companion object {
                /**
                 * Maps a status code back to a known Code, e.g. CommonStatusCodes.SIGN_IN_REQUIRED
                 * gives SIGN_IN_REQUIRED; null input and any code not listed both give null.
                 */
                fun fromInt(value: Int?): Code? {
                    if (value == null) return null
                    return values().firstOrNull { it.intCode == value }
                }
            }
        }

        /**
         * Null whenever apiException is null or its status code is not one of the Code entries.
         */
        val errorCode: Code?
            get() = Code.fromInt(apiException?.statusCode)

        /**
         * Two errors are equal when they wrap equal ApiException values, and hashCode uses the
         * same field so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConnectionError) return false

            if (apiException != other.apiException) return false

            return true
        }

        override fun hashCode(): Int {
            return apiException?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ConnectionError(apiException=$apiException)"
        }
    }

    /**
     * Posted with true after a successful connect or sign-in and with false after disconnect;
     * equality depends on the connected flag alone.
     */
    class StateChanged(val connected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StateChanged) return false
            if (connected != other.connected) return false
            return true
        }

        override fun hashCode(): Int {
            return connected.hashCode()
        }

        override fun toString(): String {
            return "StateChanged(connected=$connected)"
        }
    }

    // non persisted
    private var mockedAccount: GoogleSignInAccount? = null

    /**
     * Holds the Google ID token taken from the signed-in account or the One Tap credential, kept
     * only in memory and cleared only by disconnect.
     */
    private var mAccessToken: String? = null
    /**
     * Email from the same source; after One Tap it holds the credential id.
     */
    private var email: String? = null

    /**
     * In-memory copy of the stored cancellation time in milliseconds; null means it has not been
     * read from settings yet, so checkOneTapCanShow loads it once.
     */
    private var oneTapLastTimeCancelled: Long? = null

    /**
     * When true while tests run, restoring the account and reading sign-in results use
     * mockedAccount instead of calling Google.
     */
    private var useMockedAccount = false

    /**
     * While tests run without the mocked account, a null token falls back to TestUtils.oauthToken;
     * an empty string is returned as is, because the elvis operator reacts only to null.
     */
    override val accessToken: String? get() {
        return if (TestUtils.isRunningTests && useMockedAccount.not()) mAccessToken
            ?: TestUtils.oauthToken else mAccessToken
    }

    /**
     * Uses the same test fallback as accessToken, returning TestUtils.fakeOauthEmail when email is
     * null.
     */
    fun getEmail(): String? {
        return if (TestUtils.isRunningTests && useMockedAccount.not()) {
            email ?: TestUtils.fakeOauthEmail
        } else email
    }

    /**
     * Builds a client whose sign-in returns an ID token for the app's OAuth client id plus the
     * email; connect throws until this has run.
     */
    fun init(activity: Activity) {
        client = GoogleSignIn.getClient(
            activity,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.resources.getString(R.string.google_oauth_client_id))
                .requestEmail()
                .build()
        )
        // Loads the cached account at once, so accessToken and getEmail have values before any
        // connect call.
        restoreFromLastSignedAccount(activity)
    }

    /**
     * If current logged in account it will automatically dispatch a connect event by EventBus
     * Observe [StateChanged] event to know when connection is ready / failed
     */
    override fun connect(activity: Activity) {
        // Throws IllegalStateException if init has not set the client.
        val signInIntent =
            client?.signInIntent ?: throw IllegalStateException("Tried to connect before calling init()")
        // Refreshes the token and email from the last signed-in account, so an existing session
        // connects without showing any UI.
        restoreFromLastSignedAccount(activity)
        // With the mocked account, the token and email checks are skipped and the connected event
        // is posted directly.
        if (this.useMockedAccount.not()) {
            val accessToken = this.accessToken
            // A missing token or email starts interactive sign-in and posts nothing here; the
            // outcome arrives through onActivityResult.
            if (accessToken.isNullOrEmpty()) {
                activity.startActivityForResult(signInIntent, RequestCode.GOOGLE_SIGN_IN.intCode)
                return
            }

            val account = getEmail()
            if (account.isNullOrEmpty()) {
                activity.startActivityForResult(signInIntent, RequestCode.GOOGLE_SIGN_IN.intCode)
                return
            }
        }
        // Reached only when both token and email are present, or when the mocked account is in
        // use.
        dispatchConnectionState(true)
    }

    override fun disconnect() {
        // Without a client, nothing is signed out, cleared or posted.
        client ?: return
        client!!.signOut()
        // The sign-out task is not awaited: the cached credentials are cleared and
        // StateChanged(false) is posted immediately.
        email = null
        mAccessToken = null
        dispatchConnectionState(false)
    }

    override suspend fun fetchEmail(): String? {
        return getEmail().nullIfNullOrEmpty()
    }

    private fun restoreFromLastSignedAccount(activity: Activity) {
        val account = if (TestUtils.isRunningTests && useMockedAccount) {
            mockedAccount
        } else {
            GoogleSignIn.getLastSignedInAccount(activity)
        }

        // An absent account leaves the current token and email unchanged rather than clearing
        // them.
        account?.let {
            mAccessToken = it.idToken
            email = it.email
        }
    }

    /**
     * Callback from SimpleWrapperActivity
     *
     *  This will dispatch a connection state changed Event bus only in case of success sign in
     *  Otherwise will dispatch a Connection error Event bus.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes other than the two sign-in codes are ignored.
        when (RequestCode.fromInt(requestCode)) {
            RequestCode.GOOGLE_SIGN_IN -> {
                val account = if (TestUtils.isRunningTests && useMockedAccount) {
                    mockedAccount
                } else {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    getAccountFromTask(task)
                }

                // A failed task has already posted ConnectionError inside getAccountFromTask, so
                // this returns without posting a second event.
                if (account == null) return

                email = account.email
                mAccessToken = account.idToken
                dispatchConnectionState(true)
            }
            RequestCode.GOOGLE_LOGIN_REQUIRED -> {
                // Receives the result of the resolution started by requestSignInIfNeeded; a result
                // other than RESULT_OK posts ConnectionError with no exception.
                if (resultCode == Activity.RESULT_OK) {
                    dispatchConnectionState(true)
                } else {
                    dispatchConnectionError(null)
                }
            }
            else -> return
        }
    }

    /**
     *  This will dispatch a Connection error Event bus when the task failed.
     */
    private fun getAccountFromTask(completed: Task<GoogleSignInAccount>): GoogleSignInAccount? {
        // getResult rethrows the task's ApiException, which is logged and posted as
        // ConnectionError before null is returned.
        return try {
            completed.getResult(ApiException::class.java)
        } catch (apiException: ApiException) {
            ELog.e("Google sign in error : Error retrieving task", apiException)
            dispatchConnectionError(apiException)
            null
        }
    }

    /**
     *  This will dispatch a connection state changed Event bus or Error Event bus in success case
     */
    @Throws(IntentSender.SendIntentException::class)
    fun requestSignInIfNeeded(
        apiException: ApiException,
        activity: SimpleWrapperActivity
    ): Boolean {
        var requestedLogin = false
        // A resolution starts only if the status has one, and it uses the GOOGLE_LOGIN_REQUIRED
        // code so its outcome returns to onActivityResult; false means no UI was shown and nothing
        // was posted.
        if (apiException.status.hasResolution()) {
            apiException.status.startResolutionForResult(
                activity, RequestCode.GOOGLE_LOGIN_REQUIRED.intCode
            )
            requestedLogin = true
        }
        return requestedLogin
    }

    /**
     * Begin Google One Tap sign-in, unless it is still on cooldown after a cancellation.
     */
    fun beginOneTapSignIn(activity: Activity, onError: (Exception) -> Unit) {
        // During the cooldown the handler is not called, and onError receives
        // OneTapCancelledException(true) instead.
        if (checkOneTapCanShow(activity)) {
            oneTapHandler.beginOneTapSignIn(activity, onError)
        } else {
            onError(OneTapCancelledException(true))
        }
    }

    fun getOneTapCredentials(
        data: Intent,
        context: Context
    ): Result<SignInCredential, ApiException> {
        val credential = oneTapHandler.getCredentials(data, context)
        when (credential) {
            is Result.Error -> {
                // Errors other than CANCELED leave the cooldown untouched.
                if (credential.error.statusCode == CommonStatusCodes.CANCELED) {
                    // if the One Tap was cancelled by the user, mark the time
                    // so we can use it to apply a cooldown and avoid showing One Tap too often
                    markOneTapCancelled(context)
                }
            }
            is Result.Ok -> {
                // Success stores the ID token and credential id but posts no StateChanged event;
                // the result goes back to the caller unchanged.
                mAccessToken = credential.value.googleIdToken
                email = credential.value.id
                // clear cooldown time on successful login
                clearOneTapCancelled(context)
            }
        }

        return credential
    }

    /**
     * Both dispatchers post on the shared event bus, which is the only channel that carries this
     * class's connection outcomes.
     */
    private fun dispatchConnectionState(connected: Boolean) {
        EventBusHelper.getEventBus().post(StateChanged(connected))
    }

    private fun dispatchConnectionError(apiException: ApiException?) {
        EventBusHelper.getEventBus().post(ConnectionError(apiException))
    }

    private fun checkOneTapCanShow(context: Context): Boolean {
        val lastTimeCancelled: Long =
            if (oneTapLastTimeCancelled != null) {
                // Check if already fetched
                oneTapLastTimeCancelled!!
            } else {
                // If not, read the stored value and keep it for the next calls
                val value = SettingsUtils.getLong(
                    context, SettingsUtils.LongKey.ONE_TAP_LAST_TIME_CANCELLED
                )
                oneTapLastTimeCancelled = value
                value
            }
        // The cooldown passes only when strictly more than a day has elapsed: after a cancel at
        // time T, one hour later the difference is 3,600,000, which is below 86,400,000, so One
        // Tap stays hidden.
        val oneTapCooldownHasPassed =
            (System.currentTimeMillis() - lastTimeCancelled) > ONE_TAP_COOLDOWN_TIME
        return oneTapCooldownHasPassed
    }

    private fun markOneTapCancelled(context: Context) {
        val now = System.currentTimeMillis()
        // Updates the cache along with the stored value, so the next check needs no settings read.
        oneTapLastTimeCancelled = now
        SettingsUtils.setLong(
            context, SettingsUtils.LongKey.ONE_TAP_LAST_TIME_CANCELLED, now
        )
    }

    private fun clearOneTapCancelled(context: Context) {
        // Stores -1, so the current time minus -1 exceeds the cooldown and One Tap shows again;
        // setting the cache to null makes the next check reread that stored value.
        oneTapLastTimeCancelled = null
        SettingsUtils.setLong(
            context, SettingsUtils.LongKey.ONE_TAP_LAST_TIME_CANCELLED, -1
        )
    }

    companion object {
        // one day in milliseconds
        private const val ONE_TAP_COOLDOWN_TIME = 86_400_000L

        private var internalInstance: GoogleUtils? = null
        /**
         * Creates the shared instance on the first call, with no client; init must be called on it
         * before connect.
         */
        fun getInstance(): GoogleUtils {
            internalInstance = internalInstance ?: GoogleUtils(client = null)
            return internalInstance!!
        }
    }
}
