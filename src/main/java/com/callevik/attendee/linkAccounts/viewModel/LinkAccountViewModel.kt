/*
 * Manages which social login providers are linked to the user's profile: it loads the server's
 * external identities, links new ones, unlinks existing ones and starts a password reset linking
 * flow. Each operation runs in a coroutine Job and reports RUNNING, DONE or ERROR on its own live
 * event. The local DAO is kept in step with server results, and the in-memory set of linked
 * providers drives the per-provider linked flags that observers receive. Construction starts a
 * load at once, so the provider list is fetched before any UI call.
 */
package com.callevik.attendee.linkAccounts.viewModel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.NetworkOperation
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.ExternalIdentityDao
import com.callevik.common.analytics.GAAction
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.viewmodel.launch
import com.callevik.models.common.UserProfile
import com.callevik.models.social.ExternalIdentity
import com.callevik.network.profile.ProfileService
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.SocialLoginProviderLocator
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Takes its collaborators as constructor parameters; the companion factory wires the app-wide
 * instances.
 */
class LinkAccountViewModel internal constructor(
    private val externalIdentityDao: ExternalIdentityDao,
    private val profileService: ProfileService,
    private val logAnalytics: (GAAction, String) -> Unit,
    private val userProfile: UserProfile,
    private val providerLocator: SocialLoginProviderLocator
) : ViewModel() {
    /**
     * Each operation has its own channel, but every emit on all four uses
     * NetworkOperation.INITIALIZATION, so observers tell operations apart by channel, not by
     * operation value.
     */
    val linkAccountsLiveEvent = NetworkOperationControllerLiveEvent<NetworkOperation>()
    val unlinkAccountsLiveEvent = NetworkOperationControllerLiveEvent<NetworkOperation>()
    val resetPasswordLiveEvent = NetworkOperationControllerLiveEvent<NetworkOperation>()
    val loadProvidersLiveEvents = NetworkOperationControllerLiveEvent<NetworkOperation>()

    /**
     * Guard shared by overlapping startResetPassword calls; only the call that flips it from false
     * to true does any work.
     */
    private val isResettingPassword = AtomicBoolean(false)
    private val privateProviderLinkedEvent = MutableLiveData<ProviderLinkedEvent>()
    val providerLinkedEvent: LiveData<ProviderLinkedEvent> = privateProviderLinkedEvent

    /**
     * Set only in the failure paths of linkAccount and unlinkAccount, and never cleared in this
     * class, so it names the provider of the most recent failure.
     */
    var socialProvider: ExternalIdentity.Provider? = null
        private set

    /**
     * Filled from the login provider only when linking fails, so the UI can show which social
     * email could not be linked.
     */
    var socialEmail: String? = null
        private set

    /**
     * Replaced wholesale on each successful load and otherwise changed one provider at a time by
     * addProvider and removeProvider.
     */
    @InstanceState
    private var linkedProviders: MutableSet<ExternalIdentity.Provider> = mutableSetOf()

    init {
        // Starting the load here means loadProvidersLiveEvents emits RUNNING during construction,
        // before any observer may be attached.
        loadExternalIdentity()
    }

    fun isLinked(provider: ExternalIdentity.Provider): Boolean {
        return linkedProviders.contains(provider)
    }

    /**
     * The finally block resets the guard on every exit, including exceptions other than
     * ConnectionException, which escape the coroutine without an ERROR emit.
     */
    fun startResetPassword(provider: ExternalIdentity.Provider): Job = launch {
        // Ignore the request while another reset is still running
        if (!isResettingPassword.compareAndSet(false, true)) {
            return@launch
        }
        try {
            resetPasswordLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.RUNNING
            ))
            // Requests the reset for the profile's stored email; a null call object is turned into
            // a RuntimeException rather than a ConnectionException.
            profileService.startPasswordResetLinking(userProfile.email, provider, false)?.let {
                    suspendingNetworkCall { it.execute() }
                } ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
            resetPasswordLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.DONE
            ))
        } catch (e: ConnectionException) {
            resetPasswordLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.ERROR,
                e
            ))
        } finally {
            isResettingPassword.set(false)
        }
    }

    fun loadExternalIdentity(): Job = launch {
        loadProvidersLiveEvents.emit(NetworkEvent(
            NetworkOperation.INITIALIZATION,
            NetworkStatus.RUNNING
        ))
        try {
            // A null call throws a RuntimeException, which the ConnectionException catch below
            // does not handle.
            val  call = profileService.externalIdentities ?: throw RuntimeException("PaginatedCall<ExternalIdentity> is null. Did you to mock it properly?")
            val result = suspendingNetworkCall {
                call.execute()
            }
            val list = result.list
            // The fetched rows are inserted before pruning, so the DAO ends up holding exactly the
            // identities in this list.
            externalIdentityDao.insert(list)
            updateExternalIdentityFromServer(list)

            // If the list holds one identity for provider P, the set becomes {P}, and the loop
            // emits (P, true) and (Q, false) for every other enum value Q, including UNKNOWN.
            linkedProviders = list.map { it.provider }.toMutableSet()
            for (provider in ExternalIdentity.Provider.values()) {
                val linked = linkedProviders.contains(provider)
                // LiveData keeps only its latest value, so an observer that is not active during
                // this loop receives only the last provider's event.
                privateProviderLinkedEvent.value = ProviderLinkedEvent(provider, linked)
            }
            loadProvidersLiveEvents.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.DONE
            ))
        } catch (e: ConnectionException) {
            ELog.e("External Identity recovered error", e)
            loadProvidersLiveEvents.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.ERROR,
                e
            ))
        }
    }

    private fun updateExternalIdentityFromServer(list: List<ExternalIdentity>) {
        val identityIds = list.map { it.id }
        // Deletes local rows whose ids are absent from the server list, which drops identities
        // unlinked elsewhere.
        externalIdentityDao.keepOnlySomeIdentities(identityIds)
    }

    internal fun connectOrLinkAccount(provider: ExternalIdentity.Provider, activity: Activity) {
        val loginProvider = providerLocator[provider]
        // A null or empty token counts as logged out; for example, an empty string sends the user
        // to connect rather than to linkAccount.
        val loggedIn = loginProvider.accessToken?.isNotEmpty() ?: false
        if (loggedIn) {
            linkAccount(provider)
        } else {
            loginProvider.connect(activity)
        }
    }

    fun linkAccount(provider: ExternalIdentity.Provider): Job = launch {
        val loginProvider = providerLocator[provider]
        // Returns silently on a null token, without emitting anything; an empty token still goes
        // on to the server call.
        val token = loginProvider.accessToken ?: return@launch

        linkAccountsLiveEvent.emit(NetworkEvent(
            NetworkOperation.INITIALIZATION,
            NetworkStatus.RUNNING
        ))
        try {
            val externalIdentity = profileService.linkSocialAccount(token, provider)?.let {
                suspendingNetworkCall { it.execute() }
            } ?: throw RuntimeException("SimpleCall<ExternalIdentity> is null. Did you mock it properly? ")
            externalIdentityDao.insert(externalIdentity)
            logAnalytics(GAAction.ACCOUNT_LINKED, provider.displayName)
            linkAccountsLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.DONE
            ))
            // The linked flag is pushed only after DONE, so observers of both events see the
            // completion before the provider flips to linked.
            addProvider(provider)
        } catch (e: ConnectionException) {
            ELog.e("Social Account Link Failed", e)
            // The email is read before disableProvider disconnects the login provider.
            socialEmail = loginProvider.fetchEmail()
            socialProvider = provider
            // Disconnecting the local login means the next connectOrLinkAccount asks the user to
            // log in again instead of retrying with the same token.
            disableProvider(provider)
            logAnalytics(GAAction.ACCOUNT_LINK_FAILED, "$provider - ${e.errorCode.name}")
            linkAccountsLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.ERROR,
                e
            ))
            // Marks the provider unlinked even if it was shown as linked before this attempt.
            removeProvider(provider)
        }
    }

    internal fun unlinkAccount(provider: ExternalIdentity.Provider): Job = launch {
        unlinkAccountsLiveEvent.emit(NetworkEvent(
            NetworkOperation.INITIALIZATION,
            NetworkStatus.RUNNING
        ))

        try {
            // Looked up inside the try, so a profile with no id or a missing row is reported as
            // ERROR after the RUNNING one already emitted.
            val externalIdentity = externalIdentityDao.getExternalIdentity(userProfile.id!!, provider)!!
            val sucess =
                profileService.deleteExternalIdentity(externalIdentity.id)?.let { suspendingNetworkCall { it.execute() } }
                    ?: throw RuntimeException("SimpleCall<Boolean> is null. Did you mock it properly? ")
            // A false response emits ERROR and returns before the DONE emit and removeProvider
            // below, so the provider stays shown as linked when the server declined.
            if (sucess) {
                externalIdentityDao.delete(externalIdentity.id)
                logAnalytics(GAAction.ACCOUNT_UNLINKED, provider.displayName)
                // On success the local login session is also closed, so the provider's token is
                // not reused.
                disableProvider(provider)
            } else {
                logAnalytics(
                    GAAction.ACCOUNT_UNLINK_FAILED,
                    provider.displayName + " - Unknown error. Response from BE: " + sucess
                )
                unlinkAccountsLiveEvent.emit(NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.ERROR,
                    null
                ))
                addProvider(provider)
                return@launch
            }
            unlinkAccountsLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.DONE
            ))
            // Mirrors linkAccount: the DONE emit comes first, then the flag flips to unlinked.
            removeProvider(provider)
        } catch (e: ConnectionException) {
            ELog.e("Social Account Unlink Failed", e)
            // Logs analytics before the ERROR emit, which restores the provider's linked flag.
            handleUnlinkError(e.errorCode, provider)
            socialProvider = provider
            unlinkAccountsLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.ERROR,
                e
            ))
            // A failed unlink keeps the provider shown as linked, since the server still holds the
            // identity.
            addProvider(provider)
        } catch (e: Exception) {
            ELog.e("Social Account Unlink Failed", e)
            unlinkAccountsLiveEvent.emit(NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.ERROR,
                null
            ))
            addProvider(provider)
        }
    }

    private fun addProvider(provider: ExternalIdentity.Provider) {
        linkedProviders.add(provider)
        privateProviderLinkedEvent.value = ProviderLinkedEvent(provider, true)
    }

    private fun removeProvider(provider: ExternalIdentity.Provider) {
        linkedProviders.remove(provider)
        privateProviderLinkedEvent.value = ProviderLinkedEvent(provider, false)
    }

    private fun disableProvider(provider: ExternalIdentity.Provider) {
        when (provider) {
            // UNKNOWN is logged instead of being passed to the locator, so no disconnect happens
            // for it.
            ExternalIdentity.Provider.UNKNOWN ->
                ELog.e("Unregistered provider: - $provider", Exception())
            else -> providerLocator[provider].disconnect()
        }
    }

    private fun handleUnlinkError(
        errorCode: ConnectionException.ErrorCode,
        provider: ExternalIdentity.Provider
    ) {
        when (errorCode) {
            // Only the missing-password case uses its own analytics action and labels it with the
            // provider; every other code is logged under the generic action by error name.
            ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD -> logAnalytics(GAAction.ACCOUNT_UNLINK_FAILED_NO_PASSWORD, provider.toString())
            else -> logAnalytics(GAAction.ACCOUNT_UNLINK_FAILED, errorCode.name)
        }

    }

    /**
     * The payload of providerLinkedEvent, pairing a provider with its current linked state.
     */
    data class ProviderLinkedEvent(
        val provider: ExternalIdentity.Provider,
        val linked: Boolean
    )

    companion object {

        /**
         * Builds the view model from the shared Room database's DAO, the app component's profile
         * service and a new provider locator.
         */
        fun create(userProfile: UserProfile, logAnalytics: (GAAction, String) -> Unit) =
            LinkAccountViewModel(
                AttendeeRoom.getInstance().externalIdentityDao,
                AttendeeComponent.component.profileService,
                logAnalytics,
                userProfile,
                SocialLoginProviderLocator()
            )
    }

}
