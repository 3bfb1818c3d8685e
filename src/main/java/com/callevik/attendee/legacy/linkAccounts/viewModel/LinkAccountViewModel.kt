/*
 * Drives a screen that links and unlinks social-login identities on the user's profile and starts
 * password-reset linking. On construction it fetches the identities from ProfileService, caches
 * them through ExternalIdentityDao and records their providers in linkedProviders. Link, unlink,
 * reset and load each run inside launch and report RUNNING and then DONE or ERROR on their own
 * event stream. Linked state changes go through addProvider and removeProvider, which also push a
 * ProviderLinkedEvent so observers can follow each provider. Provider clients come from
 * SocialLoginProviderLocator, which supplies access tokens, the email lookup, connect and
 * disconnect.
 */
package com.callevik.attendee.legacy.linkAccounts.viewModel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.utilities.NetworkOperation
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.ExternalIdentityDao
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.utilities.SocialLoginProviderLocator
import java.util.concurrent.atomic.AtomicBoolean

class LinkAccountViewModel(
    private val externalIdentityDao: ExternalIdentityDao,
    private val profileService: ProfileService,
    private val logAnalytics: (AnalyticsAction, String) -> Unit,
    private val userProfile: UserProfile,
    private val providerLocator: SocialLoginProviderLocator
) : ViewModel() {

    /**
     * Every event on these four streams carries NetworkOperation.INITIALIZATION, so an observer
     * tells the operations apart by which stream fires, not by the operation value.
     */
    val linkAccountsLiveEvent =
        NetworkOperationControllerLiveEvent<NetworkOperation>()
    val unlinkAccountsLiveEvent =
        NetworkOperationControllerLiveEvent<NetworkOperation>()
    val resetPasswordLiveEvent =
        NetworkOperationControllerLiveEvent<NetworkOperation>()
    val loadProvidersLiveEvents =
        NetworkOperationControllerLiveEvent<NetworkOperation>()
    /**
     * Set while a reset request is in flight so that repeated taps start at most one request.
     */
    private val isResettingPassword = AtomicBoolean(false)

    /**
     * Written only by the link and unlink failure paths and never cleared here, so it holds
     * details of the most recent failure.
     */
    var socialEmail: String? = null
        private set
    var socialProvider: ExternalIdentity.Provider? = null
        private set

    data class ProviderLinkedEvent(
        val provider: ExternalIdentity.Provider,
        val linked: Boolean
    )

    /**
     * Kept private and exposed below as read-only LiveData, so only this class can post provider
     * state.
     */
    private val privateProviderLinkedEvent = MutableLiveData<ProviderLinkedEvent>()
    val providerLinkedEvent: LiveData<ProviderLinkedEvent> = privateProviderLinkedEvent

    /**
     * Answers isLinked without a network call; loadExternalIdentity replaces the whole set, and
     * the add and remove helpers edit it.
     */
    @InstanceState
    private var linkedProviders = mutableSetOf<ExternalIdentity.Provider>()

    fun isLinked(provider: ExternalIdentity.Provider) = linkedProviders.contains(provider)

    /**
     * Each new instance requests the identities once, and loadExternalIdentity stays public so the
     * UI can retry after an ERROR.
     */
    init {
        loadExternalIdentity()
    }

    fun startResetPassword(provider: ExternalIdentity.Provider) = launch {
        // A second call made while a reset is running returns at once and emits nothing.
        if (!isResettingPassword.compareAndSet(false, true)) return@launch

        try {
            resetPasswordLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.RUNNING
                )
            )
            val call =
                profileService.startPasswordResetLinking(userProfile.email, provider, false)
            suspendingNetworkCall {
                call.execute()
            }
            resetPasswordLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.DONE
                )
            )
        } catch (exception: ConnectionException) {
            resetPasswordLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.ERROR,
                    exception
                )
            )
        } finally {
            // Runs on success, on a caught ConnectionException and on any other exception, so the
            // guard can never stay stuck at true.
            isResettingPassword.set(false)
        }
    }

    fun loadExternalIdentity() = launch {
        loadProvidersLiveEvents.emit(
            NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.RUNNING
            )
        )
        try {
            val call = profileService.getExternalIdentities()
            val response = suspendingNetworkCall {
                call.execute()
            }
            // The returned list is cached before anything else is touched, so the DAO already
            // holds the rows when the linked events go out.
            val identities = response.list

            externalIdentityDao.insert(identities)
            updateExternalIdentityFromServer(identities)

            // Duplicates from the server collapse in the set, and every provider not in the
            // response becomes unlinked.
            linkedProviders = identities.map { it.provider }.toMutableSet()
            // One event is posted per Provider value, including ones that are not linked. Active
            // observers receive each event in turn, but an inactive observer sees only the last
            // value when it becomes active.
            ExternalIdentity.Provider.values().forEach {
                val isLinked = linkedProviders.contains(it)
                privateProviderLinkedEvent.value = ProviderLinkedEvent(it, isLinked)
            }
            loadProvidersLiveEvents.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.DONE
                )
            )
        } catch (error: ConnectionException) {
            // An error leaves linkedProviders and the DAO unchanged, so state from earlier loads
            // remains.
            ELog.e("External Identity recovered error", error)
            loadProvidersLiveEvents.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.ERROR,
                    error
                )
            )
        }
    }

    /**
     * Receives only the ids of the server identities and passes them to keepOnlySomeIdentities
     * after the insert above.
     */
    private fun updateExternalIdentityFromServer(
        externalIdentities: List<ExternalIdentity>
    ) {
        externalIdentityDao.keepOnlySomeIdentities(
            externalIdentities.map {
                it.id
            }
        )
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    internal fun connectOrLinkAccount(
        provider: ExternalIdentity.Provider,
        activity: Activity
    ) {
        // A token that is null or empty triggers connect on the client; only a non-empty token
        // goes straight to linkAccount.
        val providerClient = providerLocator.get(provider)
        when {
            !providerClient.accessToken.isNullOrEmpty() -> linkAccount(provider)
            else -> providerClient.connect(activity)
        }
    }

    fun linkAccount(provider: ExternalIdentity.Provider) = launch {
        val providerClient = providerLocator.get(provider)
        // With no token it returns before RUNNING, so observers get no event at all.
        val token = providerClient.accessToken ?: return@launch
        linkAccountsLiveEvent.emit(
            NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.RUNNING
            )
        )

        try {
            val call = profileService.linkSocialAccount(token, provider)
            val linkedIdentity = suspendingNetworkCall {
                call.execute()
            }

            externalIdentityDao.insert(linkedIdentity)

            logAnalytics(
                AnalyticsAction.ACCOUNT_LINKED,
                provider.displayName
            )
            linkAccountsLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.DONE
                )
            )
            // Marks the provider linked only after the identity is stored and DONE has gone out.
            addProvider(provider)
        } catch (error: ConnectionException) {
            ELog.e("Social Account Link Failed", error)
            // The email and provider are stored before the ERROR event is emitted, so they are
            // already set when that event is observed.
            socialEmail = providerClient.fetchEmail()
            socialProvider = provider
            // The client is disconnected and the provider marked unlinked, so the next
            // connectOrLinkAccount call finds no cached token and runs connect again.
            disableProvider(provider)
            logAnalytics(
                AnalyticsAction.ACCOUNT_LINK_FAILED,
                "$provider - ${error.errorCode.name}"
            )
            linkAccountsLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.ERROR,
                    error
                )
            )
            removeProvider(provider)
        }
    }

    internal fun unlinkAccount(provider: ExternalIdentity.Provider) = launch {
        unlinkAccountsLiveEvent.emit(
            NetworkEvent(
                NetworkOperation.INITIALIZATION,
                NetworkStatus.RUNNING
            )
        )

        try {
            // Looked up inside the try block, so a missing row or a null userProfile.id is
            // reported through the generic handler below.
            val externalIdentity = externalIdentityDao.getExternalIdentity(
                userProfile.id!!,
                provider
            )!!

            val call = profileService.deleteExternalIdentity(
                externalIdentity.id
            )

            val success = suspendingNetworkCall {
                call.execute()
            }

            // A false response is reported as ERROR and the provider stays linked locally; only a
            // true response reaches the DONE emit and removeProvider below.
            if (success) {
                externalIdentityDao.delete(externalIdentity.id)
                logAnalytics(
                    AnalyticsAction.ACCOUNT_UNLINKED,
                    provider.displayName
                )
                disableProvider(provider)
            } else {
                logAnalytics(
                    AnalyticsAction.ACCOUNT_UNLINK_FAILED,
                    "${provider.displayName} - Unknown error. Response from BE: $success"
                )
                unlinkAccountsLiveEvent.emit(
                    NetworkEvent(
                        NetworkOperation.INITIALIZATION,
                        NetworkStatus.ERROR,
                        null
                    )
                )
                // Re-asserts the linked state so observers re-render the provider as still linked.
                addProvider(provider)
                return@launch
            }

            unlinkAccountsLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.DONE
                )
            )
            removeProvider(provider)
        } catch (it: ConnectionException) {
            ELog.e("Social Account Unlink Failed", it)
            // Only this ConnectionException path records socialProvider; the generic handler below
            // leaves both social fields untouched.
            handleUnlinkError(it.errorCode, provider)

            socialProvider = provider
            unlinkAccountsLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.ERROR,
                    it
                )
            )
            addProvider(provider)
        } catch (error: Exception) {
            ELog.e("Social Account Unlink Failed", error)
            unlinkAccountsLiveEvent.emit(
                NetworkEvent(
                    NetworkOperation.INITIALIZATION,
                    NetworkStatus.ERROR,
                    null
                )
            )
            addProvider(provider)
        }
    }

    /**
     * Adds to the set and posts the event together, so isLinked and observers stay in step.
     */
    private fun addProvider(provider: ExternalIdentity.Provider) {
        linkedProviders += provider
        privateProviderLinkedEvent.value = ProviderLinkedEvent(provider, true)
    }

    /**
     * Mirror of addProvider; removing a provider that is absent still posts an unlinked event.
     */
    private fun removeProvider(provider: ExternalIdentity.Provider) {
        linkedProviders -= provider
        privateProviderLinkedEvent.value = ProviderLinkedEvent(provider, false)
    }

    /**
     * Closes the client session for a known provider through the locator.
     */
    private fun disableProvider(provider: ExternalIdentity.Provider) {
        when (provider) {
            ExternalIdentity.Provider.UNKNOWN -> // Unknown providers have no client to disconnect, only log them
                ELog.e("Unregistered provider: - $provider", Exception())
            else -> providerLocator.get(provider).disconnect()
        }
    }

    /**
     * A USER_HAS_NO_PASSWORD failure gets its own action labelled with the provider. Any other
     * code is logged as a generic unlink failure labelled with the code name, without the
     * provider.
     */
    private fun handleUnlinkError(
        errorCode: ConnectionException.ErrorCode,
        provider: ExternalIdentity.Provider
    ) {
        when (errorCode) {
            ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD -> logAnalytics(
                AnalyticsAction.ACCOUNT_UNLINK_FAILED_NO_PASSWORD,
                provider.toString()
            )
            else -> logAnalytics(AnalyticsAction.ACCOUNT_UNLINK_FAILED, errorCode.name)
        }
    }

    companion object {
        /**
         * Builds an instance from the shared database and component singletons and creates a new
         * SocialLoginProviderLocator for each view model. Only the profile and analytics callback
         * come from the caller.
         */
        fun create(
            userProfile: UserProfile,
            logAnalytics: (AnalyticsAction, String) -> Unit
        ): LinkAccountViewModel = LinkAccountViewModel(
            externalIdentityDao = AttendeeRoom.instance.externalIdentityDao,
            profileService = AttendeeComponent.component.profileService,
            logAnalytics = logAnalytics,
            userProfile = userProfile,
            providerLocator = SocialLoginProviderLocator()
        )
    }
}
