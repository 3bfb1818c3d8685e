/*
 * Runs the onboarding login page. It builds the view, sends email, passwordless, Facebook and
 * Google actions to their view models, and turns the events those models emit into loading state,
 * toasts, analytics and LoginEvent messages for the hosting pages container. A social sign-in
 * goes: button, onSocialLogin, an optional terms-of-service lookup through sharedLoginViewModel,
 * performSocialLogin, the provider view model's login, onFacebookLogin or onGoogleLogin,
 * sharedLoginViewModel.signIn, and finally onLoginStatus, which sends LOGIN_SUCCESS. When a
 * provider reports that the email is already used, the flow branches into email verification
 * through onboardingViewModel or social email activation through sharedLoginViewModel. The
 * @InstanceState fields carry state between these steps, chiefly socialLoginSuccessProvider, and
 * onResume consumes a magic-link token once.
 */
package com.callevik.shared.login.rebranding.pages

import android.content.IntentSender
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.linkify
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.models.common.SignUpResponse
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.profile.LookupResponse.Status
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode.EXTERNAL_USER_EMAIL_ALREADY_USED
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode.EXTERNAL_USER_EMAIL_USED_ON_SOFT_ACCOUNT
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode.EXTERNAL_USER_WITHOUT_EMAIL
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginOnboardingFragmentRebrandBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.livedata.ResourceState.Running
import com.callevik.shared.livedata.ResourceState.Success
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsAction.AUTOLINK_SUCCESS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_CREATE_USER_LOG_IN_SUCCESS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_EMAIL_ALREADY_EXISTS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_EMAIL_NOT_SHARED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_NO_EMAIL_ADDRESS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_PERMISSION_NOT_GRANTED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.FB_LOGIN_RETURNING_USER_LOG_IN_SUCCESS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_ACCOUNT_CREATED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_EMAIL_NOT_SHARED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_PERMISSION_ERROR
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_PERMISSION_GRANTED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_PERMISSION_NOT_GRANTED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.GOOGLE_LOGIN_RETURNING_USER
import com.callevik.shared.login.analytics.LoginAnalyticsAction.HAS_FB_LOGIN
import com.callevik.shared.login.analytics.LoginAnalyticsAction.HAS_GOOGLE_LOGIN
import com.callevik.shared.login.analytics.LoginAnalyticsAction.HAS_PW
import com.callevik.shared.login.analytics.LoginAnalyticsAction.LOGIN
import com.callevik.shared.login.analytics.LoginAnalyticsAction.MAGIC_LINK_LOGIN_FAILED
import com.callevik.shared.login.analytics.LoginAnalyticsAction.MAGIC_LINK_LOGIN_SUCCESS
import com.callevik.shared.login.analytics.LoginAnalyticsAction.SOCIAL_LOGIN
import com.callevik.shared.login.analytics.LoginAnalyticsAction.TOS_ACCEPTED_FOR_SOCIAL
import com.callevik.shared.login.analytics.LoginAnalyticsAction.TOS_DECLINED_FOR_SOCIAL
import com.callevik.shared.login.analytics.LoginAnalyticsAction.TOS_SHOWN_FOR_SOCIAL
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.rebranding.analytics.OnboardingTrace
import com.callevik.shared.login.rebranding.analytics.OnboardingViewInfo
import com.callevik.shared.login.rebranding.views.SplitOnboardingScreenRebrand
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.LoginClickableSpan
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.LoginSuccessData
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.FacebookLoginViewModel
import com.callevik.shared.login.viewModel.GoogleLoginViewModel
import com.callevik.shared.login.viewModel.LoginLinkedAccountsOperation
import com.callevik.shared.login.viewModel.MagicLinkViewModel
import com.callevik.shared.login.viewModel.OnboardingViewModel
import com.callevik.shared.login.viewModel.ProviderWithoutEmailException
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.getTweaks
import com.callevik.shared.utilities.observe
import com.callevik.shared.utilities.runOnceFor
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Abstract base for the onboarding page; the nested SplitOnboardingFragmentRebrand is the
 * annotated entry point that receives the injected fields. As a LoginPage it reports events to its
 * container through sendMessage and answers isCurrentPage, which the event-bus handlers at the
 * bottom use as a gate.
 */
@Suppress("TooManyFunctions")
abstract class InnerSplitOnboardingFragmentRebrand :
    CommonFragment<LoginOnboardingFragmentRebrandBinding>(),
    LoginPage {

    /**
     * Injected; the click listeners set in createBinding and nearly every handler below call it.
     */
    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    /**
     * Magic-link token. Its key is the same "external_provider" key that screenBuilder fills with
     * the externalToken argument, so the value under that key is the token and not a provider.
     * onResume sets it to null after the first read, so the automatic linked-account login runs at
     * most once per stored token.
     */
    @InstanceState(value = "external_provider")
    private var externalToken: String? = null

    /**
     * Provider as a serialized string, not an enum. It is the analytics label for magic-link
     * events and is matched against getSerializedName in onLoggedInLinkedAccountSuccess. onResume
     * does not clear it, so the later success and failure handlers can still read it.
     */
    @InstanceState(value = "provider")
    private var provider: String? = null

    /**
     * True when the page was opened from a deep link. If that link brought no token and provider,
     * onResume reports a magic-link failure; it then sets the flag back to false so the failure
     * toast is not repeated.
     */
    @InstanceState(value = "fromDeepLink")
    private var fromDeepLink: Boolean = false

    /**
     * The provider whose sign-in is in progress. onSocialLogin, the two provider success handlers
     * and the magic-link success handler set it. The terms-of-service callbacks and onLoginStatus
     * read it to choose which provider to log in and whose account status to log. It can be null
     * after a magic link whose provider string matches no enum value.
     */
    @InstanceState(value = "socialSuccessProvider")
    private var socialLoginSuccessProvider: ExternalIdentity.Provider? = null

    /**
     * Set only on the Facebook soft-account error. onFacebookEmailReceived checks it before
     * facebookEmailExists, so once it is true a fetched email goes to social activation rather
     * than to email verification.
     */
    @InstanceState(value = "gotSoftAccount")
    private var gotSoftAccount = false

    private var facebookEmailExists = false

    /**
     * Activity-scoped, so the credential request made from the passwordless click goes to the
     * instance the activity and its other fragments share.
     */
    private val smartLockViewModel: SmartLockSharedViewModel by activityViewModels()

    /**
     * Fragment-scoped provider view model. onResume hands it to the Facebook button, and its
     * oauthToken, email and accountStatus are read after its events arrive.
     */
    private val facebookLoginViewModel: FacebookLoginViewModel by viewModels()

    /**
     * Fragment-scoped; it supplies the Google oauthToken, email and accountStatus read by the
     * success and error handlers.
     */
    private val googleLoginViewModel: GoogleLoginViewModel by viewModels()

    private val magicLinkViewModel: MagicLinkViewModel by viewModels()

    /**
     * Holds externalProfile and emailStatus between verifyEmail and onEmailStatus, so
     * externalProfile has to be set before verifyEmail is called.
     */
    private val onboardingViewModel: OnboardingViewModel by viewModels()

    /**
     * Activity-scoped and public; it carries the sign-in, terms-of-service, passwordless and
     * social email activation events, so their results reach this page even though the operations
     * start on the shared model.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /* =============================================
                    LIFECYCLE
    ============================================= */

    @Inject
    lateinit var develytics: Develytics

    /**
     * Starts develytics view tracking before the binding exists; onDestroyView stops it, so each
     * created view opens exactly one tracked view and closes it. The initial visibility is set
     * here: terms hidden, passwordless and Google buttons shown.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginOnboardingFragmentRebrandBinding {
        develytics.startView(OnboardingViewInfo.info)
        return LoginOnboardingFragmentRebrandBinding.inflate(inflater, container, false).apply {
            termsOfService.isVisible = false
            passwordlessButton.isVisible = true
            // Passwordless click: tracks the click, asks the container to open the passwordless
            // page, sends EMAIL_CHANGED with a null payload, then asks the activity-scoped model
            // for stored credentials.
            passwordlessButton.setOnClickListener {
                loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_CLICKED)
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_PASSWORDLESS))
                sendMessage(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, null))
                smartLockViewModel.requestSmartLockCredentials()
            }
            // The email button only tracks the click and opens the email verification page; this
            // page keeps no email state of its own.
            buttonContinueWithEmail.setOnClickListener {
                loginAnalytics.trackEvent(LoginAnalyticsAction.LOGIN_WITH_EMAIL_CLICKED)
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_EMAIL_VERIFICATION))
            }
            googleLogin.isVisible = true
        }
    }

    /**
     * Shared loading toggle used by almost every handler, so the most recent call decides what the
     * user sees. True puts the email button into its loading state and hides the Facebook group;
     * false reverses both. Does nothing once the binding is gone.
     */
    fun showLoading(isLoading: Boolean) {
        val binding = this.binding ?: return
        binding.run {
            buttonContinueWithEmail.setLoading(isLoading)
            facebookLoginGroup.isVisible = !isLoading
        }
    }

    /**
     * Delegates to the default [LoginPage.sendMessage] implementation
     * to propagate the [LoginEvent] message from [event]
     *
     * @param event
     */
    override fun sendMessage(event: LoginEvent) = super<LoginPage>.sendMessage(event)

    /**
     * Null when the host activity is of another type; onResume then returns before wiring the
     * social buttons, and the Google ConnectionError handler returns early.
     */
    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * The wrapper's current fragment, but only when it implements PagesContainer; title, toolbar
     * and page checks all go through it.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * False when there is no container, so with no parent the event-bus handlers below treat this
     * page as inactive and ignore provider events.
     */
    override fun isCurrentPage(): Boolean {
        return parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.ONBOARDING
    }

    /**
     * Read from the tweaks each time it is accessed, so a change takes effect on the next social
     * login. requireContext throws if the fragment is detached.
     */
    private val tosEnabled: Boolean
        get() = requireContext().getTweaks()[tosModal].isEnabled

    /**
     * Places the Compose header inside the view binding. The strategy disposes the composition
     * when the view tree's lifecycle is destroyed, matching the fragment view's life rather than
     * the window's. A null binding skips all of it.
     */
    override fun initCompose(binding: LoginOnboardingFragmentRebrandBinding?) {
        binding?.headerCompose?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MarmaladeTheme { SplitOnboardingScreenRebrand() }
            }
        }
    }

    /* =============================================
                VIEWMODELS OBSERVABLES
    ============================================= */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starting the trace before super.onViewCreated means it also covers whatever the base
        // class does there.
        develytics.startTrace(OnboardingTrace.content)
        super.onViewCreated(view, savedInstanceState)

        // Stop the content trace started above once the view is posted
        @Suppress("RedundantLambdaArrow")
        view.post {
            develytics.stopTrace(OnboardingTrace.content.key)
        }

        // All observers below use viewLifecycleOwner, so they are dropped with the view and
        // registered again for each new view, and the handlers do not run without a view.
        facebookLoginViewModel.apply {
            this.loginEvent.observe(viewLifecycleOwner) {
                onFacebookLogin(it)
            }
            facebookEmailEvent.observe(viewLifecycleOwner) {
                onFacebookEmailReceived(it)
            }
        }

        // This observer is tied to the view lifecycle, and the event is assumed non-null.
        googleLoginViewModel.loginEvent.observe(viewLifecycleOwner) {
            onGoogleLogin(it!!)
        }

        // Magic-link results come back here after onResume calls loginLinkedAccountAutomatically.
        magicLinkViewModel.apply {
            loginLinkedAccountsEvent.observe(viewLifecycleOwner) {
                onLoggedInLinkedAccount(it)
            }
        }

        // Email verification results, started by the Facebook email fetch or the Google
        // email-already-used path, go to onEmailVerification.
        onboardingViewModel.apply {
            emailVerificationEvent.observe(viewLifecycleOwner) {
                onEmailVerification(it)
            }
        }

        // These shared-model events are wrapped in the resumed helper before they reach their
        // handlers.
        sharedLoginViewModel.apply {
            socialEmailActivationEvent.observe(viewLifecycleOwner, resumed { status ->
                onSocialAccountActivation(status)
            })

            // Terms-of-service states for social login requests; lookupAndShowTermsOfService in
            // onSocialLogin is what makes this stream move.
            getTermsOfServiceConfirmation(TosRequest.SOCIAL_LOGIN).observe(viewLifecycleOwner, resumed {
                confirmationState ->
                onTermsOfServiceState(confirmationState)
            })

            userSignsInEvent.observe(viewLifecycleOwner, resumed { state ->
                onLoginStatus(state)
            })

            // Passwordless sign-in results are used only to toggle loading on this page.
            passwordlessLoginEvent.observe(viewLifecycleOwner, resumed { signInState ->
                showLoadingForPasswordless(signInState)
            })
        }
    }

    // Checks if the passwordless is completed and will unblock the Ui if it's loading
    private fun showLoadingForPasswordless(state: ResourceState<UserProfile>) {
        showLoading(state is Running)
    }

    /**
     * Moves the social login forward according to the terms state. NotNeeded logs in with a null
     * acceptance flag and Accepted with true, so the provider model can tell "not asked" from
     * "accepted". Denied stops loading and disconnects both providers. Running shows loading, and
     * NetworkError is handled by onTermsOfServiceException.
     */
    private fun onTermsOfServiceState(confirmationState: TosState) {
        when (confirmationState) {
            is TosState.NotNeeded -> {
                performSocialLogin(socialLoginSuccessProvider)
            }
            is TosState.Shown -> {
                socialLoginSuccessProvider?.let { provider ->
                    loginAnalytics.trackEvent(TOS_SHOWN_FOR_SOCIAL, provider.displayName.capitalize())
                }
            }
            is TosState.Accepted -> {
                performSocialLogin(socialLoginSuccessProvider, true)
                socialLoginSuccessProvider?.let { provider ->
                    loginAnalytics.trackEvent(TOS_ACCEPTED_FOR_SOCIAL, provider.displayName.capitalize())
                }
            }
            is TosState.Denied -> {
                showLoading(false)
                // Returns when the fragment is detached, so in that case neither provider is
                // disconnected and no declined event is tracked.
                val context = context ?: return
                facebookLoginViewModel.disconnect(context)
                googleLoginViewModel.disconnect()
                socialLoginSuccessProvider?.let { provider ->
                    loginAnalytics.trackEvent(TOS_DECLINED_FOR_SOCIAL, provider.displayName.capitalize())
                }
            }
            is TosState.Running -> {
                showLoading(true)
            }
            is TosState.NetworkError -> {
                onTermsOfServiceException(ce = confirmationState.error)
            }
        }
    }

    /**
     * A ProviderWithoutEmailException gets a provider-specific message and disconnects only that
     * provider; any other exception shows the generic error and disconnects both. Loading is
     * cleared first in every case.
     */
    private fun onTermsOfServiceException(ce: ConnectionException) {
        showLoading(false)
        if (ce is ProviderWithoutEmailException) {
            when (ce.provider) {
                ExternalIdentity.Provider.FACEBOOK -> {
                    showNoFacebookEmailError()
                    // Returning here when detached also skips the log line after the when block.
                    val context = context ?: return
                    facebookLoginViewModel.disconnect(context)
                }
                ExternalIdentity.Provider.GOOGLE -> {
                    showToast(
                        R.string.google_error_user_no_email,
                        LegacyToastManager.ToastMode.ERROR,
                        LegacyToastManager.ToastDuration.LONG
                    )
                    googleLoginViewModel.disconnect()
                }
                else -> Unit
            }
            // Runs for every provider, including the no-op else case.
            ELog.e("No email shared for provider ${ce.provider}", ce)
        } else {
            showNetworkError(ce)
            val context = context ?: return
            facebookLoginViewModel.disconnect(context)
            googleLoginViewModel.disconnect()
        }
    }

    /* =============================================
                    SOCIAL LOGIN
       ============================================= */

    private fun onSocialLogin(externalProvider: ExternalIdentity.Provider) {
        // Stored before branching, because when terms are enabled the login continues later in
        // onTermsOfServiceState, which has only this field to know the provider.
        socialLoginSuccessProvider = externalProvider
        if (tosEnabled) {
            sharedLoginViewModel.lookupAndShowTermsOfService(
                externalProvider,
                TosRequest.SOCIAL_LOGIN
            )
        } else {
            performSocialLogin(externalProvider)
        }
    }

    /**
     * Perform the social login for the given provider
     * @param provider
     */
    @Suppress("ComplexMethod")
    private fun performSocialLogin(
        provider: ExternalIdentity.Provider?,
        hasAcceptedTos: Boolean? = null
    ) {
        // Logs an attempt action and starts the matching view model's login with the terms flag
        // passed through. Any other value, including a null provider left by a magic link whose
        // provider did not match, is logged with a stack trace and shown as a network error.
        when (provider) {
            ExternalIdentity.Provider.FACEBOOK -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_ATTEMPT.value
                    )
                )
                facebookLoginViewModel.login(hasAcceptedTos)
            }
            ExternalIdentity.Provider.GOOGLE -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_ATTEMPT.value
                    )
                )
                googleLoginViewModel.login(hasAcceptedTos)
            }
            else -> {
                ELog.e("Unsupported social login provider! $provider", Throwable())
                showNetworkError()
            }
        }
    }

    /**
     * Runs on every resume: it reapplies the title and toolbar and gives both social buttons fresh
     * callbacks bound to the current activity. Without a binding, context or wrapper activity it
     * returns before the magic-link step as well.
     */
    override fun onResume() {
        super.onResume()
        val binding = this.binding ?: return
        val context = context ?: return
        val wrapperActivity = wrapperActivity ?: return

        parent?.apply {
            setTitle(context.resources.getString(R.string.login_title))
            setLoginToolbar(binding.toolbar)
        }

        // onLogin enters the terms and login flow, while onConnect only connects the provider; the
        // connection result comes back through the event-bus handlers below.
        binding.facebookLogin.init(
            facebookLoginViewModel,
            onLogin = { onSocialLogin(ExternalIdentity.Provider.FACEBOOK) },
            onConnect = { facebookLoginViewModel.connect(wrapperActivity) },
            analyticsOnClick = { loginAnalytics.trackEvent(LoginAnalyticsAction.FB_LOGIN_CLICKED) }
        )

        binding.googleLogin.init(
            googleLoginViewModel,
            onLogin = { onSocialLogin(ExternalIdentity.Provider.GOOGLE) },
            onConnect = { googleLoginViewModel.connect(wrapperActivity) },
            analyticsOnClick = { loginAnalytics.trackEvent(LoginAnalyticsAction.GOOGLE_LOGIN_CLICKED) }
        )

        // Local copies of the mutable properties so the null checks below smart-cast.
        val externalToken = externalToken
        val provider = provider
        // Token and provider together start the automatic linked-account login. A deep link with
        // either one missing shows the failure instead; for example, token present, provider null
        // and fromDeepLink true takes the error branch.
        if (externalToken != null && provider != null) {
            loginAnalytics.trackEvent(LoginAnalyticsAction.MAGIC_LINK_LOGIN_ATTEMPT, provider)
            magicLinkViewModel.loginLinkedAccountAutomatically(externalToken, provider)
        } else if (fromDeepLink) {
            onLoggedInLinkedAccountError(null)
        }
        // Cleared whatever branch ran, so a later resume cannot repeat the magic link; provider is
        // kept because the result handlers still read it.
        this.externalToken = null
        fromDeepLink = false
    }

    /* =============================================
                    FACEBOOK LOGIN
    ============================================= */

    fun onFacebookLogin(event: NetworkEvent<GenericNetworkOperation>) {
        // RUNNING shows loading, DONE goes on to the shared sign-in, ERROR goes to the Facebook
        // error mapping, and any other status is ignored.
        when (event.status) {
            NetworkStatus.RUNNING -> showLoading(true)
            NetworkStatus.DONE -> onFacebookLoginSuccess()
            NetworkStatus.ERROR -> onFacebookLoginError(event.exception)
            else -> Unit
        }
    }

    /* =============================================
                    GOOGLE LOGIN
       ============================================= */

    fun onGoogleLogin(event: NetworkEvent<GenericNetworkOperation>) {
        // Same mapping as for Facebook, leading to the Google success and error handlers.
        when (event.status) {
            NetworkStatus.RUNNING -> showLoading(true)
            NetworkStatus.DONE -> onGoogleLoginSuccess()
            NetworkStatus.ERROR -> onGoogleLoginError(event.exception)
            else -> Unit
        }
    }

    /* =============================================
                    MAGIC LINK LOGIN
    ============================================= */

    private fun onLoggedInLinkedAccount(event: NetworkEvent<LoginLinkedAccountsOperation>) {
        // The whole handler is skipped when the view is gone, including the success sign-in.
        // Inside the RUNNING branch both comparisons are fixed, so it sets loading on and hides
        // the Facebook group, the same as showLoading(true).
        binding?.run {
            when (event.status) {
                NetworkStatus.RUNNING -> {
                    buttonContinueWithEmail.setLoading(event.status == NetworkStatus.RUNNING)
                    facebookLoginGroup.isVisible =
                        event.status != NetworkStatus.RUNNING
                }
                NetworkStatus.DONE -> onLoggedInLinkedAccountSuccess()
                NetworkStatus.ERROR -> onLoggedInLinkedAccountError(event.exception)
                else -> Unit
            }
        }
    }

    /**
     * Tracks success and then needs the token from the linked profile; without one the flow
     * reports failure. The provider string is matched to an enum by serialized name. If nothing
     * matches, sign-in still proceeds, but socialLoginSuccessProvider becomes null, no success
     * toast appears and onLoginStatus later logs no social account status.
     */
    private fun onLoggedInLinkedAccountSuccess() {
        loginAnalytics.trackEvent(MAGIC_LINK_LOGIN_SUCCESS, provider)
        val oauthToken = magicLinkViewModel.userProfile?.oauthToken
        if (oauthToken == null) {
            onLoggedInLinkedAccountError(null)
            return
        }
        val serializedProvider = provider
        val provider = if (serializedProvider == null) null else ExternalIdentity.Provider.values().find {
            it.getSerializedName() == serializedProvider
        }
        if (serializedProvider != null && provider == null) {
            // Used only to name the enum class in the log message.
            val defaultValue = ExternalIdentity.Provider.values().firstOrNull()
            ELog.i(
                "Failed to deserialize $serializedProvider as " +
                    "instance of ${defaultValue?.javaClass?.name}"
            )
        }

        // Returns when detached after the success event has already been tracked, so no sign-in
        // starts.
        val context = context ?: return

        socialLoginSuccessProvider = provider
        sharedLoginViewModel.signIn(oauthToken, context)

        // Only FACEBOOK and GOOGLE have a success message; for any other value no toast is shown.
        val messageResId = when (provider) {
            ExternalIdentity.Provider.FACEBOOK -> {
                R.string.magic_link_and_login_success_facebook
            }
            ExternalIdentity.Provider.GOOGLE -> {
                R.string.magic_link_and_login_success_google
            }
            else -> null
        }
        messageResId?.apply {
            showToast(this, LegacyToastManager.ToastMode.SUCCESS)
        }
    }

    /**
     * Requires the view. Without it nothing is tracked or shown. It restores the email button and
     * Facebook group before showing a short failure toast.
     */
    private fun onLoggedInLinkedAccountError(exception: ConnectionException?) {
        val binding = this.binding ?: return
        loginAnalytics.trackEvent(MAGIC_LINK_LOGIN_FAILED, provider)

        binding.run {
            buttonContinueWithEmail.setLoading(false)
            facebookLoginGroup.isVisible = true
        }

        showToast(
            R.string.magic_link_and_login_failure,
            LegacyToastManager.ToastMode.ERROR,
            LegacyToastManager.ToastDuration.SHORT
        )
    }

    /* =============================================
                LOGIC EXTERNAL LOGIN
    ============================================= */

    fun onFacebookLoginSuccess() {
        // Without a context nothing happens. A null token is passed to the error handler as a null
        // exception, which falls into its generic branch. The provider is recorded before sign-in
        // so onLoginStatus can read Facebook's account status afterwards.
        val context = context ?: return
        val oauthToken = facebookLoginViewModel.oauthToken
        if (oauthToken == null) {
            onFacebookLoginError(null)
            return
        }

        socialLoginSuccessProvider = ExternalIdentity.Provider.FACEBOOK
        // signIn is run through runOnceFor keyed by the token string.
        runOnceFor(oauthToken) {
            sharedLoginViewModel.signIn(oauthToken, context)
        }
    }

    /**
     * Mirrors the Facebook success path with Google's token and provider.
     */
    fun onGoogleLoginSuccess() {
        val context = context ?: return
        val oauthToken = googleLoginViewModel.oauthToken
        if (oauthToken == null) {
            onGoogleLoginError(null)
            return
        }

        socialLoginSuccessProvider = ExternalIdentity.Provider.GOOGLE
        runOnceFor(oauthToken) {
            sharedLoginViewModel.signIn(oauthToken, context)
        }
    }

    /**
     * Success works out isSignup from the recorded provider's account status. For example, GOOGLE
     * with RETURNING_USER gives false and ACCOUNT_CREATED gives true, and no provider or a null
     * status leaves it false. It then always tracks LOGIN and sends LOGIN_SUCCESS. Error clears
     * loading and shows the generic toast.
     */
    private fun onLoginStatus(status: ResourceState<UserProfile>) {
        when (status) {
            is Running -> {
                showLoading(true)
            }
            is ResourceState.Error -> {
                showLoading(false)
                showNetworkError(status.error)
            }
            is Success -> {
                var isSignup = false
                socialLoginSuccessProvider?.let { provider ->
                    getAccountStatusFromProvider(provider)?.apply {
                        isSignup = this == SignUpResponse.AccountStatus.ACCOUNT_CREATED
                        logSocialLoginSuccess(provider, this)
                    }
                }
                loginAnalytics.trackEvent(LOGIN, AnalyticsLabel.SUCCESS.value)
                sendMessage(LoginEvent(LoginEvent.Type.LOGIN_SUCCESS, LoginSuccessData(null, isSignup)))
            }
            else -> Unit
        }
    }

    /**
     * Reads the status from the provider's own view model; any other provider yields null, which
     * skips the social success logging.
     */
    private fun getAccountStatusFromProvider(provider: ExternalIdentity.Provider): SignUpResponse.AccountStatus? {
        return when (provider) {
            ExternalIdentity.Provider.FACEBOOK -> {
                facebookLoginViewModel.accountStatus
            }
            ExternalIdentity.Provider.GOOGLE -> {
                googleLoginViewModel.accountStatus
            }
            else -> null
        }
    }

    /**
     * Tracks SOCIAL_LOGIN with the capitalized serialized name, then hands the status to the
     * provider-specific logger; other providers are only logged as errors.
     */
    @Suppress("ComplexMethod")
    private fun logSocialLoginSuccess(
        provider: ExternalIdentity.Provider,
        status: SignUpResponse.AccountStatus
    ) {
        loginAnalytics.trackEvent(SOCIAL_LOGIN, provider.getSerializedName()?.capitalize())

        when (provider) {
            ExternalIdentity.Provider.FACEBOOK -> logFacebookSocialLogin(status)
            ExternalIdentity.Provider.GOOGLE -> logGoogleSocialLogin(status)
            else -> {
                ELog.e(
                    "Cant log login status of provider ${provider.getSerializedName()}",
                    Throwable()
                )
            }
        }
    }

    /**
     * Autolinked and returning users both log a sign-in success action, and a created account logs
     * a sign-up action; each case also tracks its own analytics event. Any other status is logged
     * as an error.
     */
    private fun logFacebookSocialLogin(status: SignUpResponse.AccountStatus) {
        when (status) {
            SignUpResponse.AccountStatus.ACCOUNT_AUTOLINKED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(
                    AUTOLINK_SUCCESS,
                    "Facebook"
                )
            }
            SignUpResponse.AccountStatus.RETURNING_USER -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(FB_LOGIN_RETURNING_USER_LOG_IN_SUCCESS)
            }
            SignUpResponse.AccountStatus.ACCOUNT_CREATED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNUP.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNUP_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(FB_LOGIN_CREATE_USER_LOG_IN_SUCCESS)
            }
            else -> ELog.e("Tried to log invalid FB account status : $status ", Throwable())
        }
    }

    /**
     * Same mapping as Facebook, with the Google actions and events.
     */
    private fun logGoogleSocialLogin(status: SignUpResponse.AccountStatus) {
        when (status) {
            SignUpResponse.AccountStatus.ACCOUNT_AUTOLINKED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(
                    AUTOLINK_SUCCESS,
                    "Google"
                )
            }
            SignUpResponse.AccountStatus.RETURNING_USER -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(GOOGLE_LOGIN_RETURNING_USER)
            }
            SignUpResponse.AccountStatus.ACCOUNT_CREATED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNUP.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNUP_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(GOOGLE_LOGIN_ACCOUNT_CREATED)
            }
            else -> ELog.e("Tried to log invalid Google account status : $status ", Throwable())
        }
    }

    /**
     * Follows fetchFacebookEmail, which onFacebookLoginError starts. A null email stops loading
     * and logs. With an email, gotSoftAccount sends it to social activation, otherwise
     * facebookEmailExists sends it to verification, and if neither is set nothing happens. An
     * ERROR only clears loading and logs.
     */
    fun onFacebookEmailReceived(event: NetworkEvent<GenericNetworkOperation>) {
        when (event.status) {
            NetworkStatus.DONE -> {
                val validEmail = facebookLoginViewModel.email
                if (validEmail == null) {
                    ELog.e("error fetching Facebook email, email is null ", Throwable())
                    showLoading(false)
                    return
                }
                val profile = ExternalProfile(ExternalIdentity.Provider.FACEBOOK, validEmail)
                when {
                    gotSoftAccount -> {
                        sharedLoginViewModel.startSocialEmailActivation(profile)
                    }
                    facebookEmailExists -> {
                        onboardingViewModel.externalProfile = profile
                        onboardingViewModel.verifyEmail()
                    }
                    else -> Unit
                }
            }
            NetworkStatus.ERROR -> {
                showLoading(false)
                ELog.e(
                    "Error fetching Facebook email. Received ${event.errorCode}",
                    event.exception ?: Throwable()
                )
            }
            else -> Unit
        }
    }

    /* =============================================
                EMAIL VERIFICATION
    ============================================= */

    fun onEmailVerification(event: NetworkEvent<GenericNetworkOperation>) {
        // Loading stays on only while the request is RUNNING, so DONE and ERROR both clear it
        // before they are handled.
        showLoading(event.status == NetworkStatus.RUNNING)

        when (event.status) {
            NetworkStatus.DONE -> {
                val receivedStatus = onboardingViewModel.emailStatus
                if (receivedStatus == null) {
                    showNetworkError()
                    return
                }
                onEmailStatus(receivedStatus)
            }
            NetworkStatus.ERROR -> {
                showNetworkError(event.exception)
            }
            else -> Unit
        }
    }

    /**
     * Needs externalProfile, set earlier by the Facebook email or Google error path; without it a
     * network error is shown. EXISTS opens the social email-exists page with the profile, SOFT
     * starts activation, the two provider-user statuses show their own error toast, and anything
     * else is logged and shown as a network error.
     */
    fun onEmailStatus(status: Status) {
        val profile = onboardingViewModel.externalProfile
        if (profile == null) {
            showNetworkError()
            return
        }
        when (status) {
            Status.EXISTS -> {
                loginAnalytics.trackEvent(HAS_PW, "Yes")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN_SOCIAL_EMAIL_EXISTS, profile))
            }
            Status.SOFT -> {
                loginAnalytics.trackEvent(HAS_PW, "No")
                sharedLoginViewModel.startSocialEmailActivation(profile)
            }
            Status.GOOGLE_USER -> {
                loginAnalytics.trackEvent(HAS_GOOGLE_LOGIN)
                showToast(R.string.google_user_error_text, LegacyToastManager.ToastMode.ERROR)
            }
            Status.FACEBOOK_USER -> {
                loginAnalytics.trackEvent(HAS_FB_LOGIN)
                showToast(R.string.facebook_user_error_text, LegacyToastManager.ToastMode.ERROR)
            }
            else -> {
                ELog.e("Invalid email status received : $status", Throwable())
                showNetworkError()
            }
        }
    }

    /**
     * Success sends the activated profile to the container as START_SOCIAL_EMAIL_ACTIVATION; Error
     * shows the generic toast, and other states are ignored.
     */
    private fun onSocialAccountActivation(status: ResourceState<ExternalProfile>) {
        when (status) {
            is Success -> {
                loginAnalytics.trackEvent(HAS_PW, "No")
                sendMessage(LoginEvent(LoginEvent.Type.START_SOCIAL_EMAIL_ACTIVATION, status.value))
            }
            is ResourceState.Error -> {
                showNetworkError(status.error)
            }
            else -> Unit
        }
    }

    /**
     * Without a context nothing is logged or shown. Loading stays on only for
     * EXTERNAL_USER_EMAIL_ALREADY_USED, because that path goes on to fetch the email and verify
     * it; every other code, and a null exception, clears loading. Each named code logs an action
     * and an authentication error, then shows a toast and disconnects, or fetches the email.
     */
    fun onFacebookLoginError(e: ConnectionException?) {
        val context = context ?: return
        showLoading(e?.errorCode == EXTERNAL_USER_EMAIL_ALREADY_USED)
        when (e?.errorCode) {
            ErrorCode.TOKEN_NOT_AUTHORIZED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_TOKEN_NOT_AUTHORIZED.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_TOKEN_NOT_AUTHORIZED.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                showToast(
                    R.string.error_facebook_token_not_authorized,
                    LegacyToastManager.ToastMode.ERROR
                )
                facebookLoginViewModel.disconnect(context)
            }
            ErrorCode.EMAIL_PERMISSION_DENIED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_EMAIL_NOT_SHARED.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_EMAIL_NOT_SHARED.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(FB_LOGIN_EMAIL_NOT_SHARED)
                showToast(
                    R.string.error_facebook_error_email_permission_denied,
                    LegacyToastManager.ToastMode.ERROR,
                    LegacyToastManager.ToastDuration.LONG
                )
                facebookLoginViewModel.disconnect(context)
            }
            EXTERNAL_USER_EMAIL_ALREADY_USED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_EMAIL_ALREADY_EXISTS.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_EMAIL_ALREADY_EXISTS.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(FB_LOGIN_EMAIL_ALREADY_EXISTS)
                // The flag has to be set before the fetch so that onFacebookEmailReceived routes
                // the email into verification.
                facebookEmailExists = true
                facebookLoginViewModel.fetchFacebookEmail()
            }
            EXTERNAL_USER_EMAIL_USED_ON_SOFT_ACCOUNT -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_EMAIL_EXISTS_ON_SOFT_ACCOUNT.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_EMAIL_EXISTS_ON_SOFT_ACCOUNT.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(FB_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT)
                // Set before the fetch; onFacebookEmailReceived checks this flag first and starts
                // social activation.
                gotSoftAccount = true
                facebookLoginViewModel.fetchFacebookEmail()
            }
            EXTERNAL_USER_WITHOUT_EMAIL -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_NO_EMAIL_ADDRESS.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_NO_EMAIL_ADDRESS.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(FB_LOGIN_NO_EMAIL_ADDRESS)
                showNoFacebookEmailError()
                facebookLoginViewModel.disconnect(context)
            }
            else -> {
                // Any status of 500 or above counts as a server failure and anything lower as a
                // user failure; for example, 503 logs FACEBOOK_SIGNIN_FAILURE and 401 logs
                // FACEBOOK_SIGNIN_FAILURE_USER. A null exception also takes the user branch, with
                // an empty error text.
                if (e != null && e.httpStatusCode >= 500) {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE.value,
                            mapOf("error" to e.message.orEmpty())
                        )
                    )
                    develytics.trackError(
                        Error.Unknown(
                            name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE.value,
                            feature = Feature.LoginSignup,
                            info = "${e.message}"
                        )
                    )
                } else {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_USER.value,
                            mapOf("error" to e?.message.orEmpty())
                        )
                    )
                    develytics.trackError(
                        Error.Unknown(
                            name = LoginAnalyticsDatadogAction.FACEBOOK_SIGNIN_FAILURE_USER.value,
                            feature = Feature.LoginSignup,
                            info = "${e?.message}"
                        )
                    )
                }
                showNetworkError()
            }
        }
    }

    /**
     * The error text is passed through linkify with a learn-more span, and the result is wrapped
     * in a SpannableString so the toast keeps the span.
     */
    private fun showNoFacebookEmailError() {
        val text = resources.getString(R.string.error_facebook_external_user_withouth_email)
        showToast(
            text.linkify(
                simpleWrapperActivity,
                LoginClickableSpan(LoginClickableSpan.ClickableSpanAction.FACEBOOK_EMAIL_LEARN_MORE)
            ).let {
                SpannableString(it)
            },
            LegacyToastManager.ToastMode.ERROR,
            LegacyToastManager.ToastDuration.LONG
        )
    }

    /**
     * Needs no context, unlike the Facebook handler. For email-already-used, Google already
     * provides the email, so verification starts at once and loading stays on. A soft account goes
     * straight to activation. Everything else logs, disconnects Google and shows the generic
     * error.
     */
    private fun onGoogleLoginError(e: ConnectionException?) {
        showLoading(e?.errorCode == EXTERNAL_USER_EMAIL_ALREADY_USED)
        when (e?.errorCode) {
            EXTERNAL_USER_WITHOUT_EMAIL -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_NO_EMAIL_ADDRESS.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_NO_EMAIL_ADDRESS.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(GOOGLE_LOGIN_EMAIL_NOT_SHARED)
                showToast(
                    R.string.google_error_user_no_email,
                    LegacyToastManager.ToastMode.ERROR,
                    LegacyToastManager.ToastDuration.LONG
                )
                googleLoginViewModel.disconnect()
            }
            ErrorCode.EMAIL_PERMISSION_DENIED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_EMAIL_NOT_SHARED.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_EMAIL_NOT_SHARED.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                showToast(
                    R.string.google_error_email_not_shared,
                    LegacyToastManager.ToastMode.ERROR,
                    LegacyToastManager.ToastDuration.LONG
                )
                googleLoginViewModel.disconnect()
            }
            EXTERNAL_USER_EMAIL_ALREADY_USED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_EMAIL_ALREADY_EXISTS.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_EMAIL_ALREADY_EXISTS.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS)
                // The profile must be set before verifyEmail, because onEmailStatus reads it when
                // the result arrives.
                onboardingViewModel.externalProfile =
                    ExternalProfile(
                        ExternalIdentity.Provider.GOOGLE,
                        googleLoginViewModel.email
                    )
                onboardingViewModel.verifyEmail()
            }
            EXTERNAL_USER_EMAIL_USED_ON_SOFT_ACCOUNT -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_EMAIL_EXISTS_ON_SOFT_ACCOUNT.value
                    )
                )
                develytics.trackError(
                    Error.Authentication(
                        name = LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_EMAIL_EXISTS_ON_SOFT_ACCOUNT.value,
                        feature = Feature.LoginSignup,
                        info = "${e.message}"
                    )
                )
                loginAnalytics.trackEvent(GOOGLE_LOGIN_EMAIL_ALREADY_EXISTS_ON_SOFT_ACCOUNT)
                sharedLoginViewModel.startSocialEmailActivation(
                    ExternalProfile(
                        ExternalIdentity.Provider.GOOGLE,
                        googleLoginViewModel.email
                    )
                )
            }
            else -> {
                // Uses the same 500 threshold as the Facebook path, but these actions carry no
                // error map.
                if (e != null && e.httpStatusCode >= 500) {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE.value
                        )
                    )
                    develytics.trackError(
                        Error.Unknown(
                            name = LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE.value,
                            feature = Feature.LoginSignup,
                            info = "${e.message}"
                        )
                    )
                } else {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_USER.value
                        )
                    )
                    develytics.trackError(
                        Error.Unknown(
                            name = LoginAnalyticsDatadogAction.GOOGLE_SIGNIN_FAILURE_USER.value,
                            feature = Feature.LoginSignup,
                            info = "${e?.message}"
                        )
                    )
                }
                // A placeholder Throwable is logged when no exception was given.
                ELog.e("Google Login error ", e ?: Throwable("null"))
                googleLoginViewModel.disconnect()
                showNetworkError()
            }
        }
    }

    /**
     * Clears loading and then shows the generic networking toast.
     */
    fun showNetworkError(e: ConnectionException? = null) {
        showLoading(false)
        showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
    }

    /* =============================================
                EVENTBUS
    ============================================= */

    fun onEventMainThread(event: FacebookUtils.FacebookStateChange) {
        // Reacts only when the event says connected, this page is current and the view model
        // agrees. The login is run through runOnceFor keyed by the current access token's string
        // form.
        if (event.connected && isCurrentPage() && facebookLoginViewModel.isConnected) {
            runOnceFor(FacebookUtils.accessToken().toString()) {
                onSocialLogin(ExternalIdentity.Provider.FACEBOOK)
            }
        }
    }

    fun onEventMainThread(event: GoogleUtils.StateChanged) {
        // Checks the same three conditions, then tracks the grant and starts the social login,
        // without a runOnceFor guard.
        if (event.connected && isCurrentPage() && googleLoginViewModel.isConnected) {
            loginAnalytics.trackEvent(
                GOOGLE_LOGIN_PERMISSION_GRANTED,
                "Google"
            )
            onSocialLogin(ExternalIdentity.Provider.GOOGLE)
        }
    }

    @Throws(IntentSender.SendIntentException::class)
    fun onEventMainThread(event: GoogleUtils.ConnectionError) {
        // Ignored unless this page is current and hosted by the wrapper activity, which
        // requestSignInIfNeeded needs.
        if (!isCurrentPage()) return
        val wrapperActivity = wrapperActivity ?: return

        when (event.errorCode) {
            // A cancelled sign-in is only tracked, with no toast.
            GoogleUtils.ConnectionError.Code.SIGN_IN_CANCELLED -> {
                loginAnalytics.trackEvent(
                    GOOGLE_LOGIN_PERMISSION_NOT_GRANTED,
                    "Google"
                )
            }
            GoogleUtils.ConnectionError.Code.SIGN_IN_REQUIRED -> {
                val apiException = event.apiException
                if (apiException == null) {
                    showNetworkError()
                    return
                }
                // A true result means the sign-in request was handled, so the error toast is
                // skipped.
                if (GoogleUtils.getInstance().requestSignInIfNeeded(apiException, wrapperActivity)) {
                    return
                }
                showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
            }
            else -> {
                // Any other code logs the API status code and message, tracks the error and shows
                // the generic toast.
                ELog.e(
                    "Google Sign-In api error ${event.apiException}",
                    Throwable("${event.apiException?.statusCode} : ${event.apiException?.message}")
                )
                loginAnalytics.trackEvent(GOOGLE_LOGIN_PERMISSION_ERROR)
                showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
            }
        }
    }

    fun onEventMainThread(state: FacebookUtils.FacebookLoginCancelled) {
        // Ignored unless this page is current; on the current page a cancellation always tracks
        // permission not granted.
        if (!isCurrentPage()) return
        loginAnalytics.trackEvent(FB_LOGIN_PERMISSION_NOT_GRANTED)
        // Only a cancellation with an error is turned into a TOKEN_NOT_AUTHORIZED exception, which
        // gives the token toast and a disconnect.
        if (state.error != null) {
            onFacebookLoginError(
                ConnectionException(ConnectionException.ErrorCode.TOKEN_NOT_AUTHORIZED)
            )
        }
    }

    override fun onDestroyView() {
        // Stops the view tracking started in createBinding before the base class tears down the
        // view.
        develytics.stopView(OnboardingViewInfo.info)
        super.onDestroyView()
    }

    @AndroidEntryPoint(InnerSplitOnboardingFragmentRebrand::class)
    class SplitOnboardingFragmentRebrand : Hilt_InnerSplitOnboardingFragmentRebrand_SplitOnboardingFragmentRebrand() {
        companion object {
            @Suppress("LongParameterList")
            fun screenBuilder(
                category: AnalyticsCategory,
                showSkip: Boolean,
                externalToken: String?,
                provider: String?,
                fromDeepLink: Boolean
            ): ScreenBuilder {
                // Builds the screen for this class. The "external_provider", "provider" and
                // "fromDeepLink" keys equal the @InstanceState keys of the fields above, and
                // "external_provider" is given the token argument.
                return ScreenBuilder(SplitOnboardingFragmentRebrand::class.java)
                    .setAnalyticsCategory(category)
                    .putExtra("show_skip", showSkip)
                    .putExtra("external_provider", externalToken)
                    .putExtra("provider", provider)
                    .putExtra("fromDeepLink", fromDeepLink)
            }
        }
    }
}
