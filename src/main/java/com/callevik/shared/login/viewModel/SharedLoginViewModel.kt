/*
 * A Hilt view model that runs the app's login flows and reports each one to the UI through
 * LiveEvent streams. The flows are account activation, linking a social account, token sign-in,
 * Google one tap, passwordless email, smartlock relays and terms-of-service prompts. Each network
 * method launches on viewModelScope with the injected dispatcher, emits Running, and then emits
 * Success or Error; only ConnectionException is caught there. Every successful login ends in
 * syncUser, which loads the profile, stores the token and broadcasts a user state change.
 * Terms-of-service answers travel through one lazily created LiveEvent per TosRequest, which the
 * dialog helpers, accept/decline and any observer share.
 */
package com.callevik.shared.login.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.language.core.Either
import com.callevik.auth.Authentication
import com.callevik.auth.CredentialsStorage
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.profile.LookupResponse
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.usecase.Login
import com.callevik.shared.login.usecase.LoginError
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.sync.IProfileSync
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.IAuthUtils
import com.callevik.shared.utilities.SocialLoginProviderLocator
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Nothing here keeps per-flow state beyond the LiveEvents and the terms-of-service map, so several
 * flows can run at once and each reports only on its own event.
 */
@HiltViewModel
class SharedLoginViewModel @Inject constructor(
    private val login: Login,
    private val profileService: ProfileService,
    private val authUtils: IAuthUtils,
    private val userProfileSync: IProfileSync,
    private val socialLoginProviderLocator: SocialLoginProviderLocator,
    private val googleUtils: GoogleUtils,
    private val authentication: Authentication,
    private val credentialsStorage: CredentialsStorage,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Carries the TosRequest so the UI knows which flow the dialog belongs to;
     * showTermsOfServiceDialogRebrand emits it together with a Shown state on that request's
     * confirmation event.
     */
    val shouldShowToSRebrand = LiveEvent<TosRequest>()
    val shouldHideToSRebrand = LiveEvent<Unit>()
    val shouldShowWelcomeBackRebrandDialog = LiveEvent<Unit>()

    val userSignsInEvent = LiveEvent<ResourceState<UserProfile>>()
    val emailActivationEvent = LiveEvent<ResourceState<String>>()
    val socialEmailActivationEvent = LiveEvent<ResourceState<ExternalProfile>>()
    /**
     * Fed by both passwordlessLogin and setPasswordForPasswordless, so an observer cannot tell
     * from the event alone which of the two produced it.
     */
    val passwordlessLoginEvent = LiveEvent<ResourceState<UserProfile>>()
    val passwordlessEmailEvent = LiveEvent<ResourceState<String>>()

    /**
     * The smartlock events are plain relays: callers push results in through the onSmartlock
     * methods and the view model never inspects them.
     */
    val smartlockCredentialsFound = LiveEvent<Result<SmartlockCredentials, Exception>>()
    val smartlockCredentialsSaved = LiveEvent<Result<Unit, Exception>>()
    private val smartlockCredentialsDeleted = LiveEvent<Result<Unit, Exception>>()
    val isSetPasswordSelected = LiveEvent<Boolean>()

    /**
     * Emits the state of the one tap login.
     */
    val oneTapLoginEvent = LiveEvent<ResourceState<UserProfile>>()

    /**
     * Keyed by TosRequest, each entry lives as long as the view model, and an entry is never
     * removed once created.
     */
    private val termsOfServiceEvents = mutableMapOf<TosRequest, LiveEvent<TosState>>()

    /**
     * getOrPut makes call order irrelevant: if no observer has asked for this request yet, the
     * event is created here and Accepted lands on the same instance a later caller will get.
     */
    fun acceptToS(request: TosRequest) = getTermsOfServiceConfirmation(request).emit(TosState.Accepted)

    fun declineToS(request: TosRequest) = getTermsOfServiceConfirmation(request).emit(TosState.Denied)

    fun getTermsOfServiceConfirmation(request: TosRequest) =
        termsOfServiceEvents.getOrPut(request) { LiveEvent() }

    /**
     * Activation reuses the password reset call; the email is echoed back in Success so the UI can
     * show where the message went.
     */
    fun startEmailActivation(email: String): Job = viewModelScope.launch(dispatcher) {
        try {
            emailActivationEvent.emit(ResourceState.Running)
            val call = profileService.startPasswordReset(email)
            call.executeSuspending(dispatcher)
            emailActivationEvent.emit(ResourceState.Success(email))
        } catch (e: ConnectionException) {
            emailActivationEvent.emit(ResourceState.Error(e))
        }
    }

    fun startSocialEmailActivation(externalProfile: ExternalProfile): Job = viewModelScope.launch(dispatcher) {
        try {
            val provider = externalProfile.provider
            val email = externalProfile.email

            // A profile without an email emits Error straight away, with no Running before it and
            // no network call.
            if (email == null) {
                socialEmailActivationEvent.emit(ResourceState.Error(ProviderWithoutEmailException(provider)))
                return@launch
            } else {
                socialEmailActivationEvent.emit(ResourceState.Running)
                val call = profileService.startPasswordResetLinking(email, provider)
                call.executeSuspending(dispatcher)
                socialEmailActivationEvent.emit(ResourceState.Success(externalProfile))
            }
        } catch (e: ConnectionException) {
            socialEmailActivationEvent.emit(ResourceState.Error(e))
        }
    }

    /**
     * The token is already obtained, so the only work is syncUser; a failure there reaches the UI
     * as Error on userSignsInEvent.
     */
    fun signIn(token: String, context: Context): Job = viewModelScope.launch(dispatcher) {
        try {
            userSignsInEvent.emit(ResourceState.Running)
            val user = syncUser(token, context)
            userSignsInEvent.emit(ResourceState.Success(user))
        } catch (e: ConnectionException) {
            userSignsInEvent.emit(ResourceState.Error(e))
        }
    }

    /**
     * The dialog request is emitted before Shown, so an observer of the confirmation event sees
     * Shown only after the dialog was asked for.
     */
    fun showTermsOfServiceDialogRebrand(request: TosRequest) {
        shouldShowToSRebrand.emit(request)
        getTermsOfServiceConfirmation(request).emit(TosState.Shown)
    }

    /**
     * Ends in exactly one of three states on the request's event: NetworkError for a missing email
     * or a failed call, Shown plus the dialog request, or NotNeeded.
     */
    fun lookupAndShowTermsOfService(
        identityProvider: ExternalIdentity.Provider,
        request: TosRequest
    ): Job = viewModelScope.launch(dispatcher) {
        val socialLoginProvider = socialLoginProviderLocator.get(identityProvider)
        val liveEvent = getTermsOfServiceConfirmation(request)

        try {
            liveEvent.emit(TosState.Running)

            // nullIfNullOrEmpty sends an empty email down the same branch as null; return@launch
            // ends the coroutine without running the lookup.
            val email = socialLoginProvider.fetchEmail()?.nullIfNullOrEmpty()
                ?: run {
                    liveEvent.emit(TosState.NetworkError(ProviderWithoutEmailException(identityProvider)))
                    return@launch
                }

            if (shouldShowToS(email)) {
                showTermsOfServiceDialogRebrand(request)
            } else {
                liveEvent.emit(TosState.NotNeeded)
            }
        } catch (ex: ConnectionException) {
            liveEvent.emit(TosState.NetworkError(ex))
        }
    }

    /**
     * Check the account status of the given email to see if we should show the terms of service dialog or not
     */
    private suspend fun shouldShowToS(email: String): Boolean {
        // There is no catch here, so whatever executeSuspending throws reaches the caller's try
        // block.
        val lookup = profileService.lookup(email).executeSuspending(dispatcher)

        // Only DOES_NOT_EXIST and SOFT accounts need the dialog; every other status, including any
        // added later, yields false.
        return when (lookup.getAccountStatus()) {
            LookupResponse.Status.DOES_NOT_EXIST,
            LookupResponse.Status.SOFT -> true

            else -> false
        }
    }

    /**
     * Initiate one tap login.
     *
     * This will trigger a prompt that will show the user what accounts are available.
     *
     * On completion [handleOneTapResult] should be triggered
     */
    fun triggerOneTapLogin(activity: Activity) {
        // The prompt begins only inside the onUnlogged callback. In the other case nothing is
        // emitted.
        authentication.onLogged(
            onUnlogged = {
                (activity as? SimpleWrapperActivity)
                    ?.currentCommonFragment
                    ?.analyticsCategory
                    ?.let {
                        // Analytics is logged only when the activity is a SimpleWrapperActivity
                        // whose current fragment has a category; otherwise the prompt still
                        // starts, just without the event.
                        Analytics.logAnalyticsEvent(activity, it, AnalyticsAction.ONE_TAP_LOGIN_TRIGGERED)
                    }
                googleUtils.beginOneTapSignIn(activity, onError = ::onShowOneTapException)
            },
            onLogged = { /* NOOP */ }
        )
    }

    /**
     * Wraps any failure from starting the prompt into a ConnectionException so oneTapLoginEvent
     * always carries that type. For example, an ApiException with status CANCELED becomes
     * OneTapCancelledException(true), other ApiExceptions become OneTapApiException, and anything
     * else is wrapped in a plain ConnectionException.
     */
    private fun onShowOneTapException(ex: Exception) {
        val exception: ConnectionException = if (ex is ConnectionException) {
            ex
        } else if (ex is ApiException) {
            if (ex.statusCode == CommonStatusCodes.CANCELED) {
                OneTapCancelledException(true)
            } else {
                OneTapApiException(ex)
            }
        } else {
            ConnectionException(ex)
        }
        oneTapLoginEvent.emit(ResourceState.Error(exception))
    }

    /**
     * Handle the result of an intent from the one tap login prompt
     */
    fun handleOneTapResult(intent: Intent?, context: Context, analyticsCategory: AnalyticsCategory?) {
        // A null intent returns without emitting anything, so oneTapLoginEvent keeps whatever
        // state it last had.
        if (intent == null) {
            return
        }

        when (val credentials = googleUtils.getOneTapCredentials(intent, context)) {
            is Result.Error -> {
                onOneTapError(credentials.error)
            }

            is Result.Ok -> {
                // The click is logged only on a successful credential read and before the login
                // coroutine starts.
                analyticsCategory?.let {
                    Analytics.logAnalyticsEvent(context, it, AnalyticsAction.ONE_TAP_LOGIN_CLICKED)
                }
                onOneTapSuccess(context, credentials.value)
            }
        }
    }

    /**
     * Login with the credential information
     */
    private fun onOneTapSuccess(context: Context, credentials: SignInCredential) = viewModelScope.launch(dispatcher) {
        try {
            oneTapLoginEvent.emit(ResourceState.Running)

            // A saved password means a normal email/password login; without one the credential is
            // treated as a Google social sign-in.
            val password = credentials.password
            if (!password.isNullOrEmpty()) {
                // If the credential has a password then log in as 'normal' with it.

                val email = credentials.id

                // Errors come back as Either.Left rather than as a thrown exception, so they are
                // emitted here and not in the catch below.
                val result = performLoginWithPassword(context, email, password)
                when (result) {
                    is Either.Left -> {
                        oneTapLoginEvent.emit(ResourceState.Error(result.value))
                    }

                    is Either.Right -> {
                        oneTapLoginEvent.emit(ResourceState.Success(result.value))
                    }
                }
            } else {
                // Otherwise check to see if we need to show the ToS and if not then log in.

                val email = credentials.id

                // When the dialog is needed, no Success is emitted here and the event stays at
                // Running; loginWithOneTapSocial is the public entry that carries the user's
                // tosAccepted answer.
                if (shouldShowToS(email)) {
                    showTermsOfServiceDialogRebrand(TosRequest.ONE_TAP_LOGIN)
                } else {
                    // tosAccepted is false because the lookup just showed that this account needs
                    // no acceptance.
                    oneTapLoginEvent.emit(ResourceState.Success(performOneTapLoginSocial(context, false)))
                }
            }
        } catch (exception: ConnectionException) {
            oneTapLoginEvent.emit(ResourceState.Error(exception))
        }
    }

    /**
     * Uses the Google provider's access token, not the one tap credential. It exchanges that token
     * through googleLogin for an oauthToken and then hands the result to syncUser.
     */
    private suspend fun performOneTapLoginSocial(context: Context, tosAccepted: Boolean): UserProfile {
        val provider = socialLoginProviderLocator.get(provider = ExternalIdentity.Provider.GOOGLE)
        // A missing token is logged and thrown as ConnectionException, so each caller's catch
        // turns it into an Error state.
        val authToken = provider.accessToken ?: run {
            val exception = ConnectionException(Throwable("Google token is null"))
            ELog.e("Got null Google token for oneTapLogin", exception)
            throw exception
        }

        val call = profileService.googleLogin(authToken, tosAccepted)
        val result = call.executeSuspending(dispatcher)

        return syncUser(result.oauthToken, context)
    }

    /**
     * Unlike onOneTapSuccess, this always performs the social login and passes the caller's
     * tosAccepted through to googleLogin.
     */
    fun loginWithOneTapSocial(context: Context, tosAccepted: Boolean) = viewModelScope.launch(dispatcher) {
        try {
            oneTapLoginEvent.emit(ResourceState.Running)
            oneTapLoginEvent.emit(ResourceState.Success(performOneTapLoginSocial(context, tosAccepted)))
        } catch (exception: ConnectionException) {
            oneTapLoginEvent.emit(ResourceState.Error(exception))
        }
    }

    /**
     * Handle an error is returned from the 'show one tap' dialog.
     */
    private fun onOneTapError(exception: ApiException) {
        // Here the cancelled exception is built with its default argument, while
        // onShowOneTapException passes true, so observers can tell a cancel at launch from a
        // cancel in the prompt.
        val loginError = if (exception.statusCode == CommonStatusCodes.CANCELED) {
            OneTapCancelledException()
        } else {
            OneTapApiException(exception)
        }

        oneTapLoginEvent.emit(ResourceState.Error(loginError))
    }

    /**
     * Runs in the caller's coroutine and catches nothing. The token is stored only after the
     * profile sync returns, and the state change is broadcast after storing it, so a throwing sync
     * leaves both the stored token and listeners untouched.
     */
    suspend fun syncUser(token: String, context: Context): UserProfile {
        val userProfile = userProfileSync.syncUserProfile(
            context = context,
            authentication = authentication,
            authToken = token,
            validateToken = false
        )
        credentialsStorage.setToken(token)
        authUtils.broadcastUserStateChange(significant = true)

        return userProfile
    }

    /**
     * referrer defaults to null and is forwarded unchanged; the email is echoed in Success.
     */
    fun sendPasswordlessEmail(email: String, referrer: String? = null): Job = viewModelScope.launch(dispatcher) {
        try {
            passwordlessEmailEvent.emit(ResourceState.Running)
            profileService.sendPasswordlessEmail(email, referrer = referrer).executeSuspending(dispatcher)
            passwordlessEmailEvent.emit(ResourceState.Success(email))
        } catch (exception: ConnectionException) {
            passwordlessEmailEvent.emit(ResourceState.Error(exception))
        }
    }

    /**
     * Exchanges the hash for an oauthToken while forwarding acceptedTos, then signs in through
     * syncUser; the emitted profile is the synced one.
     */
    fun passwordlessLogin(context: Context, hash: String, acceptedTos: Boolean) = viewModelScope.launch(dispatcher) {
        try {
            passwordlessLoginEvent.emit(ResourceState.Running)
            val call = profileService.passwordlessLogin(hash, acceptedTos)
            val response = call.executeSuspending(dispatcher)
            passwordlessLoginEvent.emit(ResourceState.Success(syncUser(response.oauthToken, context)))
        } catch (exception: ConnectionException) {
            passwordlessLoginEvent.emit(ResourceState.Error(exception))
        }
    }

    fun onSmartlockCredentialsFound(result: Result<SmartlockCredentials, Exception>) {
        smartlockCredentialsFound.emit(result)
    }

    fun onSmartlockCredentialsSaved(result: Result<Unit, Exception>) {
        smartlockCredentialsSaved.emit(result)
    }

    fun onSmartLockCredentialsDeleted(result: Result<Unit, Exception>) {
        smartlockCredentialsDeleted.emit(result)
    }

    /**
     * Follows the same path as passwordlessLogin but sets a password first; it reports on
     * passwordlessLoginEvent too.
     */
    fun setPasswordForPasswordless(
        context: Context,
        password: String,
        token: String,
        acceptedToS: Boolean
    ) = viewModelScope.launch(dispatcher) {
        try {
            passwordlessLoginEvent.emit(ResourceState.Running)
            val call = profileService.passwordlessSetPassword(password, token, acceptedToS)
            val response = call.executeSuspending(dispatcher)
            passwordlessLoginEvent.emit(ResourceState.Success(syncUser(response.oauthToken, context)))
        } catch (exception: ConnectionException) {
            passwordlessLoginEvent.emit(ResourceState.Error(exception))
        }
    }

    fun updateSetPasswordSelected(isSelected: Boolean) {
        isSetPasswordSelected.emit(isSelected)
    }

    fun showWelcomeBackRebrandDialog() {
        shouldShowWelcomeBackRebrandDialog.emit(Unit)
    }

    /**
     * Translates each LoginError into a ConnectionException error code so one tap reports password
     * failures with the same type as network errors. For example, RateLimitHit becomes
     * HIT_RATE_LIMIT, and any unmatched error becomes OTHER. Right holds a token that goes through
     * syncUser, whose own exceptions are thrown rather than returned as Left.
     */
    private suspend fun performLoginWithPassword(
        context: Context,
        email: String,
        password: String
    ): Either<ConnectionException, UserProfile> {
        return when (val result = login(email, password)) {
            is Either.Left -> {
                val exception = when (result.value) {
                    LoginError.AccessDenied -> ConnectionException(ConnectionException.ErrorCode.ACCESS_DENIED)
                    LoginError.NoPasswordSet -> ConnectionException(ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD)
                    LoginError.EmailInvalid -> ConnectionException(ConnectionException.ErrorCode.USER_EMAIL_INVALID)
                    LoginError.VerificationRequired ->
                        ConnectionException(ConnectionException.ErrorCode.VERIFICATION_REQUIRED)

                    LoginError.InvalidIntegrityCheck ->
                        ConnectionException(ConnectionException.ErrorCode.INVALID_INTEGRITY_CHECK)

                    LoginError.UserAccountSuspended ->
                        ConnectionException(ConnectionException.ErrorCode.USER_ACCOUNT_SUSPENDED)

                    LoginError.UserCredentialsShouldChange ->
                        ConnectionException(ConnectionException.ErrorCode.CREDENTIALS_MUST_CHANGE)

                    LoginError.UserAccountLocked ->
                        ConnectionException(ConnectionException.ErrorCode.USER_ACCOUNT_LOCKED)

                    LoginError.RateLimitHit -> ConnectionException(ConnectionException.ErrorCode.HIT_RATE_LIMIT)

                    LoginError.PlayServicesUpdateNeeded ->
                        ConnectionException(ConnectionException.ErrorCode.PLAY_INTEGRITY_PLAY_SERVICES_UPDATE_NEEDED)

                    LoginError.PlayStoreInstallOrUpdateNeeded ->
                        ConnectionException(ConnectionException.ErrorCode.PLAY_INTEGRITY_PLAY_STORE_INSTALL_OR_UPDATE_NEEDED)

                    LoginError.PlayStoreSignInNeeded ->
                        ConnectionException(ConnectionException.ErrorCode.PLAY_INTEGRITY_PLAY_STORE_SIGN_IN_NEEDED)

                    else -> ConnectionException(ConnectionException.ErrorCode.OTHER)
                }
                Either.Left(exception)
            }

            is Either.Right -> Either.Right(syncUser(token = result.value, context = context))
        }
    }
}

/**
 * Reads only the event's current value, so the result is true just while Accepted is the most
 * recent state; a later Shown, Denied or Running makes it false.
 */
fun LiveEvent<TosState>.isAccepted(): Boolean {
    return this.value == TosState.Accepted
}
