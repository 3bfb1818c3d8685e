/*
 * Holds the state of an email-and-password sign-in screen and runs its network work on the
 * injected dispatcher inside viewModelScope. The screen sets the email, password and
 * externalProvider properties, and validate, login, linkAccount and onResetPassword read them when
 * called, so they must be set first. Validation results go to errors, the login result to
 * loginEvent, account-linking progress to accountLinkingEvent and password-reset progress to
 * resetPasswordEvent. A successful login also stores its token in a private field.
 */
package com.callevik.shared.login.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevik.android.di.DefaultDispatcher
import com.callevik.android.language.core.Either
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.usecase.Login
import com.callevik.shared.login.usecase.LoginError
import com.callevik.shared.utilities.token
import com.callevik.shared.utilities.featureFlagEnabled

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordLoginViewModel @Inject constructor(
    private val profileService: ProfileService,
    private val login: Login,
    private val logger: Logger,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Maps each failing field to the string resource of its message. An empty map means both
     * fields passed.
     */
    private var internalErrors = MutableLiveData<Map<PasswordLoginViewModel.Field, Int>>()

    var email: String? = null
        set(value) {
            // Trimming keeps stray spaces around the address out of validateEmail and the login
            // call. A null value stays null.
            field = value?.trim()
        }

    var password: String? = null
        set(value) {
            // The password is kept as typed: leading or trailing spaces are part of it and are sent.
            field = value
        }

    /**
     * Carries either a LoginError or, on success, the token string. The login method always emits
     * it with DONE status.
     */
    val loginEvent = NetworkOperationControllerLiveEvent<Either<LoginError, String>>()

    val accountLinkingEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    var externalProvider: ExternalIdentity.Provider? = null

    private var oauthToken: String? = null

    /**
     * The getter reads the flag on every access, so its current value decides each reset request.
     */
    private val accountLinkingEnabled: Boolean
        get() = SplitIoFeatureKey.LAUNCH_ACCOUNT_LINKING_LOGIN.featureFlagEnabled()

    val errors: LiveData<Map<Field, Int>>
        get() = internalErrors

    private val _resetPasswordEvent = MutableLiveData<ResourceState<String>>()
    val resetPasswordEvent: LiveData<ResourceState<String>>
        get() = _resetPasswordEvent

    /**
     * All the fields verified upon user submission.
     */
    enum class Field { EMAIL, PASSWORD }

    fun validate() {
        val errors = mutableMapOf<PasswordLoginViewModel.Field, Int>()

        if (!email.validateEmail()) {
            errors[Field.EMAIL] = R.string.email_entry_field_invalid_error
        }

        if (password.isNullOrEmpty()) {
            errors[Field.PASSWORD] = R.string.field_required
        }

        // postValue hands the map to the main thread later, so observers may see it only after
        // this method returns. This matters because login calls validate from the background
        // dispatcher.
        internalErrors.postValue(errors)
        logger.d("PasswordLoginViewModel", "Fields with errors: ${errors.keys}")
    }

    /**
     * Login with email and password
     */
    fun login(): Job = viewModelScope.launch(dispatcher) {
        // The errors are posted for the screen, but only a null email or password stops the call
        // below. Any pair of non-null values is sent.
        validate()

        val email = email ?: return@launch
        val password = password ?: return@launch

        login.invoke(username = email, password = password).also { result ->
            result.mapRight { oauthToken = it }
            loginEvent.emit(NetworkEvent(result, NetworkStatus.DONE))
        }
    }

    fun linkAccount() = viewModelScope.launch(dispatcher) {
        val provider = externalProvider

        if (provider == null) {
            accountLinkingEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR))
            return@launch
        }

        // This local value shadows the field. The token is read from the provider, not from the
        // token that login stored.
        val oauthToken = provider.token

        if (oauthToken == null) {
            accountLinkingEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR))
            return@launch
        }

        try {
            accountLinkingEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.RUNNING))

            // A null call becomes a RuntimeException, which the catch below does not handle, so no
            // ERROR event follows it.
            val call = profileService.linkSocialAccount(oauthToken, provider)
                ?: throw RuntimeException(
                    "SimpleCall<${ExternalIdentity::class.java.simpleName}> is null. Did you mock it properly? "
                )
            suspendingNetworkCall {
                call.execute()
            }

            // DONE is reached only if execute returns without throwing.
            accountLinkingEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.DONE))
        } catch (exception: ConnectionException) {
            accountLinkingEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR))
        }
    }

    fun onResetPassword() {
        viewModelScope.launch(dispatcher) {
            // Without an email nothing is posted, so observers never see a Running state.
            val email = email ?: return@launch
            val provider = externalProvider
            try {
                _resetPasswordEvent.postValue(ResourceState.Running)
                // The linking variant runs only when the flag is on and a provider is set. In
                // every other case the plain reset is used.
                if (accountLinkingEnabled && provider != null) {
                    val call = profileService.startPasswordResetLinking(email = email, provider = provider)
                        ?: throw RuntimeException(
                            "SimpleCall<${Unit::class.java.simpleName}> is null. Did you mock it properly? "
                        )
                    suspendingNetworkCall {
                        call.execute()
                    }
                } else {
                    val call = profileService.startPasswordReset(email = email)
                        ?: throw RuntimeException(
                            "SimpleCall<${Unit::class.java.simpleName}> is null. Did you mock it properly? "
                        )
                    suspendingNetworkCall {
                        call.execute()
                    }
                }
                // Success carries the email that the reset request was made for.
                _resetPasswordEvent.postValue(ResourceState.Success(email))
            } catch (e: ConnectionException) {
                // Only a ConnectionException becomes Error. Other exceptions end the coroutine
                // with Running as the last posted state.
                _resetPasswordEvent.postValue(ResourceState.Error(e))
            }
        }
    }

    companion object
}
