/*
 * Runs the e-mail step of the split login flow. A Compose screen collects an address, the
 * fragment-scoped lookup view model validates it and looks it up, and the returned account status
 * becomes analytics plus a LoginEvent sent through sendMessage (open login, open sign-up, start
 * activation) or an error toast. Two streams from the activity-scoped shared login view model also
 * feed in: smart lock credentials, which go straight to login or are looked up like a typed
 * address, and activation results after a passwordless mail is requested. Page events such as
 * EMAIL_CHANGED and back navigation are acted on only while the container reports this page as
 * current.
 */
package com.callevik.shared.login.rebranding.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.network.profile.LookupResponse
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginEmailVerificationFragmentRebrandBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.rebranding.analytics.EmailVerificationInfo
import com.callevik.shared.login.rebranding.analytics.EmailVerificationTrace
import com.callevik.shared.login.rebranding.views.SplitEmailVerificationScreenRebrand
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.viewModel.LookupViewModel
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import com.google.android.gms.auth.api.credentials.Credential
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Holds all the behaviour; the nested SplitEmailVerificationFragmentRebrand is the concrete class
 * that Hilt injects and ScreenBuilder creates.
 */
abstract class InnerSplitEmailVerificationFragmentRebrand :
    CommonFragment<LoginEmailVerificationFragmentRebrandBinding>(), LoginPage {
    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    @Inject
    lateinit var develytics: Develytics

    /**
     * Activity scope lets this page share smart lock and activation results with the other login
     * pages, while lookupViewModel belongs to this fragment alone, so the entered address and
     * lookup state live per fragment.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()
    internal val lookupViewModel: LookupViewModel by viewModels()

    override fun sendMessage(event: LoginEvent) = super.sendMessage(event)

    /**
     * Computed once. If context is null on first access, the comparison is null == ORGANIZER,
     * which is false, and that false is kept.
     */
    val isOrganizer by lazy { context?.let { getApplicationType(it) } == ApplicationType.ORGANIZER }

    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Null when the activity is not a SimpleWrapperActivity or its current fragment is not a
     * PagesContainer; isCurrentPage then returns false, so the page-event handlers do nothing.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    override fun isCurrentPage() =
        parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.EMAIL_VERIFICATION

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginEmailVerificationFragmentRebrandBinding =
        LoginEmailVerificationFragmentRebrandBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with stopView in onDestroyView, so each view instance gets one timed span.
        develytics.startView(viewInfo = EmailVerificationInfo.info)
        // Added once per view; resumed wraps the callback so activation results reach
        // onEmailActivation through that wrapper rather than directly from the LiveData.
        sharedLoginViewModel.emailActivationEvent.observe(viewLifecycleOwner, resumed { state ->
            onEmailActivation(state)
        })
        sharedLoginViewModel.smartlockCredentialsFound.observe(viewLifecycleOwner, resumed { state ->
            when {
                // An Ok holding null and an Error holding null both match no branch and are
                // dropped.
                state is Result.Ok && state.value != null -> onSmartlockCredentials(state.value)
                (state as? Result.Error)?.error != null -> (state as Result.Error).error.let {
                    ELog.e("Error  retrieving credentials $it", Throwable(it))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        develytics.startTrace(trace = EmailVerificationTrace.content)
    }

    override fun initCompose(binding: LoginEmailVerificationFragmentRebrandBinding?) {
        binding?.headerCompose?.apply {
            // Ties the composition to the view tree lifecycle, so it is disposed with the
            // fragment's view rather than kept while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MarmaladeTheme {
                    val email = lookupViewModel.email
                    // A null address is shown as an empty field. Continuing stores the typed text
                    // in the view model first, because onEmailEntered reads it from there.
                    SplitEmailVerificationScreenRebrand(
                        emailFilled = email ?: "",
                        continueProcess = { onEmailChanged(it); onEmailEntered() },
                        isTicketVisible = !isOrganizer,
                    )

                    // The Unit key makes this run once when the screen enters composition, ending
                    // the trace started in onCreate at the first displayed frame.
                    LaunchedEffect(Unit) {
                        develytics.stopTrace(EmailVerificationTrace.content.key)
                    }
                }
            }
        }
    }

    fun onEmailChanged(email: String) {
        lookupViewModel.email = email
    }

    /**
     * Continue on the e-mail step: an address that passes validation is looked up.
     */
    private fun onEmailEntered() {
        // hasErrors gates the network call, so an address that fails validation never reaches
        // lookupEmail.
        lookupViewModel.validate()
        if (!lookupViewModel.hasErrors) {
            lookupViewModel.lookupEmail()
        }
    }

    override fun onResume() {
        super.onResume()
        // With no binding the toolbar and the verification observer are both skipped until a later
        // resume finds one.
        val binding = this.binding ?: return
        parent?.setLoginToolbar(binding.toolbar)
        // Observed with the fragment itself as owner while the others use viewLifecycleOwner; the
        // observer is tied to the fragment lifecycle, not the view's, and it is registered only
        // once, on the first resume.
        if (!lookupViewModel.emailVerificationEvent.hasObservers()) {
            lookupViewModel.emailVerificationEvent.observe(this) {
                onEmailVerification(it)
            }
        }
    }

    fun onEmailVerification(event: ResourceState<LookupResponse.Status>) {
        when (event) {
            is ResourceState.Success -> onEmailVerified(event.value)
            is ResourceState.Error -> showNetworkError(event.error)
            // Running needs no action; only the finished states move the flow on.
            ResourceState.Running -> {}
        }
    }

    fun onEmailVerified(status: LookupResponse.Status) {
        // With no stored address nothing happens for any status, including the error branch.
        val email = lookupViewModel.email ?: return
        when (status) {
            LookupResponse.Status.EXISTS -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "existing")
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_PW, "Yes")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, lookupViewModel.email))
            }
            LookupResponse.Status.DOES_NOT_EXIST -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "new")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_SIGN_UP, lookupViewModel.email))
            }
            LookupResponse.Status.SOFT -> {
                // The result of this request comes back through emailActivationEvent and is
                // handled in onEmailActivation.
                sharedLoginViewModel.sendPasswordlessEmail(email)
            }
            LookupResponse.Status.FACEBOOK_USER -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_FB_LOGIN)
                showToast(
                    R.string.facebook_user_error_text,
                    LegacyToastManager.ToastMode.ERROR
                )
            }
            LookupResponse.Status.GOOGLE_USER -> {
                showToast(
                    R.string.google_user_error_text,
                    LegacyToastManager.ToastMode.ERROR
                )
            }
            else -> {
                // Any other status is reported like a connection failure, with no exception
                // attached.
                showNetworkError()
            }
        }
    }

    /**
     * Same validate-then-lookup path as onEmailEntered, using the credential id as the address.
     */
    fun onCredentialsSelected(creds: Credential) {
        lookupViewModel.email = creds.id
        lookupViewModel.validate()
        if (!lookupViewModel.hasErrors) {
            lookupViewModel.lookupEmail()
        }
    }

    fun onEventMainThread(event: LoginEvent) {
        // Ignored unless this is the current page. Of all event types, only EMAIL_CHANGED acts,
        // and its data is used as the new address.
        if (!isCurrentPage()) return
        when (event.type) {
            LoginEvent.Type.EMAIL_CHANGED -> onEmailChanged(event.data as String)
            else -> {
            }
        }
    }

    /**
     * Whatever the error, each call records ENTER_EMAIL_ADDRESS with "existing" and then shows the
     * same networking toast.
     */
    fun showNetworkError(e: ConnectionException? = null) {
        loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "existing")
        showToast(
            R.string.networking_issue_dialog_text,
            LegacyToastManager.ToastMode.ERROR
        )
    }

    /**
     * Receives the outcome of sendPasswordlessEmail. Success carries a String that is forwarded
     * with START_EMAIL_ACTIVATION.
     */
    private fun onEmailActivation(status: ResourceState<String>) {
        when (status) {
            is ResourceState.Success -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "existing")
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_PW, "No")
                // Dismisses the keyboard before the container moves to the activation page.
                KeyboardUtils.hideKeyboard(context)
                sendMessage(LoginEvent(LoginEvent.Type.START_EMAIL_ACTIVATION, status.value))
            }
            is ResourceState.Error -> {
                showToast(
                    R.string.networking_issue_dialog_text,
                    LegacyToastManager.ToastMode.ERROR
                )
            }
            ResourceState.Running -> {
            }
        }
    }

    fun onEventMainThread(event: PageBackNavigation) {
        if (isCurrentPage()) {
            // Clearing the address means the next visit to this page starts with an empty field
            // before onboarding opens.
            lookupViewModel.email = null
            sendMessage(LoginEvent(LoginEvent.Type.OPEN_ONBOARDING))
        }
    }

    private fun onSmartlockCredentials(smartlockCredentials: SmartlockCredentials) {
        // Results without credentials are dropped.
        val credentials = smartlockCredentials.credentials ?: return
        val wasExplicitlyChosen = smartlockCredentials.wasExplicitlyChosen
        // With a password present, login opens prefilled with the credential id, then a second
        // event hands over the whole credential. Its type (SELECTED or FOUND) reflects
        // wasExplicitlyChosen, and the OPEN_LOGIN event always comes first.
        if (credentials.password.isNullOrEmpty().not()) { // is email and passwordComplete
            if (wasExplicitlyChosen) { // explicit selection from user
                sendMessage(
                    LoginEvent(
                        LoginEvent.Type.OPEN_LOGIN, credentials.id
                    )
                )
                sendMessage(LoginEvent(LoginEvent.Type.SMARTLOCK_CREDENTIALS_SELECTED, credentials))
            } else {
                // credentials found without an explicit selection from the user
                sendMessage(
                    LoginEvent(
                        LoginEvent.Type.OPEN_LOGIN, credentials.id
                    )
                )
                sendMessage(LoginEvent(LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND, credentials))
            }
        } else { // is email
            // An address-only credential is validated and looked up exactly as if the user had
            // typed it.
            onCredentialsSelected(credentials)
        }
    }

    override fun onDestroyView() {
        // Ends the view span begun in onViewCreated before the base class tears the view down.
        develytics.stopView(EmailVerificationInfo.info)
        super.onDestroyView()
    }

    @AndroidEntryPoint(InnerSplitEmailVerificationFragmentRebrand::class)
    class SplitEmailVerificationFragmentRebrand : Hilt_InnerSplitEmailVerificationFragmentRebrand_SplitEmailVerificationFragmentRebrand() {
        companion object {
            /**
             * Returns a builder for this concrete class, tagged with the caller's analytics
             * category, for the container to open the page.
             */
            fun screenBuilder(category: AnalyticsCategory) =
                ScreenBuilder(SplitEmailVerificationFragmentRebrand::class.java)
                    .setAnalyticsCategory(category)
        }
    }
}
