/*
 * Shows Facebook and Google toggle rows for linking external identities to a UserProfile, and
 * drives link, unlink and password-reset requests through LinkAccountViewModel. A toggle change
 * goes to handleAccountLink, which calls the view model and disables both rows. The view model's
 * live events then come back to the status handlers, which re-enable the rows, switch the state
 * layout and show toasts or an inline message. providerLinkedEvent keeps each toggle's checked
 * state in step with the view model, and onResume reloads identities every time the screen
 * resumes.
 */
package com.callevik.attendee.legacy.linkAccounts.rebrand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.callevik.attendee.R
import com.callevik.attendee.databinding.LinkAccountsFragmentRebrandBinding
import com.callevik.attendee.legacy.common.utilities.NetworkOperation
import com.callevik.attendee.legacy.linkAccounts.viewModel.LinkAccountViewModel
import com.callevik.legacy.common.analytics.AnalyticsAction.ACCOUNT_LINK_ATTEMPT
import com.callevik.legacy.common.analytics.AnalyticsAction.ACCOUNT_UNLINK_ATTEMPT
import com.callevik.legacy.common.analytics.AnalyticsAction.TAP_SET_PASSWORD
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity.Provider
import com.callevik.legacy.models.social.ExternalIdentity.Provider.FACEBOOK
import com.callevik.legacy.models.social.ExternalIdentity.Provider.GOOGLE
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.showToast

class LinkAccountFragmentRebrand : CommonFragment<LinkAccountsFragmentRebrandBinding>() {

    /**
     * The key matches the extra put by screenBuilder. The view model factory reads this field, so
     * it must be populated before linkAccountViewModel is first accessed.
     */
    @InstanceState("UserProfile", required = true)
    internal lateinit var user: UserProfile

    /**
     * Created lazily with a factory that passes user and an analytics callback. The callback logs
     * each action and label under this screen's analyticsCategory, using the application context.
     */
    private val linkAccountViewModel by createLazyViewModel(LinkAccountViewModel::class, { this }, { this }, {
        LinkAccountViewModel.create(user) { action, label ->
            Analytics.logAnalyticsEvent(SharedApplication.context, analyticsCategory, action, label)
        }
    })

    /**
     * Provider of the most recent unlink attempt, read by the set-password tap. unlinkErrorMessage
     * is only made visible after an unlink failure, and that failure follows an unlink that set
     * this field.
     */
    private lateinit var lastUnchecked: Provider

    companion object {
        /**
         * Builds this screen with analytics category LINK_ACCOUNT and the user under the
         * "UserProfile" key, which the user field is filled from.
         */
        fun screenBuilder(user: UserProfile): ScreenBuilder {
            return ScreenBuilder(LinkAccountFragmentRebrand::class.java)
                .setAnalyticsCategory(AnalyticsCategory.LINK_ACCOUNT)
                .putExtra("UserProfile", user)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LinkAccountsFragmentRebrandBinding.inflate(inflater, container, false).also { binding ->
            setToolbar(binding.toolbar)
            // Starts a password reset for the provider whose unlink failed. The result arrives
            // through resetPasswordLiveEvent and is handled by onPasswordResetStatus.
            binding.unlinkErrorMessage.setOnClickListener {
                logAnalyticsEvent(TAP_SET_PASSWORD)
                linkAccountViewModel.startResetPassword(lastUnchecked)
            }

            // The Google row gets the same wiring in setUpGoogleLinkRow, with GOOGLE as the
            // provider.
            binding.linkAccountFacebook.checkedChangeListener = { checked ->
                handleAccountLink(checked, FACEBOOK)
            }

            setUpGoogleLinkRow(binding)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirrors the view model's link state onto the toggles. If setting checked fires
        // checkedChangeListener, handleAccountLink returns early because the value then equals
        // isLinked.
        linkAccountViewModel.providerLinkedEvent.observe(viewLifecycleOwner) {
            binding?.run {
                when (it.provider) {
                    FACEBOOK -> linkAccountFacebook.checked = it.linked
                    GOOGLE -> linkGoogleAccount.checked = it.linked
                    else -> Unit
                }
            }
        }

        // These observers are registered once per view with the view lifecycle owner; they pause
        // while the screen is stopped and get the latest status when it starts again.
        linkAccountViewModel.linkAccountsLiveEvent
            .observe(viewLifecycleOwner) { onLinkAccountStatus(it) }

        // Each unlink status replaces the inline error state, so a stale no-password message is
        // cleared on the next attempt.
        linkAccountViewModel.unlinkAccountsLiveEvent
            .observe(viewLifecycleOwner) {
                onUnlikAccountStatus(it)
            }

        linkAccountViewModel.resetPasswordLiveEvent
            .observe(viewLifecycleOwner) { onPasswordResetStatus(it) }

        linkAccountViewModel.loadProvidersLiveEvents
            .observe(viewLifecycleOwner) { operation ->
                onProvidersLoaded(operation)
            }
    }

    /**
     * Turns a toggle change into a request. For example, Facebook switched on while not linked
     * logs ACCOUNT_LINK_ATTEMPT and calls connectOrLinkAccount. Google switched off while linked
     * logs ACCOUNT_UNLINK_ATTEMPT, records lastUnchecked and calls unlinkAccount.
     */
    private fun handleAccountLink(checked: Boolean, provider: Provider) {
        if (checked == linkAccountViewModel.isLinked(provider)) {
            // Nothing to do when the toggle already matches the current link state
            return
        }
        val action = if (checked) ACCOUNT_LINK_ATTEMPT else ACCOUNT_UNLINK_ATTEMPT
        Analytics.logAnalyticsEvent(context, analyticsCategory, action)
        if (checked) {
            // With no activity attached, this returns after the analytics event is logged but
            // before the rows are disabled.
            linkAccountViewModel.connectOrLinkAccount(provider, activity ?: return)
        } else {
            lastUnchecked = provider
            linkAccountViewModel.unlinkAccount(provider)
        }
        // Blocks further toggling while a request runs. Every status handled by onProvidersLoaded,
        // onLinkAccountStatus and onUnlikAccountStatus calls setRowsEnabled(true), including
        // RUNNING.
        setRowsEnabled(false)
    }

    override fun onStart() {
        super.onStart()

        logAnalyticsScreen("LinkingAccounts")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. Its progress and result arrive through
        // loadProvidersLiveEvents.
        linkAccountViewModel.loadExternalIdentity()
    }

    /**
     * RUNNING shows the loading state and DONE shows the content. ERROR shows the content plus a
     * generic toast, and any other status leaves the layout as it is.
     */
    private fun onProvidersLoaded(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        setRowsEnabled(true)
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> binding.stateLayout.showContentState()
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                showGenericErrorToast()
            }
            else -> Unit
        }
    }

    private fun onLinkAccountStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        // activate all toggles
        setRowsEnabled(true)
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
                showToast(R.string.account_linked_successfully, ToastMode.SUCCESS)
            }
            // When errorCode is null, the let block is skipped and the generic toast is shown.
            // handleLinkError returns Unit, so the elvis branch never runs after it.
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                operation.errorCode?.let { code ->
                    val email = linkAccountViewModel.socialEmail
                    val providerName =
                        linkAccountViewModel.socialProvider?.getSerializedName()

                    // Requires socialProvider to be set whenever a link error carries a code,
                    // because the !! throws on null.
                    handleLinkError(code, email, providerName!!)
                } ?: showGenericErrorToast()
            }
            else -> Unit
        }
    }

    /**
     * EXTERNAL_USER_ID_ALREADY_USED formats the message with three arguments, the provider name,
     * the email and the provider name again. Any code other than the two listed is only logged,
     * and no toast appears.
     */
    private fun handleLinkError(code: ErrorCode, email: String?, providerName: String) {
        when (code) {
            ErrorCode.EXTERNAL_USER_ID_ALREADY_USED -> showToast(
                getString(
                    R.string.profile_account_linked_external_userId_already_used,
                    providerName,
                    email,
                    providerName
                ),
                ToastMode.ERROR
            )

            ErrorCode.EMAIL_PERMISSION_DENIED -> showToast(
                R.string.profile_account_linked_email_permission_denied,
                ToastMode.ERROR
            )

            else -> ELog.e("New error when linking accounts - " + code.name, Exception())
        }
    }

    private fun onUnlikAccountStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = this.binding ?: return
        setRowsEnabled(true)
        binding.unlinkErrorMessage.isVisible = false
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
                showToast(R.string.profile_unlink_account_success, ToastMode.SUCCESS)
            }
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                // Only a missing password gets the inline, tappable message, since tapping it
                // starts a reset. Every other error shows a toast.
                if (operation.errorCode == USER_HAS_NO_PASSWORD) {
                    binding.unlinkErrorMessage.isVisible = true
                    // If socialProvider is null, the format argument is null.
                    binding.unlinkErrorMessage.text = getString(
                        R.string.profile_unlink_account_failed_no_password,
                        linkAccountViewModel.socialProvider?.displayName?.capitalize()
                    )
                } else {
                    showToast(R.string.profile_unlink_account_failed, ToastMode.ERROR)
                }
            }
            else -> Unit
        }
    }

    /**
     * Does not touch the row toggles. On DONE, the current screen is replaced by a reset-type
     * email confirmation for user.email, so the loading state is not cleared.
     */
    private fun onPasswordResetStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> EmailSentConfirmationFragmentRebrand.screenBuilder(
                EmailSentConfirmationFragmentRebrand.Type.TYPE_RESET,
                user.email
            ).replace(requireActivity())
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                showGenericErrorToast()
            }
            else -> Unit
        }
    }

    /**
     * Uses INFO mode rather than ERROR for network-style failures.
     */
    private fun showGenericErrorToast() {
        showToast(R.string.networking_issue_dialog_text, ToastMode.INFO)
    }

    /**
     * Does nothing when the view binding is gone, for example after the view is destroyed.
     */
    private fun setRowsEnabled(enable: Boolean) {
        binding?.run {
            linkAccountFacebook.toggleEnabled = enable
            linkGoogleAccount.toggleEnabled = enable
        }
    }

    private fun setUpGoogleLinkRow(binding: LinkAccountsFragmentRebrandBinding) {
        // Makes the Google row visible explicitly, in addition to wiring its toggle.
        binding.linkGoogleAccount.apply {
            checkedChangeListener = { checked ->
                handleAccountLink(checked, GOOGLE)
            }
            isVisible = true
        }
    }

    /**
     * Only a connected state triggers linkAccount(GOOGLE). A disconnected state is ignored.
     */
    fun onEventMainThread(state: GoogleUtils.StateChanged) {
        if (state.connected) {
            linkAccountViewModel.linkAccount(GOOGLE)
        }
    }

    /**
     * Same rule for Facebook: only a connected state links, via linkAccount(FACEBOOK).
     */
    fun onEventMainThread(state: FacebookUtils.FacebookStateChange) {
        if (state.connected) {
            linkAccountViewModel.linkAccount(FACEBOOK)
        }
    }
}
