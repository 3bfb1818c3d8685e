/*
 * Runs the passwordless step of split login. The user submits an email from a Compose header, the
 * page looks it up, and when an account exists it asks the shared view model to send a
 * passwordless email. Results come back as LiveData events observed through the resumed wrapper.
 * Each outcome becomes an error toast, a persistent no-account toast, or a LoginEvent sent on to
 * the rest of the flow. The email lives in the fragment-scoped lookup view model, while send
 * results and saved credentials go through the activity-scoped shared view model, and event-bus
 * handlers act only when the parent container reports this page as current.
 */
package com.callevik.shared.login.rebranding.pages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.network.profile.LookupResponse
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginPasswordlessFragmentRebrandBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.rebranding.analytics.LoginPasswordlessInfo
import com.callevik.shared.login.rebranding.analytics.LoginPasswordlessTrace
import com.callevik.shared.login.rebranding.views.SplitLoginPasswordlessScreenRebrand
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.viewModel.LookupViewModel
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Continuation of the login flow which sends the user a passwordless email */
internal abstract class InnerSplitLoginPasswordlessFragmentRebrand :
    CommonFragment<LoginPasswordlessFragmentRebrandBinding>(),
        LoginPage {

    /**
     * Injected through the AndroidEntryPoint subclass declared at the bottom of this class, since
     * the abstract class itself cannot be instantiated.
     */
    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    /**
     * Fragment-scoped, so the typed email and the lookup status belong to this page alone, unlike
     * sharedLoginViewModel.
     */
    private val lookupViewModel: LookupViewModel by viewModels()

    /**
     * Activity-scoped, so the passwordless send result and found saved credentials are shared with
     * the other login pages of the same activity.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Null when the host is not a SimpleWrapperActivity or its current fragment is not a
     * PagesContainer. In that case toolbar and navigation calls are skipped, and isCurrentPage
     * compares null with PASSWORDLESS and returns false.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    override fun isCurrentPage(): Boolean =
        parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.PASSWORDLESS

    /**
     * Inflates without attaching to the container, opens the view span that onDestroyView closes,
     * and hands the toolbar to the page container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginPasswordlessFragmentRebrandBinding {
        val binding = LoginPasswordlessFragmentRebrandBinding
            .inflate(inflater, container, false)

        develytics.startView(LoginPasswordlessInfo.info)

        parent?.setLoginToolbar(binding.toolbar)
        return binding
    }

    override fun initCompose(binding: LoginPasswordlessFragmentRebrandBinding?) {
        binding?.headerCompose?.let {
            // Disposing when the view tree's lifecycle is destroyed ties the composition to the
            // fragment's view rather than to the fragment, which can outlive several views.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                MarmaladeTheme {
                    // The screen starts with the stored email, or an empty field when none is
                    // stored. Its callback stores the submitted email before starting the lookup.
                    SplitLoginPasswordlessScreenRebrand(lookupViewModel.email ?: "") { email ->
                        onEmailChanged(email)
                        onSendClicked()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This trace starts before the base setup and stops in onResume, so it covers the time
        // from view creation until the page is resumed.
        develytics.startTrace(LoginPasswordlessTrace.content)
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicate observers.
        lookupViewModel
            .emailVerificationEvent
            .observe(
                viewLifecycleOwner,
                resumed { state ->
                    onLookupState(state)
                }
            )

        sharedLoginViewModel.passwordlessEmailEvent
            .observe(
                viewLifecycleOwner,
                resumed { state ->
                    onPasswordlessEmailState(state)
                }
            )

        sharedLoginViewModel.smartlockCredentialsFound
            .observe(
                viewLifecycleOwner,
                resumed { state ->
                    if (state is Result.Ok) {
                        // Only successful results whose credentials are non-null go on. Errors and
                        // empty results are ignored here.
                        state.value
                            ?.takeIf { it.credentials != null }
                            ?.let(::onSmartLockCredentials)
                    }
                }
            )
    }

    private fun onEmailChanged(email: String) {
        lookupViewModel.email = email
    }

    override fun onResume() {
        super.onResume()

        // Returns early when there is no view. Otherwise it sets the toolbar again, so this page's
        // toolbar is in place whenever the page is resumed in the shared container.
        val binding = binding ?: return
        parent?.setLoginToolbar(binding.toolbar)

        develytics.stopTrace(LoginPasswordlessTrace.content.key)
    }

    /**
     * Loading and any other states are ignored. Success passes the account status on, and errors
     * show the network toast.
     */
    private fun onLookupState(state: ResourceState<out LookupResponse.Status?>) {
        when (state) {
            is ResourceState.Success -> onLookupSuccess(state.value)
            is ResourceState.Error ->
                showNetworkError((state as ResourceState.Error).error)

            else -> Unit
        }
    }

    private fun showNetworkError(e: ConnectionException?) {
        // Only a rate-limit error also logs a development action and a tracked network error.
        // Every error, including a null one, records the failed-email event and shows the generic
        // networking toast.
        if (e != null && e.errorCode == ConnectionException.ErrorCode.HIT_RATE_LIMIT) {
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNIN.value,
                    LoginAnalyticsDatadogAction.SIGNIN_FAILURE_RATE_LIMIT_HIT.value
                )
            )

            val networkError = Error.Network(
                LoginAnalyticsDatadogAction.SIGNIN_FAILURE_RATE_LIMIT_HIT.value,
                Feature.LoginSignup,
                e.message.toString()
            )
            develytics.trackError(networkError)
        }

        loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_EMAIL_FAILED)
        showToast(
            R.string.networking_issue_dialog_text,
            LegacyToastManager.ToastMode.ERROR,
        )
    }

    private fun onLookupSuccess(state: LookupResponse.Status?) {
        // Nothing happens without a stored email. DOES_NOT_EXIST shows the create-account toast,
        // and any other status, including null, sends the passwordless email with
        // INITIAL_REFERRER.
        val email = lookupViewModel.email ?: return

        when (state) {
            LookupResponse.Status.DOES_NOT_EXIST -> {
                showAccountNotExistsToast()
                loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_EMAIL_DOES_NOT_EXIST)
            }
            else ->
                startPasswordlessFlow(email, INITIAL_REFERRER)
        }
    }

    /**
     * Shows a persistent informational toast. Its call to action opens a fixed web address with
     * ACTION_VIEW, and a failed launch, such as when no app can handle the intent, is only logged.
     */
    private fun showAccountNotExistsToast() {
        LegacyToastManager.Companion
            .createToast(
                requireActivity(),
                SpannableString(
                    requireActivity().resources.getString(
                        R.string.passwordless_create_account_message_rebranded
                    )
                ),
                LegacyToastManager.ToastMode.INFO
            )
            .duration(LegacyToastManager.ToastDuration.PERSISTENT)
            .animation(LegacyToastManager.ToastAnimation.DROP)
            .callToAction(
                requireActivity().resources.getString(R.string.click_here_account_message_rebranded),
                Gravity.START
            ) {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://www.tickets.example/find-tickets/"))
                try {
                    activity?.startActivity(intent)
                } catch (e: Exception) {
                    ELog.e("Error opening link)", e)
                }
            }
    }

    private fun onSmartLockCredentials(smartlockCredentials: SmartlockCredentials) {
        val credentials = smartlockCredentials.credentials

        // The caller already filtered out null credentials, but the property is read again here,
        // so it is checked again before use.
        if (credentials == null) {
            ELog.e("Got null credentials", Throwable())
            return
        }

        // With no password, the entry is treated as email-only. It becomes the current email and
        // the passwordless email is sent directly, skipping the lookup and its DOES_NOT_EXIST
        // check.
        if (credentials.password.isNullOrEmpty()) {
            // email found

            onEmailChanged(credentials.id)
            sharedLoginViewModel.sendPasswordlessEmail(credentials.id)
        } else {
            // email and password found

            sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, credentials.id))
            // Sent after OPEN_LOGIN, so the login flow first receives the id and then the full
            // credentials.
            sendMessage(
                LoginEvent(
                    LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND_PASSWORDLESS,
                    smartlockCredentials
                )
            )
        }
    }

    private fun onSendClicked() {
        // The result arrives later through emailVerificationEvent, which is observed in
        // onViewCreated.
        lookupViewModel.lookupEmail()
    }

    private fun startPasswordlessFlow(email: String, referrer: String?) {
        sharedLoginViewModel.sendPasswordlessEmail(email, referrer)
    }

    /**
     * Success passes its value on as the email for the next page. Errors reuse the same
     * network-error handling as the lookup.
     */
    private fun onPasswordlessEmailState(state: ResourceState<String?>) {
        when (state) {
            is ResourceState.Success ->
                onPasswordlessEmailSuccess((state as ResourceState.Success<String>).value)

            is ResourceState.Error ->
                showNetworkError((state as ResourceState.Error).error)

            else -> Unit
        }
    }

    private fun onPasswordlessEmailSuccess(email: String) {
        // The status from the earlier lookup picks the flow. SOFT gets its own analytics label and
        // event type, and every other status, including null, goes to the hard flow.
        if (lookupViewModel.accountStatus == LookupResponse.Status.SOFT) {
            loginAnalytics.trackEvent(
                LoginAnalyticsAction.PASSWORDLESS_EMAIL_SENT,
                "SoftAccount"
            )
            sendMessage(
                LoginEvent(LoginEvent.Type.START_EMAIL_PASSWORDLESS_SOFT, email)
            )
        } else {
            lookupViewModel.accountStatus?.let { trackHardOrSocialAccount(it) }
            sendMessage(
                LoginEvent(LoginEvent.Type.START_EMAIL_PASSWORDLESS_HARD, email)
            )
        }
    }

    /**
     * Resends the passwordless email for the stored email after a failed password login, without
     * the referrer that startPasswordlessFlow adds.
     */
    private fun onLoginPasswordFailed() {
        val email = lookupViewModel.email ?: return
        sharedLoginViewModel.sendPasswordlessEmail(email)
    }

    /**
     * Maps a status to its analytics label, and other statuses record nothing. For example,
     * GOOGLE_USER records PASSWORDLESS_EMAIL_SENT with the label Google.
     */
    private fun trackHardOrSocialAccount(status: LookupResponse.Status) {
        when (status) {
            LookupResponse.Status.EXISTS ->
                loginAnalytics.trackEvent(
                    LoginAnalyticsAction.PASSWORDLESS_EMAIL_SENT,
                    "HardAccount"
                )

            LookupResponse.Status.FACEBOOK_USER ->
                loginAnalytics.trackEvent(
                    LoginAnalyticsAction.PASSWORDLESS_EMAIL_SENT,
                    "Facebook"
                )

            LookupResponse.Status.GOOGLE_USER ->
                loginAnalytics.trackEvent(
                    LoginAnalyticsAction.PASSWORDLESS_EMAIL_SENT,
                    "Google"
                )

            else -> Unit
        }
    }

    /**
     * Clears the entered email and navigates back when this page is the current one
     *
     * @param ignored Back navigation event
     */
    fun onEventMainThread(ignored: PageBackNavigation) {
        // Without this guard, the page would clear its email and navigate back even while another
        // page is showing.
        if (!isCurrentPage()) return

        lookupViewModel.email = null

        parent?.navigateBack()
    }

    /**
     * Acts only while this page is current. A failed password login resends the passwordless
     * email, and EMAIL_CHANGED stores the event data, which must be a String or the cast throws.
     */
    fun onEventMainThread(event: LoginEvent) {
        if (!isCurrentPage()) return

        when (event.type) {
            LoginEvent.Type.LOGIN_PASSWORD_FAIL -> onLoginPasswordFailed()
            LoginEvent.Type.EMAIL_CHANGED -> onEmailChanged(event.data as String)
            else -> Unit
        }
    }

    override fun onDestroyView() {
        // Closes the view span opened in createBinding before the base class tears down the view.
        develytics.stopView(LoginPasswordlessInfo.info)

        super.onDestroyView()
    }

    /**
     * This is the concrete fragment. Its generated Hilt base class performs field injection for
     * the abstract outer class.
     */
    @AndroidEntryPoint(InnerSplitLoginPasswordlessFragmentRebrand::class)
    internal class SplitLoginPasswordlessFragmentRebrand :
        Hilt_InnerSplitLoginPasswordlessFragmentRebrand_SplitLoginPasswordlessFragmentRebrand() {
        companion object {
            /**
             * Returns a ScreenBuilder for this fragment class with the given analytics category
             * attached.
             */
            fun screenBuilder(analyticsCategory: AnalyticsCategory) =
                ScreenBuilder(SplitLoginPasswordlessFragmentRebrand::class.java)
                    .setAnalyticsCategory(analyticsCategory)
        }
    }

    companion object {
        // Referrer sent along with the passwordless email
        private const val INITIAL_REFERRER = "/mytickets"
    }
}
