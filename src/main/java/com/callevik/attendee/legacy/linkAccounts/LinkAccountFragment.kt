/*
 * Shows the user's profile with Facebook and Google toggle rows and links or unlinks those
 * external identities through LinkAccountViewModel. Toggling a row goes through handleAccountLink,
 * which starts the view model request and disables both rows. The view model's NetworkEvent
 * streams, observed in onViewCreated, drive the loading and content states, toasts and the inline
 * no-password message, and re-enable the rows. providerLinkedEvent sets the row check states, and
 * onResume reloads the linked providers. Connection results that reach onEventMainThread trigger
 * the actual link call. user must be set before the binding or view model is first used.
 */
package com.callevik.attendee.legacy.linkAccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.R
import com.callevik.attendee.databinding.LinkAccountsFragmentBinding
import com.callevik.attendee.legacy.common.extensions.showUser
import com.callevik.attendee.legacy.common.utilities.NetworkOperation
import com.callevik.attendee.legacy.linkAccounts.viewModel.LinkAccountViewModel
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.legacy.components.ui.LegacyToastManager.ToastMode
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.models.social.ExternalIdentity.Provider.FACEBOOK
import com.callevik.legacy.models.social.ExternalIdentity.Provider.GOOGLE
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragment
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.createLazyViewModel
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.showToast

class LinkAccountFragment : CommonFragment<LinkAccountsFragmentBinding>() {
    companion object {
        /**
         * Stores the profile under the key "UserProfile", the same key the user field's
         * InstanceState annotation names.
         */
        fun screenBuilder(user: UserProfile): ScreenBuilder {
            return ScreenBuilder(
                    LinkAccountFragment::class.java).setAnalyticsCategory(
                    AnalyticsCategory.LINK_ACCOUNT).putExtra("UserProfile", user)
        }
    }

    /**
     * Lateinit and read by both createBinding and the view model factory, so it must be filled
     * before either runs or access throws UninitializedPropertyAccessException.
     */
    @field:InstanceState(
            required = true,
            value = "UserProfile") internal lateinit var user: UserProfile

    /**
     * Created lazily on first access, so it captures whatever user holds at that moment. Its
     * analytics callback logs each action and label under this fragment's analyticsCategory.
     */
    private val linkAccountViewModel by createLazyViewModel(LinkAccountViewModel::class, { this }, { this }) { savedStateHandle ->
        LinkAccountViewModel.create(user) { action, label ->
            Analytics.logAnalyticsEvent(SharedApplication.context, analyticsCategory, action, label)
        }
    }

    /**
     * Set only when a row is switched off. The reset-password link reads it, and that link's
     * message is made visible only after an unlink fails, so an unlink has always assigned it
     * first.
     */
    private lateinit var lastUnchecked: ExternalIdentity.Provider


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LinkAccountsFragmentBinding.inflate(inflater, container, false).apply {
            // The setup runs only while a context is available. Inside, `it` is the context until
            // the image block below shadows it.
            context?.let {
                setToolbar(toolbar)
                setActionBarTitle(it.getString(R.string.linked_accounts))

                // add user profile to top of fragment
                val userImageUrl = user.image
                // The selector state reflects whether the profile has an image URL. The image
                // itself is loaded only when a URL exists.
                userImageState.setBooleanSelector(userImageUrl != null)

                userImageUrl?.let {
                    userImage.showUser(user)
                }

                // set up password reset link
                unlinkErrorMessage.setOnClickListener {
                    logAnalyticsEvent(AnalyticsAction.TAP_SET_PASSWORD)
                    linkAccountViewModel.startResetPassword(lastUnchecked)
                }

                userName.text = user.displayName
                userEmail.text = user.email
                linkAccountFacebook.setCheckedChangeListener(onCheckChanged = { isLinked ->
                    handleAccountLink(isLinked, FACEBOOK)
                })
                // The Facebook row is wired inline, while the Google row is wired and made visible
                // by setUpGoogleLinkRow.
                setUpGoogleLinkRow(this)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Mirrors the view model's per-provider linked state onto the matching row. Providers
        // other than Facebook and Google are ignored.
        linkAccountViewModel.providerLinkedEvent.observe(viewLifecycleOwner) { isLinkedEvent ->
            val binding = binding ?: return@observe

            // figure out which row to mutate
            when (isLinkedEvent.provider) {
                FACEBOOK -> binding.linkAccountFacebook.setChecked(isLinkedEvent.linked)
                GOOGLE -> binding.linkGoogleAccount.setChecked(isLinkedEvent.linked)
                else -> {
                }
            }
        }
        // Observers are registered once per view against the view lifecycle, so each status is
        // handled once; they pause while the screen is stopped and get the latest status on start.
        linkAccountViewModel.linkAccountsLiveEvent.observe(viewLifecycleOwner)
        { link -> onLinkAccountStatus(link) }
        linkAccountViewModel.unlinkAccountsLiveEvent.observe(viewLifecycleOwner)
        { unlink -> onUnlikAccountStatus(unlink) }
        linkAccountViewModel.resetPasswordLiveEvent.observe(viewLifecycleOwner)
        { reset -> onPasswordResetStatus(reset) }
        linkAccountViewModel.loadProvidersLiveEvents.observe(viewLifecycleOwner)
        { load -> onProvidersLoaded(load) }
    }

    /**
     * Handles the linking of the account based on it's provider
     */
    private fun handleAccountLink(isChecked: Boolean,
            provider: ExternalIdentity.Provider) {

        // the row is still the same
        if (isChecked == linkAccountViewModel.isLinked(provider)) {
            // Returning here when the row already matches the view model means a row update that
            // agrees with the current state sends no request and logs no analytics.
            return
        }

        // Checked maps to a link attempt and unchecked to an unlink attempt.
        val auth = if (isChecked) {
            AnalyticsAction.ACCOUNT_LINK_ATTEMPT
        } else {
            AnalyticsAction.ACCOUNT_UNLINK_ATTEMPT
        }
        Analytics.logAnalyticsEvent(context, analyticsCategory, auth)

        if (isChecked) {
            // connecting needs the host activity
            val activity = activity ?: return
            // With no host activity the method returns before disabling the rows, so nothing is
            // sent and the toggles stay usable.
            linkAccountViewModel.connectOrLinkAccount(provider, activity)
        } else {
            lastUnchecked = provider
            linkAccountViewModel.unlinkAccount(provider)
        }

        // Both rows stay disabled until a link, unlink or provider-load event arrives. Each of
        // those handlers re-enables them on every status, RUNNING included.
        setRowsEnabled(false)
    }

    override fun onStart() {
        super.onStart()

        logAnalyticsScreen("LinkingAccounts")

    }

    override fun onResume() {
        super.onResume()
        // Provider state is reloaded each time the fragment resumes. Its progress arrives through
        // loadProvidersLiveEvents.
        linkAccountViewModel.loadExternalIdentity()
    }


    private fun onPasswordResetStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()
            // On success the screen is replaced by the email-sent confirmation for the profile
            // email. For that reason this branch does not restore the content state.
            NetworkStatus.DONE -> EmailSentConfirmationFragment.screenBuilder(EmailSentConfirmationFragment.Type.TYPE_RESET,
                    user.email).replace(requireActivity())

            // A failure returns to the content and shows the generic networking toast. Other
            // statuses leave the screen unchanged.
            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                showGenericErrorToast()
            }
            else -> {
            }
        }
    }

    private fun onProvidersLoaded(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        // Rows are re-enabled first because a load can arrive while a link or unlink left them
        // disabled.
        setRowsEnabled(true)

        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()

            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
            }

            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                showGenericErrorToast()
            }
            else -> {
            }
        }
    }

    private fun onUnlikAccountStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        setRowsEnabled(true)

        with(binding) {

            // Any status clears the no-password message from an earlier attempt. The ERROR branch
            // can then show it again.
            unlinkErrorMessage.visibility = View.GONE
            val errorCode = operation.getErrorCode()

            when (operation.status) {
                NetworkStatus.RUNNING -> stateLayout.showLoadingState()
                NetworkStatus.DONE -> {
                    stateLayout.showContentState()
                    showToast(R.string.profile_unlink_account_success, ToastMode.SUCCESS)
                }

                NetworkStatus.ERROR -> {
                    stateLayout.showContentState()
                    // A user without a password gets an inline, tappable message naming the social
                    // provider rather than a toast. Tapping it starts a reset through the click
                    // listener set in createBinding. All other unlink errors get a generic failure
                    // toast.
                    if (errorCode == ErrorCode.USER_HAS_NO_PASSWORD) {
                        unlinkErrorMessage.visibility = View.VISIBLE
                        val socialProviderName = linkAccountViewModel.socialProvider?.displayName?.capitalize()
                        unlinkErrorMessage.text =
                            getString(R.string.profile_unlink_account_failed_no_password,
                                    socialProviderName)
                    } else {
                        showToast(R.string.profile_unlink_account_failed, ToastMode.ERROR)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun onLinkAccountStatus(operation: NetworkEvent<NetworkOperation>) {
        val binding = binding ?: return
        setRowsEnabled(true)

        when (operation.status) {
            NetworkStatus.RUNNING -> binding.stateLayout.showLoadingState()

            NetworkStatus.DONE -> {
                binding.stateLayout.showContentState()
                showToast(R.string.account_linked_successfully, ToastMode.SUCCESS)
            }

            NetworkStatus.ERROR -> {
                binding.stateLayout.showContentState()
                // A coded error goes to handleLinkError with the social email and provider. With
                // no error code, only the generic toast is shown.
                operation.getErrorCode()?.let {
                    val email = linkAccountViewModel.socialEmail
                    // socialProvider must be set whenever a coded link error arrives, because a
                    // null value makes the `!!` throw.
                    val providerName = linkAccountViewModel.socialProvider?.serializedName!!
                    handleLinkError(it, email, providerName)
                } ?: run {
                    showGenericErrorToast()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only two codes produce a user-facing toast. Any other code is logged with a fresh Exception
     * for its stack trace, and the user sees nothing.
     */
    private fun handleLinkError(errorCode: ConnectionException.ErrorCode,
            email: String?,
            providerName: String?) {
        when (errorCode) {
            ErrorCode.EXTERNAL_USER_ID_ALREADY_USED -> {
                // The format string takes the provider name twice, with the email between those
                // two uses.
                val errorText =
                    getString(R.string.profile_account_linked_external_userId_already_used,
                            providerName, email, providerName)
                showToast(errorText, ToastMode.ERROR)
            }

            ErrorCode.EMAIL_PERMISSION_DENIED ->
                showToast(R.string.profile_account_linked_email_permission_denied, ToastMode.ERROR)
            else -> ELog.e("New error when linking accounts - " + errorCode.name, Exception())
        }
    }

    /**
     * The toast is shown in INFO mode rather than ERROR.
     */
    private fun showGenericErrorToast() {
        showToast(R.string.networking_issue_dialog_text, ToastMode.INFO)
    }

    private fun setRowsEnabled(enable: Boolean) {
        // This does nothing once the view's binding is gone, so late callbacks are harmless.
        binding?.let {
            it.linkAccountFacebook.setToggleEnabled(enable)
            it.linkGoogleAccount.setToggleEnabled(enable)
        }
    }

    private fun setUpGoogleLinkRow(binding: LinkAccountsFragmentBinding) {
        binding.linkGoogleAccount.setCheckedChangeListener(onCheckChanged = { isLinked ->
            handleAccountLink(isLinked, GOOGLE)
        })
        // Only the Google row is made visible here. The Facebook row keeps the visibility set in
        // its layout.
        binding.linkGoogleAccount.visibility = View.VISIBLE
    }

    /**
     * Handles the Facebook connection result. A disconnect is ignored, and only a successful
     * connection triggers the link request, which reports through linkAccountsLiveEvent.
     */
    fun onEventMainThread(state: FacebookUtils.FacebookStateChange) {
        // only perform the actual linking when successfully connected
        if (state.connected) {
            linkAccountViewModel.linkAccount(FACEBOOK)
        }
    }

    /**
     * Handles the Google connection result in the same way. Only a connected state asks the view
     * model to link Google.
     */
    fun onEventMainThread(state: GoogleUtils.StateChanged) {
        // only perform the actual linking when successfully connected
        if (state.connected) {
            linkAccountViewModel.linkAccount(GOOGLE)
        }
    }
}
