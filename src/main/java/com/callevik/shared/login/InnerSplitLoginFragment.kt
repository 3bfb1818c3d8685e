/*
 * Runs the login and sign-up flow as one screen that holds a pager of pages, one per Page value,
 * and moves between them through pagesNavigation. Pages talk to the host over the shared event
 * bus: onEventMainThread turns each LoginEvent into a page change, a confirmation screen, a skip
 * or a success handler, and sendEvent posts events and back presses back to the pages. A
 * passwordless token that arrives through screen extras is replayed after view creation and on
 * onNewIntent, then routed through LiveData from SharedLoginViewModel for Terms of Service, the
 * welcome-back choice and the login result. Any success goes through syncLogin and then the
 * attendee onboarding gate, a deeplink, the saved nextScreens stack or the wrapper activity's
 * default navigation. Most fields carry @InstanceState so the flow survives recreation, and their
 * keys match the extras written by the nested screen builders.
 */
package com.callevik.shared.login

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.configuration.tweaks.magicLink
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.applicationType
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.started
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import com.callevik.shared.R
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginSplitFragmentBinding
import com.callevik.shared.deeplinkrebrand.SetPasswordDeepLinkFragmentRebrand
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.EmailSentConfirmationFragmentRebrand
import com.callevik.shared.fragments.NewIntentAware
import com.callevik.shared.fragments.RateLimitFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.di.OnboardingScreenBuilder
import com.callevik.shared.login.pages.InnerMagicLinkFragment
import com.callevik.shared.login.rebranding.pages.InnerSplitEmailVerificationFragmentRebrand
import com.callevik.shared.login.rebranding.pages.InnerSplitLoginPasswordFragmentRebrand
import com.callevik.shared.login.rebranding.pages.InnerSplitLoginPasswordlessFragmentRebrand
import com.callevik.shared.login.rebranding.pages.InnerSplitOnboardingFragmentRebrand
import com.callevik.shared.login.rebranding.pages.InnerSplitSignUpFragmentRebrand
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.LoginCredentials
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPagesAdapter
import com.callevik.shared.login.utils.LoginSuccessData
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.utils.PagesNavigation
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.login.viewModel.isAccepted
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.GoogleUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.getTweaks
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel
import com.google.android.gms.auth.api.credentials.Credential
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Abstract host for the login pages; the nested SplitLoginFragment is the concrete Hilt entry
 * point that every screenBuilder overload targets.
 */
@Suppress("LongMethod")
abstract class InnerSplitLoginFragment : CommonFragment<LoginSplitFragmentBinding>(),
    PagesContainer,
    NewIntentAware {

    /**
     * When non-null at login or sign-up success, the next screen is resolved from this URI through
     * openNextScreenWithDeeplink instead of going straight to openNextScreen.
     */
    @InstanceState("next_screen_deeplink")
    private var nextScreenDeeplink: Uri? = null

    /**
     * Set once skip() has started a passwordless login, so a failed login calls skip() again;
     * because the token is cleared before that call, the second skip takes one of the later
     * branches.
     */
    @InstanceState
    private var hasPressedSkip = false

    /**
     * False sends a pending token to the welcome-back dialog, true logs in directly; it also sets
     * the hardAccount or softAccount analytics label on success.
     */
    @InstanceState("passwordlessIsHardAccount")
    private var passwordlessIsHardAccount = false

    /**
     * Pending passwordless token, written by the passwordless screenBuilder overload under the
     * same key; it is cleared on success, on ToS denial, by clearTokens and on most login errors.
     */
    @InstanceState("passwordlessToken")
    private var passwordlessToken: String? = null

    /**
     * When true, handling a token starts with the Terms of Service dialog, and skip() only logs in
     * once the ToS state is accepted.
     */
    @InstanceState("showPasswordlessTos")
    private var shouldShowTosForPasswordless = false

    @Inject
    lateinit var develytics: Develytics

    @Inject
    internal lateinit var loginAnalytics: LoginAnalytics

    @Inject
    lateinit var logger: Logger

    /**
     * Saved under the "external_provider" key that the external screenBuilder writes, and handed
     * to the onboarding page.
     */
    @InstanceState("external_provider")
    private var externalToken: String? = null

    @InstanceState("fromDeepLink")
    private var fromDeepLink = false

    @Inject
    lateinit var onboardingScreenBuilder: OnboardingScreenBuilder

    @InstanceState("provider")
    private var provider: String? = null

    /**
     * False turns off the attendee onboarding gate in mustShowAttendeeOnboarding for both login
     * and skip.
     */
    @InstanceState("enable_onboarding_after_login")
    private var enableOnboardingAfterLogin: Boolean = true

    /**
     * Makes a logged-in attendee see onboarding even if post-login onboarding was already shown,
     * and asks the onboarding builder for the social part only.
     */
    @InstanceState("force_social_onboarding_after_login")
    var forceSocialOnboardingAfterLogin = false
        private set

    /**
     * Restricts the Smart Lock credential request in openEmailVerification to one attempt per
     * saved state.
     */
    @InstanceState
    private var googleAuthTried = false

    /**
     * Screens opened after success or skip; when null, success falls back to the wrapper
     * activity's navigateAfterLogin.
     */
    @InstanceState("next_screen")
    var nextScreens: List<ScreenBuilder>? = null
        private set

    /**
     * Not saved; stays null until setLoginToolbar runs, and until then updateNavigation does
     * nothing.
     */
    private var navToolbar: Toolbar? = null

    /**
     * Optional on restore, so a fresh instance starts with no history; createBinding attaches it
     * to the pager.
     */
    @InstanceState(required = false, value = "pagesNavigation")
    private var pagesNavigation: PagesNavigation<SplitLoginFragment.Page> = PagesNavigation(
        history = null,
        innerType = SplitLoginFragment.Page::class.java
    )

    /**
     * Passed to the onboarding builder as shouldNavigateToFeed.
     */
    @InstanceState("onboarding_from_startup")
    var onboardingFromStartup = false
        private set

    /**
     * Controls the cancel menu item and is passed to the onboarding page.
     */
    @InstanceState("show_skip")
    private var showSkip = false

    /**
     * The skip-to-next-screen branch of skip() applies only when this is true and nextScreens is
     * non-null.
     */
    @InstanceState("skip_to_next_screen")
    private var shouldSkipToNextScreen = false

    @Inject
    lateinit var trackStopStartupTime: TrackStopStartupTime

    /**
     * Null when the host is another activity type, which makes menu rebuild and default post-login
     * navigation no-ops.
     */
    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Falls back to 0 when the binding is gone, which maps to ONBOARDING and makes up and back
     * presses use the default handling.
     */
    val currentIndex: Int
        get() = binding?.viewPager?.currentItem ?: 0

    /**
     * Maps the pager position to a Page by its index field, not by its ordinal.
     */
    override val currentPage: SplitLoginFragment.Page
        get() = SplitLoginFragment.Page.from(currentIndex)

    private val sharedLoginViewModel by activityViewModels<SharedLoginViewModel>()

    private val smartLockViewModel by activityViewModels<SmartLockSharedViewModel>()

    /**
     * Read only when a passwordless login fails with MUST_ACCEPT_TOS; requireContext throws if the
     * fragment is detached.
     */
    private val tosEnabled: Boolean
        get() = requireContext().getTweaks().get(tosModal).isEnabled

    val linkingAccountsEnabled: Boolean
        get() = SplitIoFeatureKey.LAUNCH_ACCOUNT_LINKING_LOGIN.featureFlagEnabled()

    /**
     * Drops any Facebook or Google session left from before, so a new social sign-in starts from
     * scratch; it does nothing if there is no context yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetSocialTokens()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they are registered again each time the
        // view is recreated and stop when it is destroyed.
        super.onViewCreated(view, savedInstanceState)

        trackStopStartupTime(Feature.LoginSignup.name)

        sharedLoginViewModel.passwordlessLoginEvent.observe(
            viewLifecycleOwner,
            started { onPasswordlessLogin(it) },
        )

        sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.PASSWORDLESS).observe(
            viewLifecycleOwner,
            started { onTermsOfServiceForPasswordless(it) },
        )

        sharedLoginViewModel.isSetPasswordSelected.observe(
            viewLifecycleOwner,
            started { onSetPasswordSelected(it) },
        )

        // Replays a token that came from extras or restored state once the observers exist, so the
        // ToS, dialog or login result has a listener.
        passwordlessToken?.let(::onPasswordlessToken)
    }

    /**
     * Three-way choice for a pending token. For example, showTos false and hard account true logs
     * in with acceptedTos false; if the server then answers MUST_ACCEPT_TOS,
     * onPasswordlessLoginError keeps the token and shows the dialog.
     */
    private fun onPasswordlessToken(token: String) {
        val context = this.context ?: return
        if (shouldShowTosForPasswordless) {
            sharedLoginViewModel.showTermsOfServiceDialogRebrand(TosRequest.PASSWORDLESS)
        } else if (!passwordlessIsHardAccount) {
            sharedLoginViewModel.showWelcomeBackRebrandDialog()
        } else {
            sharedLoginViewModel.passwordlessLogin(context, token, acceptedTos = false)
        }
    }

    /**
     * True opens the set-password page, whose builder reads passwordlessToken, so the token is
     * checked first; false logs in using whatever ToS state has been recorded for passwordless.
     */
    private fun onSetPasswordSelected(isSelected: Boolean) {
        val context = this.context ?: return
        val token = passwordlessToken
        if (token == null) {
            logger.e(
                feature = "SplitLoginFragment",
                message = "onSetPasswordSelected got empty token",
                throwable = Throwable()
            )
            return
        }

        if (isSelected) {
            pagesNavigation.navigateTo(SplitLoginFragment.Page.PASSWORDLESS_SET_PASSWORD)
        } else {
            val acceptedTos = sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.PASSWORDLESS).isAccepted()
            sharedLoginViewModel.passwordlessLogin(context, token, acceptedTos)
        }
    }

    /**
     * The cancel item is inflated every time but shown only when showSkip is set; selecting it
     * runs skip().
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cancel_menu_chunky, menu)
        menu.findItem(R.id.cancel)?.isVisible = showSkip
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.cancel) {
            skip()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Screen analytics are sent again on every resume, not only on page changes.
     */
    override fun onResume() {
        super.onResume()
        logCurrentScreen()
    }

    override fun navigateBack() {
        pagesNavigation.navigateBack()
    }

    /**
     * The adapter builds each page from rebrandedView, and pagesNavigation converts between pager
     * positions and Page values with the same index field used by Page.from.
     */
    @Suppress("LongMethod")
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginSplitFragmentBinding {
        return LoginSplitFragmentBinding.inflate(inflater, container, false).apply {
            viewPager.adapter = createAdapter()

            pagesNavigation.attachToViewPager(
                viewPager = this.viewPager,
                pageProducer = { index -> SplitLoginFragment.Page.from(index) },
                indexProducer = { page -> page.index },
            )

            // Each child receives the original insets, so a page that consumes them cannot block
            // the pages after it; if any child consumed them, the pager reports the system window
            // insets as consumed to its parent.
            this.viewPager.setOnApplyWindowInsetsListener { v, insets ->
                val vg = v as ViewGroup
                var skip = false

                (0 until vg.childCount).forEach { i ->
                    val childInsets = vg.getChildAt(i).dispatchApplyWindowInsets(insets)

                    if (childInsets.isConsumed) {
                        skip = true
                    }
                }
                return@setOnApplyWindowInsetsListener if (skip) {
                    insets.consumeSystemWindowInsets()
                } else {
                    insets
                }
            }
        }
    }

    /**
     * The social reset and analytics run even when the view is gone, but the page change and email
     * hand-off are skipped if the binding is null.
     */
    fun openLogin(email: String) {
        resetSocialTokens()
        loginAnalytics.trackEvent(LoginAnalyticsAction.LOGIN_WITH_PASSWORD_VIEW)
        binding ?: return
        pagesNavigation.navigateTo(SplitLoginFragment.Page.LOGIN)
        // Posting the email on the bus lets the login page fill its field after the switch.
        sendEvent(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, email))
    }

    /**
     * Builds the screen for one page. PASSWORDLESS_SET_PASSWORD reads passwordlessToken when the
     * page is built, so the token must be set before navigating there.
     */
    @Suppress("LongMethod", "ComplexMethod")
    private fun rebrandedView(page: SplitLoginFragment.Page): ScreenBuilder = when (page) {
        SplitLoginFragment.Page.ONBOARDING -> InnerSplitOnboardingFragmentRebrand.SplitOnboardingFragmentRebrand.screenBuilder(
            category = analyticsCategory,
            showSkip = showSkip,
            externalToken = externalToken,
            provider = provider,
            fromDeepLink = fromDeepLink
        )

        SplitLoginFragment.Page.EMAIL_VERIFICATION -> InnerSplitEmailVerificationFragmentRebrand.SplitEmailVerificationFragmentRebrand.screenBuilder(analyticsCategory)
        SplitLoginFragment.Page.SIGN_UP -> InnerSplitSignUpFragmentRebrand.SplitSignUpFragmentRebrand.screenBuilder(analyticsCategory)
        SplitLoginFragment.Page.LOGIN -> InnerSplitLoginPasswordFragmentRebrand.SplitLoginPasswordFragmentRebrand.screenBuilder(analyticsCategory)
        SplitLoginFragment.Page.PASSWORDLESS -> InnerSplitLoginPasswordlessFragmentRebrand.SplitLoginPasswordlessFragmentRebrand.screenBuilder(analyticsCategory)
        SplitLoginFragment.Page.PASSWORDLESS_SET_PASSWORD -> SetPasswordDeepLinkFragmentRebrand.screenBuilder(
            hashToken = passwordlessToken,
        )

        SplitLoginFragment.Page.MAGIC_LINK -> InnerMagicLinkFragment.MagicLinkFragment.screenBuilder(analyticsCategory)
    }

    /**
     * Pages live in childFragmentManager, so they are owned by this fragment and not by the
     * activity.
     */
    private fun createAdapter(): LoginPagesAdapter =
        LoginPagesAdapter(
            fragmentManager = childFragmentManager,
            screenProducer = ::rebrandedView,
        )

    fun openSignUp(email: String) {
        resetSocialTokens()
        KeyboardUtils.hideKeyboard(context)
        pagesNavigation.navigateTo(SplitLoginFragment.Page.SIGN_UP)
        logCurrentScreen()
        sendEvent(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, email))
    }

    /**
     * With no arguments this is the passwordless success path: there are no credentials to save
     * and the onboarding gate is bypassed.
     */
    private fun onLoginSuccess(
        credentials: LoginCredentials? = null,
        isNewAccount: Boolean = false,
        isPasswordless: Boolean = false
    ) {
        syncLogin(credentials)

        KeyboardUtils.hideKeyboard(context)
        // The deeplink, if one is set, decides the route; otherwise openNextScreen chooses between
        // nextScreens and the wrapper default.
        nextScreenDeeplink?.let {
            openNextScreenWithDeeplink(it, isNewAccount, isPasswordless)
        } ?: openNextScreen(isNewAccount, isPasswordless)
    }

    /**
     * Sign-up is always treated as a new account and never as passwordless, so the onboarding gate
     * still applies.
     */
    private fun onSignUpSuccess(credentials: LoginCredentials?) {
        syncLogin(credentials)
        nextScreenDeeplink?.let { deeplink ->
            openNextScreenWithDeeplink(deeplink, fromSignUp = true)
        } ?: openNextScreen(true)
    }

    /**
     * Shared success steps, in order: reset the wrapper menu, send install campaign data, then
     * hand any credentials to Smart Lock.
     */
    private fun syncLogin(credentials: LoginCredentials?) {
        // Sync login and sign up with the activity

        wrapperActivity?.rebuildMenu(null)

        sendInstallCampaignAnalytics()

        credentials?.let {
            saveCredentials(it)
        }
    }

    /**
     * A known email is passed to the page; with no email the flow asks Smart Lock for saved
     * credentials once (guarded by googleAuthTried) and hides the keyboard.
     */
    fun openEmailVerification(email: String?) {
        resetSocialTokens()
        pagesNavigation.navigateTo(SplitLoginFragment.Page.EMAIL_VERIFICATION)
        logCurrentScreen()
        if (email != null) {
            sendEvent(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, email))
        } else {
            if (!googleAuthTried) {
                googleAuthTried = true
                smartLockViewModel.requestSmartLockCredentials()
            }
            KeyboardUtils.hideKeyboard(context)
        }
    }

    /**
     * The email is ignored; the page is only switched and logged.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openPasswordless(email: String?) {
        pagesNavigation.navigateTo(SplitLoginFragment.Page.PASSWORDLESS)
        logCurrentScreen()
    }

    fun openOnboarding() {
        resetSocialTokens()
        pagesNavigation.navigateTo(SplitLoginFragment.Page.ONBOARDING)
        KeyboardUtils.hideKeyboard(context)
        logCurrentScreen()
    }

    /**
     * Replaces the activity content with the reset confirmation; requireActivity throws if the
     * fragment is detached.
     */
    fun startPasswordReset(email: String) {
        KeyboardUtils.hideKeyboard(activity)
        EmailSentConfirmationFragmentRebrand.screenBuilder(
            type = EmailSentConfirmationFragmentRebrand.Type.TYPE_RESET,
            email = email
        )
            .replace(requireActivity())
    }

    fun startEmailActivation(email: String) {
        KeyboardUtils.hideKeyboard(activity)
        EmailSentConfirmationFragmentRebrand.screenBuilder(
            type = EmailSentConfirmationFragmentRebrand.Type.TYPE_ACTIVATE,
            email = email
        )
            .replace(requireActivity())
    }

    fun startEmailPasswordlessSoftAccount(email: String) {
        KeyboardUtils.hideKeyboard(activity)
        EmailSentConfirmationFragmentRebrand.screenBuilder(
            type = EmailSentConfirmationFragmentRebrand.Type.PASSWORDLESS_SOFT,
            email = email
        )
            .replace(requireActivity())
    }

    /**
     * Unlike the replace-based confirmations, this one uses open with the nullable activity;
     * sentEmail is true only for EMAIL_VERIFICATION_NEEDED.
     */
    fun startEmailPasswordlessHardAccount(email: String, sentEmail: Boolean = false) {
        KeyboardUtils.hideKeyboard(activity)
        EmailSentConfirmationFragmentRebrand.screenBuilder(
            type = EmailSentConfirmationFragmentRebrand.Type.PASSWORDLESS_HARD,
            email = email,
            shouldSendEmail = sentEmail
        )
            .open(activity)
    }

    /**
     * Shows the rate-limit screen for this email through open with the nullable activity.
     */
    fun openRateLimitScreen(email: String) {
        KeyboardUtils.hideKeyboard(activity)
        RateLimitFragment
            .screenBuilder(email)
            .open(activity)
    }

    /**
     * Same activation confirmation as startEmailActivation, but it also passes the social provider
     * from the external profile.
     */
    fun startSocialEmailActivation(externalProfile: ExternalProfile) {
        KeyboardUtils.hideKeyboard(activity)
        EmailSentConfirmationFragmentRebrand.screenBuilder(
            type = EmailSentConfirmationFragmentRebrand.Type.TYPE_ACTIVATE,
            email = externalProfile.email,
            provider = externalProfile.provider
        )
            .replace(requireActivity())
    }

    /**
     * Does nothing without a context; otherwise it disconnects both Facebook and Google.
     */
    fun resetSocialTokens() {
        val context = this.context ?: return
        FacebookUtils.disconnectFromFacebook(context)
        GoogleUtils.getInstance().disconnect()
    }

    /**
     * Clears the passwordless and external tokens as well as the social sessions; these fields are
     * saved state, so after this they stay cleared.
     */
    fun clearTokens() {
        passwordlessToken = null
        externalToken = null
        resetSocialTokens()
    }

    /**
     * Pages call this when they install their toolbar; every call tracks LOGIN_CLICK, then sets
     * the back icon and rebuilds the menu so the cancel item follows showSkip.
     */
    override fun setLoginToolbar(toolbar: androidx.appcompat.widget.Toolbar) {
        loginAnalytics.trackEvent(LoginAnalyticsAction.LOGIN_CLICK)
        navToolbar = toolbar
        setToolbar(toolbar)
        updateNavigation()
        invalidateOptionsMenu()
    }

    override fun setTitle(title: String) {
        setActionBarTitle(title)
    }

    /**
     * On the first pager position the default up handling runs; on any later position the pages
     * get UP_PRESSED on the bus and handle the step back.
     */
    override fun onUpPressed() {
        if (currentIndex < 1) {
            super.onUpPressed()
        } else {
            sendEvent(PageBackNavigation.UP_PRESSED)
        }
    }

    /**
     * Same split as onUpPressed: position 0 uses the default back handling, and later positions
     * post BACK_PRESSED.
     */
    override fun onBackPressed() {
        if (currentIndex < 1) {
            super.onBackPressed()
        } else {
            sendEvent(PageBackNavigation.BACK_PRESSED)
        }
    }

    /**
     * The magic-link page is used only when both the magicLink tweak and the account-linking flag
     * are on; otherwise the password login page opens. The whole profile is posted so the page
     * gets the email and the provider.
     */
    fun openLoginForExternalEmail(externalProfile: ExternalProfile) {
        val context = context ?: return
        if (context.getTweaks().get(magicLink).isEnabled && linkingAccountsEnabled) {
            pagesNavigation.navigateTo(SplitLoginFragment.Page.MAGIC_LINK)
        } else {
            pagesNavigation.navigateTo(SplitLoginFragment.Page.LOGIN)
        }
        logCurrentScreen()
        sendEvent(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, externalProfile))
    }

    /**
     * Event data is cast per type; types cast with a plain as need non-null data of that type or
     * the cast throws, while LOGIN_SUCCESS and SIGN_UP_SUCCESS use safe casts and ignore other
     * data.
     */
    fun onEventMainThread(event: LoginEvent) {
        when (event.type) {
            LoginEvent.Type.OPEN_ONBOARDING -> openOnboarding()
            LoginEvent.Type.OPEN_EMAIL_VERIFICATION -> openEmailVerification(event.data as String?)
            LoginEvent.Type.OPEN_LOGIN -> openLogin(event.data as String)
            LoginEvent.Type.OPEN_SIGN_UP -> openSignUp(event.data as String)
            LoginEvent.Type.OPEN_PASSWORDLESS -> openPasswordless(event.data as String?)
            LoginEvent.Type.START_PASSWORD_RESET -> startPasswordReset(event.data as String)
            LoginEvent.Type.START_EMAIL_ACTIVATION -> startEmailActivation(event.data as String)
            LoginEvent.Type.START_EMAIL_PASSWORDLESS_SOFT -> startEmailPasswordlessSoftAccount(event.data as String)
            LoginEvent.Type.START_EMAIL_PASSWORDLESS_HARD -> startEmailPasswordlessHardAccount(event.data as String)
            LoginEvent.Type.EMAIL_VERIFICATION_NEEDED -> startEmailPasswordlessHardAccount(
                email = event.data as String,
                sentEmail = true
            )

            LoginEvent.Type.HIT_RATE_LIMIT_REACH -> openRateLimitScreen(event.data as String)
            LoginEvent.Type.START_SOCIAL_EMAIL_ACTIVATION -> startSocialEmailActivation(event.data as ExternalProfile)
            LoginEvent.Type.EXIT -> goBack()
            LoginEvent.Type.SKIP -> skip()
            // Only credentials and isNewAccount are read from LoginSuccessData; a success that
            // reaches here is never handled as passwordless.
            LoginEvent.Type.LOGIN_SUCCESS -> (event.data as? LoginSuccessData)?.let {
                onLoginSuccess(
                    credentials = it.credentials,
                    isNewAccount = it.isNewAccount
                )
            }

            LoginEvent.Type.SIGN_UP_SUCCESS -> onSignUpSuccess(event.data as? LoginCredentials)
            LoginEvent.Type.OPEN_LOGIN_SOCIAL_EMAIL_EXISTS -> openLoginForExternalEmail(event.data as ExternalProfile)
            LoginEvent.Type.SMARTLOCK_DELETE_CREDENTIALS -> {
                removeCredentials(event.data as Credential)
                Unit
            }

            LoginEvent.Type.CLEAR_TOKENS -> clearTokens()
            else -> Unit
        }
    }

    /**
     * Both overloads post to the same bus that pages use; the second carries up and back presses
     * rather than LoginEvents.
     */
    fun sendEvent(event: LoginEvent) {
        EventBusHelper.getEventBus().post(event)
    }

    fun sendEvent(navigationEvent: PageBackNavigation) {
        EventBusHelper.getEventBus().post(navigationEvent)
    }

    /**
     * Sends the screen name for the page the pager shows when this runs.
     */
    private fun logCurrentScreen() {
        when (currentPage) {
            SplitLoginFragment.Page.ONBOARDING -> loginAnalytics.trackScreen("LoginStart")
            SplitLoginFragment.Page.EMAIL_VERIFICATION -> loginAnalytics.trackScreen("EmailVerification")
            SplitLoginFragment.Page.SIGN_UP -> loginAnalytics.trackScreen("SignUp")
            SplitLoginFragment.Page.LOGIN -> loginAnalytics.trackScreen("Login")
            SplitLoginFragment.Page.PASSWORDLESS -> loginAnalytics.trackScreen("PasswordlessLogin")
            SplitLoginFragment.Page.PASSWORDLESS_SET_PASSWORD -> loginAnalytics.trackScreen("SetPassword")
            SplitLoginFragment.Page.MAGIC_LINK -> loginAnalytics.trackScreen("MagicLinkRequest")
        }
    }

    /**
     * Only for the organizer app: the stored install referrer is sent once with the activity
     * referrer and then cleared, so later logins send nothing.
     */
    private fun sendInstallCampaignAnalytics() {
        val context = this.activity ?: return
        if (context.applicationType != ApplicationType.ORGANIZER) {
            return
        }

        val key = SettingsUtils.StringKey.GA_INSTALL_REFERRER
        val installReferrer = SettingsUtils.getString(context, key)
        // TextUtils.isEmpty is true for null, so the !! below cannot throw.
        if (!TextUtils.isEmpty(installReferrer)) {
            val referrer = context.getReferrer()
            Analytics.setCampaignParams(
                installReferrer!!,
                referrer?.toString()
            )
            SettingsUtils.setString(context, key, null)
        }
    }

    /**
     * The onboarding gate comes first. After that, a custom navigation runs as is, a
     * screen-builder action falls back to openNextScreen, and any other action opens nothing.
     */
    private fun openNextScreenWithDeeplink(deeplink: Uri, fromSignUp: Boolean, isPasswordless: Boolean = false) {
        logger.i("SplitLoginFragment", "Opening screen with deeplink: $deeplink")
        if (mustShowAttendeeOnboarding(loggedIn = true, isPasswordless = isPasswordless)) {
            navigateToOnboarding()
            return
        }

        val action = simpleWrapperActivity
            .deepLinkActivity()
            .screenForUri(deeplink, false)

        when (action) {
            is DeepLinkAction.CustomNavigation -> {
                action.navigation.invoke(simpleWrapperActivity)
            }

            is DeepLinkAction.ScreenBuilderNavigation -> {
                openNextScreen(fromSignUp, isPasswordless)
            }

            else -> Unit
        }
    }

    /**
     * A logged-in attendee who must see onboarding goes there first; otherwise, on the UI thread,
     * the saved stack opens, or the wrapper navigates with isRootFragment and fromSignUp.
     */
    private fun openNextScreen(fromSignUp: Boolean, isPasswordless: Boolean = false) {
        if (mustShowAttendeeOnboarding(loggedIn = true, isPasswordless = isPasswordless)) {
            navigateToOnboarding()
            return
        }

        runOnUI {
            val screens = nextScreens
            if (screens != null) {
                openStack(screens, activity)
            } else {
                wrapperActivity?.navigateAfterLogin(isRootFragment, fromSignUp)
            }
        }
    }

    /**
     * Example: an attendee, not passwordless, gate enabled, startup onboarding shown, post-login
     * onboarding not shown, loggedIn true gives true. With loggedIn false, as in skip(), only an
     * unseen startup onboarding makes it true.
     */
    private fun mustShowAttendeeOnboarding(loggedIn: Boolean, isPasswordless: Boolean): Boolean =
        isAttendee() &&
            !isPasswordless &&
            enableOnboardingAfterLogin &&
            (!onboardingShown() || (loggedIn && (!onboardingAfterLoginShown() || forceSocialOnboardingAfterLogin)))

    private fun isAttendee(): Boolean = requireContext().applicationType == ApplicationType.ATTENDEE

    private fun onboardingShown(): Boolean =
        SettingsUtils.getBoolean(requireContext(), SettingsUtils.BooleanKey.ATTENDEE_STARTUP_ONBOARDING_SHOWN)

    private fun onboardingAfterLoginShown(): Boolean =
        SettingsUtils.getBoolean(requireContext(), SettingsUtils.BooleanKey.ATTENDEE_POST_LOGIN_ONBOARDING_SHOWN)

    /**
     * Passes an empty list when nextScreens is null; replace needs the activity, so nothing
     * happens once detached.
     */
    private fun navigateToOnboarding() {
        val activity = activity ?: return
        runOnUI {
            onboardingScreenBuilder
                .invoke(
                    nextScreens = nextScreens ?: emptyList(),
                    shouldNavigateToFeed = onboardingFromStartup,
                    showSocialOnboardingOnly = forceSocialOnboardingAfterLogin
                )
                .replace(activity)
        }
    }

    /**
     * Runs only after setLoginToolbar. Only positions after the first get the tinted back icon,
     * whose click goes to onUpPressed; position 0 leaves the toolbar as it is.
     */
    private fun updateNavigation() {
        val navToolbar = this.navToolbar ?: return
        val context = context ?: return

        if (currentIndex > 0) {
            val backButtonResource = backButtonResource
            val icon = ContextCompat.getDrawable(context, backButtonResource) ?: return
            icon.setTint(ContextCompat.getColor(context, R.color.ui_purple))
            navToolbar.navigationIcon = icon
            navToolbar.setNavigationContentDescription(R.string.action_bar_up_description)
            navToolbar.setNavigationOnClickListener { onUpPressed() }
        }
    }

    private fun removeCredentials(credential: Credential) {
        smartLockViewModel.deleteSmartLockCredentials(credential)
    }

    private fun saveCredentials(credential: LoginCredentials) {
        smartLockViewModel.saveCredentials(credential)
    }

    /**
     * Branches are checked in priority order: finish a pending passwordless login, open
     * nextScreens, open the branchIo screen, else open the default screen with a fade.
     */
    fun skip() {
        val wrapper = activity as? SimpleWrapperActivity ?: return
        val nextScreens = this.nextScreens

        when {
            shouldLoginAfterSkip() -> {
                // shouldLoginAfterSkip has already checked that the token is non-null; if there is
                // no context, the method returns before hasPressedSkip is set.
                val token = passwordlessToken!!

                val context = context ?: return
                val acceptedTos =
                    sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.PASSWORDLESS).isAccepted()
                sharedLoginViewModel.passwordlessLogin(context, token, acceptedTos)
                hasPressedSkip = true
            }

            shouldSkipToNextScreen && nextScreens != null -> {
                // Skipping is not a login, so loggedIn is false here and only an unseen startup
                // onboarding comes before the stack.
                if (mustShowAttendeeOnboarding(loggedIn = false, isPasswordless = false)) {
                    navigateToOnboarding()

                    return
                }

                openStack(nextScreens, wrapper)
            }

            wrapper.branchIoScreen.nullIfNullOrEmpty() != null -> {
                ScreenBuilder.openStack(wrapper, wrapper.branchIoScreen)
            }

            else -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.SKIP, "Initial Signin")
                wrapper.defaultScreen
                    .setEntryTransition(R.transition.fade)
                    .openAsMainView(wrapper)
            }
        }
    }

    /**
     * Logs the stack and opens it in the given context.
     */
    private fun openStack(screens: List<ScreenBuilder>, context: Context?) {
        logger.i("SplitLoginFragment", "Opening screen: $screens")
        ScreenBuilder.openStack(context, screens)
    }

    /**
     * True when a token is pending and either no ToS is required or it has already been accepted,
     * as in the example token with showTos true and the dialog accepted.
     */
    private fun shouldLoginAfterSkip(): Boolean =
        passwordlessToken != null &&
            (!shouldShowTosForPasswordless || sharedLoginViewModel.getTermsOfServiceConfirmation(
                TosRequest.PASSWORDLESS
            ).isAccepted())

    /**
     * Success clears the token before navigating, so onNewIntent or a recreated view cannot replay
     * it; loading and other states are ignored.
     */
    private fun onPasswordlessLogin(state: ResourceState<UserProfile>) {
        when (state) {
            is ResourceState.Success -> {
                develytics.logAction(
                    action = DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_SUCCESS.value,
                    )
                )
                loginAnalytics.trackEvent(
                    action = LoginAnalyticsAction.LOGIN,
                    label = AnalyticsLabel.SUCCESS.value
                )
                loginAnalytics.trackEvent(
                    action = LoginAnalyticsAction.PASSWORDLESS_LOGIN,
                    label = if (passwordlessIsHardAccount) "hardAccount" else "softAccount"
                )
                passwordlessToken = null
                onLoginSuccess(isPasswordless = true)
            }

            is ResourceState.Error -> {
                loginAnalytics.trackEvent(
                    action = LoginAnalyticsAction.LOGIN,
                    label = AnalyticsLabel.FAILURE.value
                )
                onPasswordlessLoginError(state.error)
            }

            else -> Unit
        }
    }

    @Suppress("LongMethod")
    private fun onPasswordlessLoginError(e: ConnectionException) {
        // The token is cleared before branching so a retry through skip() takes a non-login
        // branch, and so a later onNewIntent or view recreation does not replay a failed token.
        // It is kept only when the ToS dialog is shown, so accepting can complete the login.
        val pendingToken = passwordlessToken
        passwordlessToken = null

        // hasPressedSkip is checked first, so a failed login started by skip() continues the skip
        // instead of showing an error toast.
        when {
            hasPressedSkip -> skip()

            e.errorCode == ConnectionException.ErrorCode.MUST_ACCEPT_TOS && tosEnabled -> {

                develytics.logAction(
                    action = DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_FAILURE_MUST_ACCEPT_TOS.value,
                    )
                )
                passwordlessToken = pendingToken
                sharedLoginViewModel.showTermsOfServiceDialogRebrand(TosRequest.PASSWORDLESS)
            }

            // FORBIDDEN and ACCESS_DENIED are logged as an expired link and shown with the link
            // failure message.
            e.errorCode == ConnectionException.ErrorCode.FORBIDDEN || e.errorCode == ConnectionException.ErrorCode.ACCESS_DENIED -> {
                develytics.logAction(
                    action = DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_FAILURE_LINK_EXPIRED.value,

                        )
                )
                develytics.trackError(
                    error = Error.Network(
                        LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_FAILURE_LINK_EXPIRED.value,
                        Feature.LoginSignup,
                        e.message.toString()
                    )
                )
                showToast(R.string.magic_link_and_login_failure, LegacyToastManager.ToastMode.ERROR)
            }

            // Any other status of 500 or above is treated as a server failure and shown as a
            // network problem.
            e.httpStatusCode >= 500 -> {
                develytics.logAction(
                    action = DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_FAILURE.value,
                        attributes = mapOf("error" to e.message.toString())
                    )
                )
                develytics.trackError(
                    error = Error.Unknown(
                        LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_FAILURE.value,
                        Feature.LoginSignup,
                        e.message.toString()
                    )
                )
                showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
            }

            else -> {
                develytics.logAction(
                    action = DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_USER_FAILURE.value,
                        attributes = mapOf("error" to e.message.toString())
                    )
                )
                develytics.trackError(
                    error = Error.Unknown(
                        LoginAnalyticsDatadogAction.PASSWORDLESS_SIGNIN_USER_FAILURE.value,
                        Feature.LoginSignup,
                        e.message.toString()
                    )
                )
                showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
            }
        }
    }

    /**
     * After acceptance, a soft account goes to the welcome-back dialog and a hard account logs in
     * with acceptedTos true; denial drops the token, so skip() and onNewIntent will no longer log
     * in with it.
     */
    private fun onTermsOfServiceForPasswordless(tosState: TosState) {
        val context = this.context ?: return

        when (tosState) {
            is TosState.Accepted -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_TOS, "Accepted")

                if (!passwordlessIsHardAccount) {
                    sharedLoginViewModel.showWelcomeBackRebrandDialog()
                } else {
                    val token = passwordlessToken
                    if (token == null) {
                        logger.e(
                            feature = "SplitLoginFragment",
                            message = "Passwordless token is empty",
                            throwable = Throwable()
                        )
                        return
                    }

                    sharedLoginViewModel.passwordlessLogin(context, token, acceptedTos = true)
                }
            }

            is TosState.Denied -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_TOS, "Denied")
                passwordlessToken = null
            }

            is TosState.Shown -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_TOS, "Shown")
            }

            else -> {
                logger.e(
                    feature = "SplitLoginFragment",
                    message = "Invalid tosState $tosState",
                    throwable = Throwable()
                )
            }
        }
    }

    /**
     * Called when the host gets a new intent; it re-runs token handling only if a token is still
     * pending.
     */
    override fun onNewIntent() {
        passwordlessToken?.let { onPasswordlessToken(it) }
    }

    /**
     * Concrete fragment that every screenBuilder overload targets; it adds the page enum and the
     * builders to the abstract host.
     */
    @AndroidEntryPoint(InnerSplitLoginFragment::class)
    open class SplitLoginFragment : Hilt_InnerSplitLoginFragment_SplitLoginFragment() {
        /**
         * index is the pager position and differs from declaration order, for example MAGIC_LINK
         * is 4 though it is declared third; from scans all values and throws
         * NoSuchElementException for an index with no match, such as 7.
         */
        enum class Page(val index: Int) {
            ONBOARDING(0),
            EMAIL_VERIFICATION(1),
            MAGIC_LINK(4),
            LOGIN(2),
            PASSWORDLESS(3),
            SIGN_UP(5),
            PASSWORDLESS_SET_PASSWORD(6);

            companion object {
                fun from(index: Int) = values().first { it.index == index }
            }
        }

        companion object {
            /**
             * Default entry point: the category falls back to LOGIN, and the extras set the
             * onboarding-after-login switches.
             */
            fun screenBuilder(
                showSkip: Boolean,
                nextScreen: List<ScreenBuilder>?,
                category: AnalyticsCategory?,
                forceSocialOnboardingAfterLogin: Boolean = false,
                enableOnboardingAfterLogin: Boolean = true
            ) = baseScreenBuilder(showSkip, category ?: AnalyticsCategory.LOGIN)
                .putExtra("next_screen", nextScreen.asArrayList())
                .putExtra("force_social_onboarding_after_login", forceSocialOnboardingAfterLogin)
                .putExtra("enable_onboarding_after_login", enableOnboardingAfterLogin)

            /**
             * Passwordless entry point: the token, the ToS requirement and the account type become
             * the pending-token state that onViewCreated replays.
             */
            fun screenBuilder(
                showSkip: Boolean,
                nextScreen: List<ScreenBuilder>?,
                category: AnalyticsCategory?,
                passwordlessToken: String,
                mustAcceptTos: Boolean,
                isHardAccount: Boolean
            ): ScreenBuilder =
                baseScreenBuilder(showSkip, category ?: AnalyticsCategory.LOGIN)
                    .putExtra("next_screen", nextScreen.asArrayList())
                    .putExtra("passwordlessToken", passwordlessToken)
                    .putExtra("showPasswordlessTos", mustAcceptTos)
                    .putExtra("passwordlessIsHardAccount", isHardAccount)

            /**
             * Entry point with an external token and provider; the category falls back to
             * MAGIC_LINK_OPENED instead of LOGIN.
             */
            fun screenBuilder(
                showSkip: Boolean,
                nextScreen: List<ScreenBuilder>?,
                category: AnalyticsCategory?,
                externalToken: String?,
                provider: String?,
                fromDeepLink: Boolean
            ): ScreenBuilder = baseScreenBuilder(showSkip, category ?: AnalyticsCategory.MAGIC_LINK_OPENED)
                .putExtra("next_screen", nextScreen.asArrayList())
                .putExtra("external_provider", externalToken)
                .putExtra("provider", provider)
                .putExtra("fromDeepLink", fromDeepLink)

            /**
             * Common part of every builder: the target class, the skip flag and the analytics
             * category.
             */
            private fun baseScreenBuilder(showSkip: Boolean, category: AnalyticsCategory): ScreenBuilder =
                ScreenBuilder(SplitLoginFragment::class.java)
                    .putExtra("show_skip", showSkip)
                    .setAnalyticsCategory(category)

            /**
             * Copies the list into a new ArrayList and keeps null as null.
             */
            private fun List<ScreenBuilder>?.asArrayList(): ArrayList<ScreenBuilder>? = this?.let(::ArrayList)
        }
    }
}
