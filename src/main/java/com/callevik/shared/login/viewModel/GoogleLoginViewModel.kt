/*
 * Drives Google sign-in: GoogleUtils holds the Google session and its access token, and login
 * trades that token through ProfileService for the app's OAuth token and account status. login
 * does nothing until googleUtils reports an access token. Progress is reported through loginEvent
 * as RUNNING, then DONE or ERROR. The results are stored in read-only properties before DONE is
 * emitted, so observers of DONE can read them.
 */
package com.callevik.shared.login.viewModel

import androidx.lifecycle.ViewModel

import com.callevik.legacy.common.logs.ELog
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
import com.callevik.shared.utilities.GoogleUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoogleLoginViewModel @Inject constructor(
        val googleUtils: GoogleUtils,
        val profileService: ProfileService
) : ViewModel(), SocialLogin {
    val loginEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    /**
     * Set only by login, just before DONE is emitted; otherwise it keeps the value from the last
     * successful login, or null if none succeeded.
     */
    var oauthToken: String? = null
        private set
    var accountStatus: SignUpResponse.AccountStatus? = null
        private set

    override val isConnected: Boolean
        get() {
            val accessToken = googleUtils.accessToken
            // True only for a non-null, non-empty token, so an empty string counts as
            // disconnected.
            return !(accessToken == null || accessToken.isEmpty())
        }

    val email: String?
        get() = googleUtils.getEmail()

    fun connect(activity: SimpleWrapperActivity) {
        try {
            googleUtils.connect(activity)
        } catch (e: IllegalStateException) {
            ELog.e("GoogleUtils  null client!", e)
        }
    }

    fun disconnect() {
        googleUtils.disconnect()
    }

    fun login(acceptedTos: Boolean?) = launch {
        try {
            // With no token this returns before RUNNING is emitted, so observers see no event at
            // all.
            val accessToken = googleUtils.accessToken ?: return@launch
            loginEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.RUNNING))
            val call = profileService.googleLogin(accessToken, acceptedTos)
            if (call == null) {
                throw RuntimeException("SimpleCall<" + SignUpResponse::class.java.simpleName + "> is null. Did you mock it properly? ")
            }

            val response = suspendingNetworkCall {
                call.execute()
            }
            oauthToken = response.oauthToken
            accountStatus = response.accountStatus
            loginEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.DONE))
        } catch (networkException: ConnectionException) {
            loginEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, networkException))
        }
    }
}
