package com.callevik.shared.login.viewModel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.common.SignUpResponse
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.login.utils.SocialLogin
import com.callevik.shared.utilities.FacebookUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@HiltViewModel
class FacebookLoginViewModel @Inject constructor(
    val facebookUtils: FacebookUtils,
    val profileService: ProfileService
) : ViewModel(), SocialLogin {

    /**
     * Control the login attempts, in order to prevent the
     * user from running multiple intents at the same time
     */
    private val isLoggingIn: AtomicBoolean = AtomicBoolean(false)

    /**
     * State obtained from the last successful login and email fetch
     */
    private var internalOauthToken: String? = null
    private var internalAccountStatus: SignUpResponse.AccountStatus? = null
    private var internalFacebookEmail: String? = null

    val loginEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()
    val facebookEmailEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    /**
     * Used to extract the oauth Token after requesting the account status
     * Might be null if the account status doesn't exist or hasn't called [login]
     */
    val oauthToken: String?
        get() = this.internalOauthToken

    /**
     * Used to extract the application verdict over what to do after requesting the account status
     * Might be null if the account status doesn't exist or hasn't called [login]
     */
    val accountStatus: SignUpResponse.AccountStatus?
        get() = this.internalAccountStatus

    val email: String?
        get() = this.internalFacebookEmail

    /**
     * True only when a non-empty Facebook access token exists.
     */
    override val isConnected: Boolean
        get() = !FacebookUtils.accessToken().isNullOrEmpty()

    fun connect(activity: SimpleWrapperActivity) {
        FacebookUtils.connectToFacebook(activity)
    }

    fun login(acceptedTos: Boolean?) {
        // A call while a login is running is dropped, not queued.
        if (isLoggingIn.compareAndSet(false, true)) performLogin(acceptedTos)
    }

    fun disconnect(context: Context) {
        FacebookUtils.disconnectFromFacebook(context)
    }

    private fun performLogin(acceptedTos: Boolean?) = launch {
        try {
            val accessToken = FacebookUtils.accessToken()
            // With no access token nothing is emitted, so observers see no event; the flag is
            // still cleared.
            accessToken?.let {
                loginEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.RUNNING))
                val call = profileService.facebookLogin(it, acceptedTos)
                    ?: throw RuntimeException("SimpleCall<" + SignUpResponse::class.java.simpleName + "> is null. Did you mock it properly? ")
                val signUpResponse = suspendingNetworkCall { call.execute() }

                // Token and status are set only on success; a failed attempt keeps values from the
                // previous success.
                internalOauthToken = signUpResponse.oauthToken
                internalAccountStatus = signUpResponse.accountStatus
                loginEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.DONE))
            }
        } catch (e: ConnectionException) {
            loginEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, e))
        } finally {
            // Runs on success, error and missing token alike, so a later login can start.
            isLoggingIn.set(false)
        }
    }

    fun fetchFacebookEmail() = launch {
        try {
            facebookEmailEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.RUNNING))
            internalFacebookEmail = facebookUtils.facebookEmail()
            facebookEmailEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.DONE))
        } catch (e: Exception) {
            // Every exception ends here, but the error event carries no exception and the email
            // keeps its last value.
            facebookEmailEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR))
        }
    }
}
