/*
 * Checks whether the email from an external profile belongs to an existing account, and keeps the
 * account status from the lookup. Callers set externalProfile first, then call verifyEmail and
 * watch emailVerificationEvent. The event goes RUNNING, then DONE once emailStatus is filled in,
 * or ERROR.
 */
package com.callevik.shared.login.viewModel

import androidx.lifecycle.ViewModel
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.network.profile.LookupResponse
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.login.utils.ExternalProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class OnboardingViewModel @Inject constructor(private val profileService: ProfileService) : ViewModel() {

    /**
     * Must carry an email before verifyEmail runs. A null profile or a null email ends at once in
     * ERROR, with no network call.
     */
    var externalProfile: ExternalProfile? = null
    /**
     * Written only on a successful lookup, so after an ERROR it keeps whatever an earlier call
     * stored.
     */
    var emailStatus: LookupResponse.Status? = null

    val emailVerificationEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    fun verifyEmail(): Job = launch {
        val email = externalProfile?.email
        // Unlike the connection failure below, this ERROR is sent without an exception and without
        // a RUNNING event before it.
        if (email == null) {
            emailVerificationEvent.emit(
                NetworkEvent(
                    GenericNetworkOperation.DEFAULT,
                    NetworkStatus.ERROR
                )
            )

        } else {
            try {
                emailVerificationEvent.emit(
                    NetworkEvent(
                        GenericNetworkOperation.DEFAULT,
                        NetworkStatus.RUNNING
                    )
                )

                val lookupCall = profileService.lookup(email)
                // A null call throws a RuntimeException that the ConnectionException handler does
                // not catch, leaving the event at RUNNING.
                if (lookupCall == null) {
                    throw RuntimeException(
                        "SimpleCall<${LookupResponse::class.java.simpleName}> is null. Did you mock it properly? "
                    )
                }

                // getAccountStatus reduces the lookup response to its status before it is stored.
                emailStatus = suspendingNetworkCall { lookupCall.execute() }.getAccountStatus()

                emailVerificationEvent.emit(
                    NetworkEvent(
                        GenericNetworkOperation.DEFAULT,
                        NetworkStatus.DONE
                    )
                )
            } catch (connectionException: ConnectionException) {
                emailVerificationEvent.emit(
                    NetworkEvent(
                        GenericNetworkOperation.DEFAULT,
                        NetworkStatus.ERROR,
                        connectionException
                    )
                )
            }
        }
    }
}
