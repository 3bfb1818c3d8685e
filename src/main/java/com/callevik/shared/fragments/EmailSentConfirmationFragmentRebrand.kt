/*
 * Shows the "check your email" screen for password resets, account activation, magic links and
 * passwordless sign-in, and lets the user resend the email or open a mail app. Its arguments
 * arrive through fields marked @InstanceState, whose keys match the extras that the companion
 * screenBuilder functions put. createBinding calls setupFragment, which sets the labels and
 * buttons for the current type and may send the first email. A send or resend goes through
 * sendPasswordReset, a coroutine that calls callEndpointByType. Passwordless types instead go
 * through the activity-scoped SharedLoginViewModel, and the result returns through
 * passwordlessEmailEvent to onPasswordlessEmail.
 */
package com.callevik.shared.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode
import com.callevik.shared.R
import com.callevik.shared.databinding.EmailSentConfirmationFragmentRebrandBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand.Type.PASSWORDLESS_HARD
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand.Type.PASSWORDLESS_SOFT
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand.Type.TYPE_ACTIVATE
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand.Type.TYPE_MAGIC_LINK
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand.Type.TYPE_RESET
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.rebranding.analytics.EmailSentConfirmationRebrandInfo
import com.callevik.shared.login.rebranding.analytics.EmailSentConfirmationRebrandTrace
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.showToast
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Email sent confirmation for account verification and password resets.
 */
@AndroidEntryPoint(CommonFragment::class)
class EmailSentConfirmationFragmentRebrand :
    Hilt_EmailSentConfirmationFragmentRebrand<EmailSentConfirmationFragmentRebrandBinding>() {

    /**
     * Records change-email, magic-link resend and passwordless resend events.
     */
    @Inject lateinit var loginAnalytics: LoginAnalytics

    /**
     * Every label, endpoint, screen name and menu branch depends on this value; the send paths do
     * nothing while it is null.
     */
    @InstanceState(value = "type", required = true) private var type: Type? = null

    /**
     * Only the first screenBuilder puts this key, from shouldSendEmail, so a magic-link screen
     * built with a provider keeps the default false.
     */
    @InstanceState(value = "sentEmailAction", required = false)
    private var sentEmailAction = false

    /**
     * Put into the subtitle text, used as the send target and attached to the rate-limit event;
     * sending stops early while it is null.
     */
    @InstanceState(value = "email", required = false)
    var email: String? = null
        private set

    /**
     * Only the provider builder sets this; it picks the linking reset endpoint, and magic-link
     * sends need it.
     */
    @InstanceState(value = "socialProvider", required = false)
    var provider: ExternalIdentity.Provider? = null
        private set

    @Inject lateinit var develytics: Develytics

    /**
     * Scoped to the activity, so its passwordless events can come from requests made on other
     * screens.
     */
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EmailSentConfirmationFragmentRebrandBinding {
        // attachToParent is false because the fragment attaches the view it gets back from
        // createBinding.
        return EmailSentConfirmationFragmentRebrandBinding.inflate(inflater, container, false).also {
            setToolbar(it.toolbar)
            // Listeners, labels and any automatic first send are all set up here, before
            // onViewCreated runs.
            setupFragment(it)
        }
    }

    // region Fragment lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This trace is stopped in onResume, and the view started on the next line is stopped in
        // onDestroyView.
        develytics.startTrace(EmailSentConfirmationRebrandTrace.content)
        develytics.startView(EmailSentConfirmationRebrandInfo.info)

        // resumed wraps the callback, so passwordless results are handled only when the
        // fragment is resumed. The view model is scoped to the activity and can deliver results
        // from requests made by other screens.
        sharedLoginViewModel.passwordlessEmailEvent.observe(viewLifecycleOwner, resumed {
            onPasswordlessEmail(it)
        })
    }

    private fun setupFragment(binding: EmailSentConfirmationFragmentRebrandBinding) {
        // The resend tap is ignored while type is missing; resend = true lets reset and magic-link
        // sends show the success toast.
        binding.resendEmailVerification.setOnClickListener {
            val verificationType = type ?: return@setOnClickListener
            sendPasswordReset(verificationType, resend = true)
        }

        setLabels(binding)

        binding.openEmailButton.setOnClickListener {
            openEmailApp()
        }

        // With no type there is nothing to send, so the setup ends here.
        val verificationType = type ?: return
        // This runs on every binding creation, so sentEmailAction is cleared once the email is
        // sent and recreating the view does not send it again.
        if (sentEmailAction) {
            sentEmailAction = false
            // The automatic first send also passes resend = true, so reset and magic-link flows
            // show the "email sent" toast right away as well.
            sendPasswordReset(verificationType, resend = true)
        }
    }

    private fun setLabels(binding: EmailSentConfirmationFragmentRebrandBinding) {
        // Only activation and the two passwordless types have organizer-specific title and
        // subtitle strings.
        val isOrganizer = getApplicationType(requireActivity()) == ApplicationType.ORGANIZER

        when (type) {
            // The arguments are, in order: toolbar title, image, title, subtitle and resend-button
            // label.
            TYPE_RESET -> setLabelsValue(
                binding,
                R.string.password_reset,
                R.drawable.communication_mail,
                R.string.email_sent_confirmation_reset_password_title,
                R.string.email_sent_confirmation_reset_password_subtitle_rebrand,
                R.string.email_sent_resend_verification_email
            )
            TYPE_ACTIVATE -> setLabelsValue(
                binding,
                R.string.email_sent_confirmation_finish_account,
                R.drawable.communication_mail,
                if (isOrganizer) R.string.organizer_app_email_sent_activate_account_title else
                    R.string.email_sent_confirmation_never_lose_tickets,
                if (isOrganizer) R.string.organizer_app_email_sent_verification_account_description else
                    R.string.email_sent_confirmation_login_link_rebrand,
                R.string.email_sent_resend_verification_email
            )
            TYPE_MAGIC_LINK -> setLabelsValue(
                binding,
                R.string.email_sent_confirmation_finish_account,
                R.drawable.ic_mail_chunky_48dp,
                R.string.email_sent_confirmation_never_lose_tickets,
                R.string.email_sent_confirmation_add_password,
                R.string.email_sent_resend_verification_email
            )
            PASSWORDLESS_SOFT -> setLabelsValue(
                binding,
                R.string.passworldess_find_tickets,
                R.drawable.communication_mail,
                if (isOrganizer) R.string.organizer_app_email_sent_passwordless_soft_account_title else
                    R.string.email_sent_confirmation_never_lose_tickets,
                if (isOrganizer) R.string.organizer_app_email_sent_verification_account_description else
                    R.string.email_sent_confirmation_login_link_rebrand,
                R.string.email_sent_resend_link
            )
            // Compared with PASSWORDLESS_SOFT, this type differs only in its toolbar title and its
            // non-organizer subtitle.
            PASSWORDLESS_HARD -> setLabelsValue(
                binding,
                R.string.login_login_title,
                R.drawable.communication_mail,
                if (isOrganizer) R.string.organizer_app_email_sent_passwordless_soft_account_title else
                    R.string.email_sent_confirmation_never_lose_tickets,
                if (isOrganizer) R.string.organizer_app_email_sent_verification_account_description else
                    R.string.email_sent_confirmation_login_link_passwordless_rebrand,
                R.string.email_sent_resend_link
            )
            else -> throw AssertionError("unknown type ${type!!}")
        }
    }

    /**
     * Reset and magic-link requests wait for the network call and then reach the shared ending
     * that hides the loading state and shows the toast. Passwordless types return early, because
     * their result comes through the view model event. TYPE_ACTIVATE reaches the else branch and
     * sends nothing. A ConnectionException from executeSuspending propagates to sendPasswordReset.
     */
    @Throws(ConnectionException::class)
    private suspend fun callEndpointByType(
        type: Type,
        provider: ExternalIdentity.Provider?,
        email: String,
        resend: Boolean
    ) {
        when (type) {
            TYPE_RESET -> {
                showLoading(true)
                // When a social provider is set, the reset request goes to the linking variant,
                // which also receives that provider.
                if (provider != null) {
                    CallevikComponent.component.profileService.startPasswordResetLinking(email, provider)
                        .executeSuspending()
                } else {
                    CallevikComponent.component.profileService.startPasswordReset(email).executeSuspending()
                }
            }
            TYPE_MAGIC_LINK -> {
                // Without a provider the method returns before showLoading or the toast, so
                // nothing happens and nothing is shown.
                provider?.let {
                    showLoading(true)
                    // The endpoint gets the provider's Gson serialized name, not the enum
                    // constant.
                    CallevikComponent.component.profileService.sendMagicLink(email, it.getSerializedName()!!)
                        .executeSuspending()
                    loginAnalytics.trackMagicLinkEvent(LoginAnalyticsAction.RESEND_MAGIC_LINK, provider.getSerializedName())
                } ?: return // No provider to send the link for.
            }
            PASSWORDLESS_SOFT,
            PASSWORDLESS_HARD -> {
                loginAnalytics.trackPasswordlessLinkEvent(LoginAnalyticsAction.PASSWORDLESS_EMAIL_RESEND)
                // Success and error feedback for this request comes from onPasswordlessEmail, not
                // from the ending below.
                sharedLoginViewModel.sendPasswordlessEmail(email)
                return
            }
            else -> return
        }
        // Only the reset and magic-link branches reach this point.
        showLoading(false)
        if (resend) {
            showToast(R.string.reset_password_snackbar_email_sent, LegacyToastManager.ToastMode.SUCCESS)
        }
    }

    /**
     * Sets the labels for the views of this screen.
     */
    private fun setLabelsValue(
        binding: EmailSentConfirmationFragmentRebrandBinding,
        toolbarTitle: Int,
        image: Int,
        title: Int,
        subtitle: Int,
        resendEmailVerification: Int
    ) {
        // Fragment.getString needs an attached context, so a detached fragment returns here
        // without touching the views.
        if (context == null) return

        with(binding) {
            this.image.setImageResource(image)
            this.title.text = getString(title)
            // The subtitle string is used as a format pattern with email as its argument; a null
            // email is printed as "null".
            this.subtitle.text = getString(subtitle).format(email)
            this.resendEmailVerification.text = getString(resendEmailVerification)
            // The handler first goes back from this screen and then posts an event:
            // OPEN_PASSWORDLESS for passwordless types, OPEN_EMAIL_VERIFICATION for all other
            // types.
            changeEmail.setOnClickListener {
                loginAnalytics.trackEmailSentEvent(LoginAnalyticsAction.CHANGE_EMAIL_SELECTED)
                onBackPressed()
                when (type) {
                    PASSWORDLESS_SOFT, PASSWORDLESS_HARD ->
                        EventBusHelper.getEventBus().post(LoginEvent(LoginEvent.Type.OPEN_PASSWORDLESS))
                    else -> EventBusHelper.getEventBus().post(LoginEvent(LoginEvent.Type.OPEN_EMAIL_VERIFICATION))
                }
            }
        }
    }

    /**
     * Posts a reset email to the server.
     */
    private fun sendPasswordReset(type: Type, resend: Boolean) = launch {
        try {
            callEndpointByType(type, provider, email ?: return@launch, resend)
        } catch (e: ConnectionException) {
            showLoading(false)
            showToast(
                R.string.networking_issue_dialog_text,
                LegacyToastManager.ToastMode.ERROR
            )
        }
    }

    /**
     * Loading state hook; no loading indicator is currently shown.
     *
     * @param isLoading
     *         represents that loading state
     */
    private fun showLoading(isLoading: Boolean) = with(binding) {
    }

    /**
     * Opens up user's default email app to the inbox.
     */
    private fun openEmailApp() {
        try {
            // ACTION_MAIN with CATEGORY_APP_EMAIL starts the main entry point of an email app, not
            // a new message.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            startActivity(intent)
        } catch (exception: Exception) {
            ELog.e("Error opening email app", exception)
        }
    }

    /**
     * Handle the result of a email submission for passwordless login.
     *
     * @param status State of the asynchronous network call.
     */
    private fun onPasswordlessEmail(status: ResourceState<String>) {
        // Ignores events that arrive while the fragment is detached, because the messages below
        // need a context.
        val context = context ?: return
        when (status) {
            is ResourceState.Running -> showLoading(true)
            is ResourceState.Success -> {
                showLoading(false)
                // The success value is formatted into the message; PASSWORDLESS_SOFT gets its own
                // text, and every other type gets the hard-account message.
                val message = if (type == PASSWORDLESS_SOFT) {
                    context.getString(R.string.passwordless_email_sent_message).format(status.value)
                } else {
                    context.getString(R.string.passwordless_email_sent_hard_account_message).format(status.value)
                }
                showToast(message, LegacyToastManager.ToastMode.SUCCESS)
            }
            is ResourceState.Error -> {
                showLoading(false)
                // A rate-limit error logs a Develytics sign-in failure and posts
                // HIT_RATE_LIMIT_REACH with the email instead of showing a toast; any other error
                // shows the generic network toast.
                when (status.error.errorCode) {
                    ErrorCode.HIT_RATE_LIMIT -> {
                        develytics.logAction(
                            DevelopmentAction(
                                LoginAnalyticsDatadogAction.SIGNIN.value,
                                LoginAnalyticsDatadogAction.SIGNIN_FAILURE_RATE_LIMIT_HIT.value
                            )
                        )
                        EventBusHelper.getEventBus().post(LoginEvent(LoginEvent.Type.HIT_RATE_LIMIT_REACH, email))
                    }
                    else -> showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including after the user returns from the mail app, so the screen
        // is logged again each time.
        when (type) {
            TYPE_ACTIVATE -> logAnalyticsScreen("VerifySoftAcct")
            PASSWORDLESS_SOFT, PASSWORDLESS_HARD -> logAnalyticsScreen("PasswordlessConfirmation")
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()

        // Stops the trace started in onViewCreated, so it measures the time until the screen first
        // resumes.
        develytics.stopTrace(EmailSentConfirmationRebrandTrace.content.key)
    }

    // region For Options Menu
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The cancel menu is inflated before super, and the icon opacity is applied after both, so
        // the icons added here are also dimmed.
        inflater.inflate(R.menu.cancel_menu_chunky, menu)
        super.onCreateOptionsMenu(menu, inflater)
        menu.setMenuIconOpacity(toolbarContext)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cancel -> {
                // Only the magic-link flow logs a back event, tagged with the provider's
                // serialized name; every type then goes back.
                if (type == TYPE_MAGIC_LINK) {
                    Analytics.logAnalyticsEvent(
                        context,
                        AnalyticsCategory.MAGIC_LINK_SENT,
                        AnalyticsAction.BACK,
                        provider.getSerializedName()
                    )
                }
                goBack()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the cancel item as handled.
        return true
    }

    override fun onDestroyView() {
        // Pairs with startView in onViewCreated; it runs before super tears the view down.
        develytics.stopView(EmailSentConfirmationRebrandInfo.info)
        super.onDestroyView()
    }
    // endregion

    // endregion

    /**
     * Kinds of email confirmed by [EmailSentConfirmationFragmentRebrand]
     */
    enum class Type {
        /**
         * The SerializedName values give each type its string form when Gson serializes or
         * deserializes it.
         */
        @SerializedName("reset") TYPE_RESET,
        @SerializedName("activate") TYPE_ACTIVATE,
        @SerializedName("magic_link") TYPE_MAGIC_LINK,
        @SerializedName("passwordless_soft") PASSWORDLESS_SOFT,
        @SerializedName("passwordless_hard") PASSWORDLESS_HARD
    }

    /**
     * The first builder covers flows whose email this screen may send itself, through
     * shouldSendEmail. The second builder adds the social provider and never sets sentEmailAction,
     * so that screen sends only when the user taps resend. Both builders set the same analytics
     * category.
     */
    companion object {
        /**
         * Provides [EmailSentConfirmationFragmentRebrand] screen builder with all data
         * necessary.
         */
        fun screenBuilder(
            type: Type,
            email: String? = null,
            shouldSendEmail: Boolean = false
        ) = ScreenBuilder(EmailSentConfirmationFragmentRebrand::class.java)
            .setAnalyticsCategory(AnalyticsCategory.EMAIL_SENT_CONFIRMATION)
            .putExtra("type", type)
            .putExtra("email", email)
            .putExtra("sentEmailAction", shouldSendEmail)

        /**
         * Builder for [EmailSentConfirmationFragmentRebrand] with [provider] for identity
         * verification via magic link.
         */
        fun screenBuilder(type: Type, email: String?, provider: ExternalIdentity.Provider) =
            ScreenBuilder(EmailSentConfirmationFragmentRebrand::class.java)
                .setAnalyticsCategory(AnalyticsCategory.EMAIL_SENT_CONFIRMATION)
                .putExtra("type", type)
                .putExtra("email", email)
                .putExtra("socialProvider", provider)
    }
}
