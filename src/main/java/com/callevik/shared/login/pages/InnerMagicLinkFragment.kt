/*
 * Shows a login page that offers to email a sign-in link to an already chosen profile, and lets
 * the user change the email or switch to password login. The profile arrives through an
 * EMAIL_CHANGED LoginEvent: onEventMainThread stores it and calls display, which fills the
 * toolbar, title and labels. Until then every button does nothing. The send button calls the
 * profile service in a coroutine; on success it replaces the screen with an email-sent
 * confirmation, and on a connection failure it shows a toast. Page checks go through the hosting
 * activity's current fragment, cast to PagesContainer.
 */
package com.callevik.shared.login.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginMagicLinkFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class InnerMagicLinkFragment :
    CommonFragment<LoginMagicLinkFragmentBinding>(),
    LoginPage {

    @Inject
    internal lateinit var profileService: ProfileService
    @Inject
    internal lateinit var loginAnalytics: LoginAnalytics

    /**
     * Null until an EMAIL_CHANGED event reaches this page while it is current; the click handlers,
     * display and the send call all return early while it is null.
     */
    private var profile: ExternalProfile? = null


    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * True only when the host container reports MAGIC_LINK as its current page. With no container
     * it is false, so events and back navigation are then ignored.
     */
    override fun isCurrentPage(): Boolean =
        parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.MAGIC_LINK

    /**
     * Resolved from the activity on each access; null if the activity is not a
     * SimpleWrapperActivity or its current fragment is not a PagesContainer.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * Concrete Hilt entry point for the page; screenBuilder opens this subclass tagged with the
     * given analytics category.
     */
    @AndroidEntryPoint(InnerMagicLinkFragment::class)
    open class MagicLinkFragment : Hilt_InnerMagicLinkFragment_MagicLinkFragment() {
        companion object {
            fun screenBuilder(category: AnalyticsCategory): ScreenBuilder {
                return ScreenBuilder(MagicLinkFragment::class.java)
                    .setAnalyticsCategory(category)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginMagicLinkFragmentBinding {
        return LoginMagicLinkFragmentBinding.inflate(inflater, container, false)
            .also {
                // Each listener reads profile at click time rather than at inflation, so a profile
                // that arrives later is picked up.
                it.changeEmail.setOnClickListener { profile?.let { profile ->
                    loginAnalytics.trackMagicLinkEvent(LoginAnalyticsAction.CHANGE_EMAIL_SELECTED, profile.provider.getSerializedName())
                    sendMessage(LoginEvent(LoginEvent.Type.OPEN_EMAIL_VERIFICATION))
                } }
                it.buttonSendMagicLink.setOnClickListener { profile?.let { profile ->
                    loginAnalytics.trackMagicLinkEvent(LoginAnalyticsAction.MAGIC_LINK_SEND, profile.provider.getSerializedName())
                    launchSendMagicLink()
                }
                }
                it.textviewLoginEmailAndPassword.setOnClickListener { profile?.let { profile ->
                    loginAnalytics.trackMagicLinkEvent(LoginAnalyticsAction.SKIP_MAGIC_LINK, profile.provider.getSerializedName())
                    // Passes the email along so the password login page can start with it.
                    sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, profile.email))
                } }
            }
    }

    private fun launchSendMagicLink() = launch {
        // Copied into a local so a later EMAIL_CHANGED event cannot swap the profile while the
        // request is in flight.
        val profile = profile ?: return@launch
        try {
            val call = profileService.sendMagicLink(profile.email!!, profile.provider.getSerializedName()!!)

            // Suspends until the request finishes; only a ConnectionException is handled below.
            call.executeSuspending()
            val type = EmailSentConfirmationFragmentRebrand.Type.TYPE_MAGIC_LINK
            // The sent event is tracked only after the request returns without throwing.
            loginAnalytics.trackMagicLinkEvent(LoginAnalyticsAction.MAGIC_LINK_SENT, profile.provider.getSerializedName())
            EmailSentConfirmationFragmentRebrand.screenBuilder(type, profile.email, profile.provider)
                .replace(requireActivity())
        } catch (e: ConnectionException) {
            this@InnerMagicLinkFragment.showToast(
                R.string.networking_issue_dialog_text,
                LegacyToastManager.ToastMode.ERROR,
                LegacyToastManager.ToastDuration.SHORT
            )
        }
    }

    fun onEventMainThread(event: LoginEvent) {
        when (event.type) {
            LoginEvent.Type.EMAIL_CHANGED -> {
                // Events that arrive while another page is showing are ignored, so only the
                // visible page takes the new profile.
                if (!isCurrentPage()) return
                // A payload that is not an ExternalProfile clears profile, and display then
                // returns early.
                profile = event.data as? ExternalProfile
                display()
            }
            else -> {}
        }
    }

    fun display() {
        // Returns quietly if the view, profile or context is not yet available, for example before
        // the binding is created.
        val binding = this.binding ?: return

        val profile = this.profile ?: return
        val context = this.context
        context ?: return
        val parent = parent

        // The toolbar and title are pushed to the container each time display runs.
        parent?.setLoginToolbar(binding.toolbar)
        parent?.setTitle(context.resources.getString(R.string.enter_password_login_button_text))

        binding.email.text = profile.email
        binding.magicClickLabel.text = requireContext().getString(R.string.label_magic_link, profile.email)
    }

    fun onEventMainThread(event: PageBackNavigation) {
        if (!isCurrentPage()) return
        // Tracked even when no profile has arrived yet.
        loginAnalytics.trackMagicLinkEvent(LoginAnalyticsAction.BACK, profile?.provider.getSerializedName())
        // Back from this page asks for the onboarding page rather than a previous page.
        sendMessage(LoginEvent(LoginEvent.Type.OPEN_ONBOARDING))
    }
}
