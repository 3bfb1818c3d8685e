/*
 * Drives the reset-password deep link. setPassword splits the reset token and sends the new
 * password to ProfileService. It publishes progress on resetPasswordState and, when the response
 * carries an email, logs in with the new credentials. A successful login publishes a
 * ResetPasswordResult on loginState. A failed one is tracked and raised as a LoginAccessDenied
 * event, which handleEvent turns into a NavigateToLogin effect. These LiveData streams work
 * alongside the MVI state, which stays at EmptyState.
 */
package com.callevik.shared.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.MviViewModel
import com.callevik.android.shared.presentation.State
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.usecase.Login
import kotlinx.coroutines.Job

class ResetPasswordDeepLinkViewModel(
    private val profileService: ProfileService,
    private val resetToken: String?,
    private val loginCase: Login,
    private val develytics: Develytics,
    private val logLoginAnalyticsEvent: (LoginAnalyticsAction, String?) -> Unit
) : MviViewModel<State, LoginEvent, Effect>(
    initialState = LoginState.EmptyState
) {

    /**
     * Emits Running, then Success(true) when the response held an email and Success(false) when it
     * did not, or Error for an invalid token or a ConnectionException.
     */
    private val _resetPasswordState = MutableLiveData<ResourceState<Boolean>>()
    val resetPasswordState: LiveData<ResourceState<Boolean>> = _resetPasswordState

    private val _loginState = MutableLiveData<ResourceState<ResetPasswordResult>>()
    val loginState: LiveData<ResourceState<ResetPasswordResult>> = _loginState

    /**
     * Returns the launched Job. Only ConnectionException is caught here, so other failures from
     * the service call or login are not turned into an Error state.
     */
    fun setPassword(password: String, acceptedToS: Boolean?): Job = launch {
        try {
            _resetPasswordState.value = ResourceState.Running
            // Split the user id and the token if it's available, otherwise report an invalid hash.
            val tokenData = splitTokenAndUserID() ?: run {
                _resetPasswordState.value = ResourceState.Error(ConnectionException(ConnectionException.ErrorCode.INVALID_HASH))
                return@launch
            }

            // The attempt is logged only after the token passes validation, so an invalid token
            // produces a failure event but no attempt event.
            logLoginAnalyticsEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_ATTEMPT, null)

            val response = profileService.setNewPassword(
                token = tokenData.first,
                userId = tokenData.second,
                password = password,
                acceptedToS = acceptedToS
            ).executeSuspending()

            val email = response.email
            // Example: an email of null or "" gives Success(false), logs the response as an error
            // and skips the automatic login.
            val reset = !email.isNullOrEmpty()

            _resetPasswordState.value = ResourceState.Success(reset)

            // The non-empty check above is what the !! below relies on. If the login throws a
            // ConnectionException, the catch replaces the already published Success with Error.
            if (reset) {
                // Automatically login with the new credentials.
                logIn(password, email!!)
            } else {
                ELog.e("reset password response without email! $response", Throwable())
            }
        } catch (error: ConnectionException) {
            _resetPasswordState.value = ResourceState.Error(error)
        }
    }

    /**
     * Reuses the password the user just set. On Left it tracks a network error naming the email
     * and raises LoginAccessDenied through event. On Right it publishes the login token inside a
     * ResetPasswordResult.
     */
    private suspend fun logIn(password: String, email: String) {
        val loginEither = loginCase.login(email, password)
        when (loginEither) {
            is Either.Left -> {
                develytics.trackError(
                    Error.Network(
                        "RESET_PASSWORD_AUTO_LOGIN_FAILURE",
                        Feature.LoginSignup,
                        "email: $email error: ${loginEither.value}"
                    )
                )
                event(LoginEvent.LoginAccessDenied)
            }

            is Either.Right -> {
                _loginState.value = ResourceState.Success(
                    ResetPasswordResult(email = email, password = password, token = loginEither.value)
                )
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_AUTO_LOGIN_SUCCESS.value
                    )
                )
            }
        }
    }

    /**
     * The first 32 characters of the reset token are the actual token
     * and the rest is the user id
     */
    private fun splitTokenAndUserID(): Pair<String, String>? {
        // Example: a 40-character value gives its first 32 characters as the token and the last 8
        // as the user id. Exactly 32 characters gives an empty user id. A shorter or null value
        // logs an InvalidToken failure and returns null.
        if (resetToken == null || resetToken.length < 32) {
            logLoginAnalyticsEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE, "InvalidToken")
            return null
        }
        val token = resetToken.substring(0, 32)
        val uid = resetToken.substring(32, resetToken.length)
        return Pair(token, uid)
    }

    /**
     * Maps the event raised after a failed automatic login to the effect that sends the screen
     * back to login.
     */
    override suspend fun handleEvent(event: LoginEvent) {
        when (event) {
            LoginEvent.LoginAccessDenied -> effect { LoginEffect.NavigateToLogin }
        }
    }

    companion object
}
