/*
 * Logs a user in through a linked social account from an external token and provider, and stores
 * the resulting profile in userProfile. Progress goes out on one event stream: first RUNNING, then
 * DONE or ERROR. Observers should read userProfile only after they see DONE.
 */
package com.callevik.shared.login.viewModel

import androidx.lifecycle.ViewModel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class MagicLinkViewModel @Inject constructor(val profileService: ProfileService) : ViewModel() {

    /**
     * Stays null until a login succeeds; a later failed attempt leaves the earlier value in place
     * because the assignment is skipped.
     */
    var userProfile: UserProfile? = null

    val loginLinkedAccountsEvent =
        NetworkOperationControllerLiveEvent<LoginLinkedAccountsOperation>()

    /**
     * Returns the launched Job, so a caller can wait on the attempt or cancel it.
     */
    fun loginLinkedAccountAutomatically(externalToken: String, provider: String): Job = launch {
        try {
            loginLinkedAccountsEvent.emit(
                NetworkEvent(
                    LoginLinkedAccountsOperation.LOGIN_LINKED_ACCOUNTS,
                    NetworkStatus.RUNNING
                )
            )
            val userProfileCall = profileService.loginLinkedSocialAccount(externalToken, provider)
            // A null call raises a RuntimeException, which the ConnectionException handler below
            // does not catch, so no ERROR event follows RUNNING in that case.
            if (userProfileCall == null) {
                throw RuntimeException(
                    "SimpleCall<${UserProfile::class.java.simpleName}> is null. Did you mock it properly? "
                )
            }
            // The profile is assigned before DONE is emitted, so an observer reacting to DONE
            // already sees the new value.
            userProfile = suspendingNetworkCall { userProfileCall.execute() }
            loginLinkedAccountsEvent.emit(
                NetworkEvent(
                    LoginLinkedAccountsOperation.LOGIN_LINKED_ACCOUNTS,
                    NetworkStatus.DONE
                )
            )

        } catch (connectionException: ConnectionException) {
            ELog.e("Magic Link: Error trying to login linked accounts", connectionException)
            loginLinkedAccountsEvent.emit(
                NetworkEvent(
                    LoginLinkedAccountsOperation.LOGIN_LINKED_ACCOUNTS,
                    NetworkStatus.ERROR,
                    connectionException
                )
            )
        }
    }
}
