/*
 * Shows the magic-link login page inside a login pages container, where a sign-in link can be
 * emailed for a known external profile. The profile arrives only through an EMAIL_CHANGED login
 * event received while this page is current. Until then, the buttons do nothing and display()
 * draws nothing. Each button tap logs an analytics event tagged with the profile's provider, then
 * either posts a LoginEvent to switch pages or calls the profile service. When that service call
 * succeeds, the screen is replaced with an email-sent confirmation. Back navigation arrives as a
 * PageBackNavigation event and sends the user to onboarding.
 */
package com.callevik.shared.login.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.getSerializedName
import com.callevik.components.ui.ToastManager
import com.callevik.network.profile.ProfileService
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginMagicLinkFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragment
import com.callevik.shared.login.SplitLoginFragment
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class MagicLinkFragment : CommonFragment<LoginMagicLinkFragmentBinding>(), LoginPage {

    companion object {
        /**
         * Creates the screen entry for this fragment and sets the given category as its analytics
         * category.
         */
        fun screenBuilder(category: GACategory): ScreenBuilder {
            return ScreenBuilder(MagicLinkFragment::class.java)
                .setGaCategory(category)
        }
    }

    @Inject
    internal lateinit var profileService: ProfileService

    /**
     * Set only by an EMAIL_CHANGED event and null until then, so every click handler and display()
     * return early without it.
     */
    private var profile: ExternalProfile? = null

    val wrapperActivity: SimpleWrapperActivity?
        get() = getActivity() as? SimpleWrapperActivity

    /**
     * Non-null only when the wrapper activity's current fragment is a PagesContainer; otherwise
     * the toolbar and title updates in display() are skipped.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * Event handlers check this so that events delivered to every page act only on the page
     * currently shown.
     */
    override val isCurrentPage: Boolean
        get() = parent?.currentPage == SplitLoginFragment.Page.MAGIC_LINK

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginMagicLinkFragmentBinding {
        val binding = LoginMagicLinkFragmentBinding.inflate(inflater, container, false)
        binding.changeEmail.setOnClickListener {
            val profile = profile ?: return@setOnClickListener
            Analytics.logGAEvent(
                context,
                GACategory.MAGIC_LINK,
                GAAction.CHANGE_EMAIL_SELECTED,
                getSerializedName(profile.provider)
            )
            sendMessage(LoginEvent(LoginEvent.Type.OPEN_EMAIL_VERIFICATION))
        }

        binding.buttonSendMagicLink.setOnClickListener {
            val profile = profile ?: return@setOnClickListener

            Analytics.logGAEvent(
                context,
                GACategory.MAGIC_LINK,
                GAAction.MAGIC_LINK_SEND,
                getSerializedName(profile.provider)
            )
            launchSendMagicLink()
        }

        binding.textviewLoginEmailAndPassword.setOnClickListener {
            val profile = profile ?: return@setOnClickListener

            Analytics.logGAEvent(
                context,
                GACategory.MAGIC_LINK,
                GAAction.SKIP_MAGIC_LINK,
                getSerializedName(profile.provider)
            )

            // Passes the profile email as the event data along with the page switch.
            sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, profile.email))
        }
        return binding
    }

    private fun launchSendMagicLink() = launch {
        try {
            val profile = profile ?: return@launch
            // Suspends until the request finishes; the analytics logging and navigation below run
            // only if it returns without throwing.
            profileService.sendMagicLink(profile.email!!, getSerializedName(profile.provider)!!).executeSuspending()
            val type = EmailSentConfirmationFragment.Type.TYPE_MAGIC_LINK

            Analytics.logGAEvent(
                context,
                GACategory.MAGIC_LINK,
                GAAction.MAGIC_LINK_SENT,
                getSerializedName(profile.provider)
            )

            EmailSentConfirmationFragment.screenBuilder(type, profile.email, profile.provider).replace(activity)
        } catch (ex: ConnectionException) {
            showToast(
                R.string.networking_issue_dialog_text,
                ToastManager.ToastMode.ERROR,
                ToastManager.ToastDuration.SHORT
            )
        }
    }

    fun onEventMainThread(event: LoginEvent) {
        if (!isCurrentPage) return
        when (event.type) {
            LoginEvent.Type.EMAIL_CHANGED -> {
                // A payload that is not an ExternalProfile sets profile to null, after which
                // display() returns without touching the views.
                profile = event.data as? ExternalProfile
                display()
            }
            else -> {}
        }
    }

    fun display() {
        // Returns without changes while the view binding is unavailable, no profile is set, or the
        // fragment has no context.
        val binding = binding ?: return
        val profile = profile ?: return

        val context = context ?: return
        parent?.loginToolbar = binding.toolbar
        parent?.title = context.resources.getString(R.string.enter_password_login_button_text)
        binding.email.text = profile.email
        // The label's format string receives the profile email as its argument.
        binding.magicClickLabel.text = requireContext().getString(R.string.label_magic_link, profile.email)
    }

    /**
     * Acts only when this is the current page; the provider passed to analytics may be null
     * because profile can still be unset.
     */
    fun onEventMainThread(event: PageBackNavigation) {
        if (isCurrentPage) {
            Analytics.logGAEvent(
                context,
                GACategory.MAGIC_LINK,
                GAAction.BACK,
                getSerializedName(profile?.provider)
            )
            sendMessage(LoginEvent(LoginEvent.Type.OPEN_ONBOARDING))
        }
    }
}
