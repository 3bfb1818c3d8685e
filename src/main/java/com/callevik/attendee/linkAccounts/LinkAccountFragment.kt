/*
 * Shows the user's profile with one toggle row per external sign-in provider. Facebook can always
 * be linked or unlinked, and Google only when a feature flag is on. A toggle change goes through
 * handleAccountLink, which calls the view model and disables both rows. The view model's LiveData
 * events then drive the loading and content states, the toasts and the no-password message.
 * Provider state changes arrive in the onEventMainThread methods, which request linkAccount when
 * the provider reports connected. The provider list is reloaded on every resume.
 */
package com.callevik.attendee.linkAccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.observe
import com.callevik.attendee.common.extensions.showUser
import com.callevik.attendee.common.utilities.NetworkOperation
import com.callevik.attendee.databinding.LinkAccountsFragmentBinding
import com.callevik.attendee.linkAccounts.viewModel.LinkAccountViewModel
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.serializedName
import com.callevik.components.ui.ToastManager
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.common.UserProfile
import com.callevik.models.social.ExternalIdentity
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.showToast
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus

private const val USER_PROFILE = "UserProfile"

class LinkAccountFragment : CommonFragment<LinkAccountsFragmentBinding>() {
    /**
     * screenBuilder stores the user under the same "UserProfile" key named here. user must be set
     * before createBinding runs or the lazy view model is first read.
     */
    @InstanceState(required = true, value = "UserProfile")
    internal lateinit var user: UserProfile

    /**
     * Created on first access, so it reads user only after user has been restored. Its analytics
     * callback logs each event under this fragment's gaCategory.
     */
    private val linkAccountViewModel: LinkAccountViewModel by createLazyViewModel({ this }, { this }) {
        LinkAccountViewModel.create(user) { action, label ->
            Analytics.logGAEvent(SharedApplication.getContext(), gaCategory, action, label)
        }
    }

    /**
     * Holds the provider of the latest unlink attempt, so the set-password link resets the
     * password for that provider. The message is made visible only after an unlink error, so this
     * field is set by the time its click handler reads it.
     */
    private lateinit var lastUnchecked: ExternalIdentity.Provider

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LinkAccountsFragmentBinding? {
        val binding = LinkAccountsFragmentBinding.inflate(inflater, container, false)!!
        // Without a context, the bare binding is returned with no toolbar, user details or
        // listeners.
        val context = context ?: return binding
        setToolbar(binding.toolbar)
        actionBarTitle = context.getString(R.string.linked_accounts)

        // The image-state selector is true, and showUser is called, only when the user has an
        // image.
        user.image?.let {
            binding.userImageState.setBooleanSelector(true)
            binding.userImage.showUser(user)
        } ?: binding.userImageState.setBooleanSelector(false)

        binding.unlinkErrorMessage.setOnClickListener {
            logGAEvent(GAAction.TAP_SET_PASSWORD)
            linkAccountViewModel.startResetPassword(lastUnchecked)
        }
        binding.userName.text = user.displayName
        binding.userEmail.text = user.email

        binding.linkAccountFacebook.setCheckedChangeListener { isChecked -> handleAccountLink(isChecked, ExternalIdentity.Provider.FACEBOOK) }

        setUpGoogleLinkRow(binding)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event sets the matching toggle to the reported link state. Events for other
        // providers are ignored.
        linkAccountViewModel.providerLinkedEvent.observe(viewLifecycleOwner, { event ->
            val binding = binding ?: return@observe

            when (event.provider) {
                ExternalIdentity.Provider.FACEBOOK -> binding.linkAccountFacebook.isChecked = event.linked
                ExternalIdentity.Provider.GOOGLE -> binding.linkGoogleAccount.isChecked = event.linked
                else -> return@observe
            }
        })
        // These observers are registered once per view with the view lifecycle owner.
        linkAccountViewModel.linkAccountsLiveEvent.observe(viewLifecycleOwner, { onLinkAccountStatus(it) })
        linkAccountViewModel.unlinkAccountsLiveEvent.observe(viewLifecycleOwner, { onUnlikAccountStatus(it) })
        linkAccountViewModel.resetPasswordLiveEvent.observe(viewLifecycleOwner, { onPasswordResetStatus(it) })
        linkAccountViewModel.loadProvidersLiveEvents.observe(viewLifecycleOwner, { onProvidersLoaded(it) })
    }

    private fun setUpGoogleLinkRow(binding: LinkAccountsFragmentBinding) {
        // With the flag off, the Google row is hidden and gets no listener, so it never reaches
        // handleAccountLink.
        val isEnabled: Boolean = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_GOOGLE_SIGN_IN)
        if (isEnabled) {
            binding.linkGoogleAccount.setCheckedChangeListener { isChecked -> handleAccountLink(isChecked, ExternalIdentity.Provider.GOOGLE) }
        }
        binding.linkGoogleAccount.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    private fun handleAccountLink(link: Boolean, provider: ExternalIdentity.Provider) {
        // Does nothing when the requested state already matches the view model. For example,
        // checking a provider the view model already reports as linked sends no request and logs
        // no event.
        if (link == linkAccountViewModel.isLinked(provider)) return

        Analytics.logGAEvent(context, gaCategory, if (link) GAAction.ACCOUNT_LINK_ATTEMPT else GAAction.ACCOUNT_UNLINK_ATTEMPT)

        if (link) {
            // connectOrLinkAccount needs the activity. If the activity is gone, the method returns
            // before the rows are disabled.
            val activity = activity ?: return
            linkAccountViewModel.connectOrLinkAccount(provider, activity)
        } else {
            lastUnchecked = provider
            linkAccountViewModel.unlinkAccount(provider)
        }

        // Both rows stay disabled until the next link, unlink or provider-load event. Those
        // handlers re-enable the rows on every status, RUNNING included.
        setRowsEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        logGAScreen("LinkingAccounts")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The resulting onProvidersLoaded events update the state layout and
        // re-enable the rows.
        linkAccountViewModel.loadExternalIdentity()
    }

    private fun onPasswordResetStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return

        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            // A finished reset replaces this screen with an email-sent confirmation for the user's
            // email.
            NetworkStatus.DONE -> EmailSentConfirmationFragment.screenBuilder(EmailSentConfirmationFragment.Type.TYPE_RESET, user.email).replace(activity)
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                showGenericErrorToast()
            }
            else -> {}
        }
    }

    private fun onProvidersLoaded(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        // This runs before the status check, so the rows are re-enabled even while a load is still
        // running.
        setRowsEnabled(true)
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> binding.stateLayout.showContentState()
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                showGenericErrorToast()
            }
            else -> {}
        }
    }

    private fun onLinkAccountStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        setRowsEnabled(true)
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
                showToast(R.string.account_linked_successfully, ToastManager.ToastMode.SUCCESS)
            }
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                // A known error code gets a specific message. A missing code falls back to the
                // generic networking toast.
                operation.errorCode?.let { errorCode ->
                    handleLinkError(errorCode, linkAccountViewModel.socialEmail, linkAccountViewModel.socialProvider?.serializedName!!)
                } ?: showGenericErrorToast()
            }
            else -> {}
        }
    }

    /**
     * Only two error codes show a toast. Any other code is logged together with a fresh Exception
     * for its stack trace, and the user sees nothing.
     */
    private fun handleLinkError(errorCode: ConnectionException.ErrorCode, email: String?, providerName: String?) {
        when (errorCode) {
            ConnectionException.ErrorCode.EXTERNAL_USER_ID_ALREADY_USED -> {
                // The provider name fills two placeholders and the email fills one, in the order
                // the string resource expects.
                val message = getString(R.string.profile_account_linked_external_userId_already_used, providerName, email, providerName)
                showToast(message, ToastManager.ToastMode.ERROR)
            }
            ConnectionException.ErrorCode.EMAIL_PERMISSION_DENIED -> {
                showToast(R.string.profile_account_linked_email_permission_denied, ToastManager.ToastMode.ERROR)
            }
            else -> ELog.e("New error when linking accounts - " + errorCode.name, Exception())
        }
    }

    private fun showGenericErrorToast() {
        showToast(R.string.networking_issue_dialog_text, ToastManager.ToastMode.INFO)
    }

    private fun onUnlikAccountStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        setRowsEnabled(true)
        // The no-password message is hidden on every unlink event. It is shown again only for a
        // USER_HAS_NO_PASSWORD error.
        binding.unlinkErrorMessage.visibility = View.GONE
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
                showToast(R.string.profile_unlink_account_success, ToastManager.ToastMode.SUCCESS)
            }
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                if (operation.errorCode == ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD) {
                    // Unlinking failed because there was no password.
                    binding.unlinkErrorMessage.visibility = View.VISIBLE
                    // capitalize upper-cases only the first character of the provider's display
                    // name and leaves the rest unchanged.
                    binding.unlinkErrorMessage.text = getString(R.string.profile_unlink_account_failed_no_password, linkAccountViewModel.socialProvider?.displayName?.capitalize())
                } else {
                    showToast(R.string.profile_unlink_account_failed, ToastManager.ToastMode.ERROR)
                }
            }
            else -> {}
        }
    }

    private fun setRowsEnabled(enable: Boolean) {
        val binding = binding ?: return

        // Both rows are switched even when the Google row is hidden.
        binding.linkAccountFacebook.setToggleEnabled(enable)
        binding.linkGoogleAccount.setToggleEnabled(enable)
    }

    /**
     * Only a connected Facebook state requests a link; a disconnected state is ignored here.
     */
    fun onEventMainThread(state: FacebookUtils.FacebookStateChange) {
        if (state.connected) {
            linkAccountViewModel.linkAccount(ExternalIdentity.Provider.FACEBOOK)
        }
    }

    /**
     * Only a connected Google state requests a link; a disconnected state is ignored here.
     */
    fun onEventMainThread(state: GoogleUtils.StateChanged) {
        if (state.connected) {
            linkAccountViewModel.linkAccount(ExternalIdentity.Provider.GOOGLE)
        }
    }

    companion object {

        @JvmStatic
        fun screenBuilder(user: UserProfile): ScreenBuilder {
            return ScreenBuilder(LinkAccountFragment::class.java)
                .setGaCategory(GACategory.LINK_ACCOUNT)
                .putExtra("UserProfile", user)
        }
    }
}
