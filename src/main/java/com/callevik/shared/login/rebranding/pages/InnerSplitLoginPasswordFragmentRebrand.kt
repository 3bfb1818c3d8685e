/*
 * Drives the password step of a split login flow as a fragment page whose UI is a Compose header
 * fed from one MutableStateFlow of SplitLoginPasswordState. User actions come in through
 * SplitLoginListeners and go to a fragment-scoped PasswordLoginViewModel or an activity-scoped
 * SharedLoginViewModel. Results come back through LiveData observers registered in onViewCreated,
 * which toggle loading, show errors and send LoginEvents to other pages. A password login passes
 * through these steps in order: login(), loginEvent, onLoginStatus, signIn, userSignsInEvent,
 * onSignInStatus, onLoginFinish, and then optionally linkAccount and onLinkingAccount. Event-bus
 * handlers act only while this page is the container's current page.
 */
package com.callevik.shared.login.rebranding.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.integrity.ui.AttestationErrorDialogFactory
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.images.AvatarState
import com.callevik.android.marmalade.textfield.HelperError
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.PasswordState
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.eventbus.ShowBanner
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.started
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.settings.getWebHost
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginPasswordFragmentRebrandBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.WebViewFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.rebranding.analytics.LoginPasswordInfo
import com.callevik.shared.login.rebranding.analytics.LoginPasswordTrace
import com.callevik.shared.login.rebranding.views.SplitLoginListeners
import com.callevik.shared.login.rebranding.views.SplitLoginPasswordState
import com.callevik.shared.login.usecase.LoginError
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.LoginCredentials
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.LoginSuccessData
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.viewModel.PasswordLoginViewModel
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import com.google.android.gms.auth.api.credentials.Credential
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

abstract class InnerSplitLoginPasswordFragmentRebrand :
        CommonFragment<LoginPasswordFragmentRebrandBinding>(),
        LoginPage {

    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    /**
     * Left non-private because HeaderContentBody reaches it through the fragment to stop the
     * content trace.
     */
    @Inject
    lateinit var develytics: Develytics

    /**
     * Builds the Play Store and Play Services dialogs for attestation-related login errors.
     */
    @Inject
    lateinit var attestationErrorDialogFactory: AttestationErrorDialogFactory

    /**
     * Shared by every fragment of the hosting activity, so sign-in, passwordless and
     * email-activation results reach this page through it.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()
    /**
     * Holds this page's email, password and external provider, which the login, finish and linking
     * steps read back.
     */
    private val passwordLoginViewModel: PasswordLoginViewModel by viewModels()

    /**
     * Kept even when its password is empty, so a back navigation can still restore the SmartLock
     * email on the previous page.
     */
    private var smartLockCred: Credential? = null
    /**
     * True only after a passwordless SmartLock event; it makes the invalid-email, no-password and
     * wrong-password handlers go back to the previous page instead of showing errors here.
     */
    private var smartLockReturnOnFailure = false

    // Hosting pages container, if any (can go back to previous page)
    val parent: PagesContainer?
        get() = (wrapperActivity?.currentCommonFragment as? PagesContainer)

    /**
     * Starts with a missing avatar, an empty email, an empty password field whose edits go to
     * updatePassword, passwordless enabled and no loading.
     */
    private val state = MutableStateFlow(
        SplitLoginPasswordState(
            avatar = AvatarState.Missing(),
            email = "",
            password = PasswordState(
                stringState = TextFieldState.Regular(
                    placeholder = { Text(PasswordHintText()) },
                    label = PasswordLabelText,
                    text = { "" },
                ),
                helperState = HelperState.None,
                onValueChange = ::updatePassword,
            ),
            passwordlessEnabled = true,
            loading = false,
        )
    )

    /**
     * A getter, so the feature flag is read again on each access rather than once.
     */
    val accountLinkingEnabled get() = SplitIoFeatureKey.LAUNCH_ACCOUNT_LINKING_LOGIN.featureFlagEnabled()
    /**
     * Null when the fragment is detached or hosted by another activity type, which also makes
     * parent null.
     */
    val wrapperActivity get() = activity as? SimpleWrapperActivity
    /**
     * False when there is no pages container, so both onEventMainThread handlers ignore every
     * event in that case.
     */
    override fun isCurrentPage(): Boolean =
        parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.LOGIN

    /**
     * Changes only the UI state; the view model gets the password only when login is clicked.
     */
    private fun updatePassword(password: String) {
        state.update { it.updatePassword(password) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the stopTrace in HeaderContentBody, which runs once the Compose content
        // first appears.
        develytics.startTrace(LoginPasswordTrace.content)
    }

    @Suppress("LongMethod")
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LoginPasswordFragmentRebrandBinding {
        // The attach flag is false because the fragment framework adds the returned root view
        // itself.
        val binding = LoginPasswordFragmentRebrandBinding.inflate(
            inflater,
            container,
            false
        )
        // Paired with the stopView in onDestroyView.
        develytics.startView(LoginPasswordInfo.info)

        // Login sets loading, logs the attempt, copies the typed password into the view model and
        // calls login(); the outcome comes back through loginEvent.
        val listener = SplitLoginListeners(
            onLoginClickedListener = { password ->
                state.update { it.loading(true) }
                develytics.logAction(
                    DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.SIGNIN_ATTEMPT.value,
                    ),
                )
                loginAnalytics.trackEvent(LoginAnalyticsAction.EMAIL_LOGIN_ATTEMPT)
                passwordLoginViewModel.password = password
                passwordLoginViewModel.login()
            },
            onPasswordLessListener = { email ->
                develytics.logAction(
                    DevelopmentAction(
                        feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                        label = LoginAnalyticsDatadogAction.PASSWORDLESS_EMAIL_SENT.value,
                        attributes = mapOf("email" to email),
                    ),
                )
                loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_LOGIN_PASSWORD_CLICKED)
                sharedLoginViewModel.sendPasswordlessEmail(email = email)
            },
            onChangeEmailClicked = {
                parent?.navigateBack()
                passwordLoginViewModel.email?.let {
                    // Sent only when an email is known, after navigating back, so the previous
                    // page receives the email it should show.
                    sendMessage(
                        LoginEvent(
                            type = LoginEvent.Type.EMAIL_CHANGED,
                            data = it,
                        ),
                    )
                }
            },
            onForgotPasswordClicked = {
                loginAnalytics.trackEvent(LoginAnalyticsAction.FORGOT_PWD)
                passwordLoginViewModel.onResetPassword()
            },
        )

        // Each state emission calls setContent again with the new snapshot; the collection is tied
        // to the view lifecycle scope, so it ends with the view.
        state
            .onEach {
                // Passes this fragment so the composable can reach develytics.
                binding.headerCompose.setContent { HeaderContentBody(it, listener, this) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        return binding
    }

    /**
     * Stores the credential first, then returns without a state change if its password is null or
     * empty. Otherwise it fills the UI and view model. Only an explicitly selected credential logs
     * in and shows loading; a merely found one is just prefilled.
     */
    fun onSmartLockCredentials(cred: Credential, isSelected: Boolean) {
        smartLockCred = cred
        val password = cred.password.nullIfNullOrEmpty() ?: return
        val email = cred.id
        state.update {
            it.plus(cred).loading(isSelected)
        }
        passwordLoginViewModel.email = email
        passwordLoginViewModel.password = password
        if (isSelected) passwordLoginViewModel.login()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The LiveData observers below are bound to the view lifecycle, so they are removed when
        // the view is destroyed and registered again when it is recreated.
        passwordLoginViewModel.loginEvent.observe(viewLifecycleOwner) { onLoginStatus(it.operation) }
        passwordLoginViewModel.accountLinkingEvent.observe(viewLifecycleOwner) { onLinkingAccount(it) }
        passwordLoginViewModel.errors.observe(viewLifecycleOwner, started { displayErrors() })
        passwordLoginViewModel.resetPasswordEvent.observe(viewLifecycleOwner, started { onResetPassword(it!!) })
        sharedLoginViewModel.emailActivationEvent.observe(viewLifecycleOwner, started { onEmailActivation(it) })
        sharedLoginViewModel.userSignsInEvent.observe(viewLifecycleOwner, started { onSignInStatus(it) })
        sharedLoginViewModel.passwordlessEmailEvent.observe(viewLifecycleOwner, started { onPasswordlessEmail(it) })
    }

    override fun onResume() {
        super.onResume()
        // Hands this page's toolbar to the hosting container on each resume, and skips that when
        // the binding is gone.
        binding?.let { parent?.setLoginToolbar(it.toolbar) }
    }

    /**
     * Success keeps loading on while START_PASSWORD_RESET carries the returned value onward. Error
     * clears loading and shows the network toast.
     */
    private fun onResetPassword(resource: ResourceState<String>) {
        when (resource) {
            is ResourceState.Error -> {
                state.update { it.loading(false) }
                showNetworkErrorToast()
            }
            ResourceState.Running -> {
                state.update { it.loading(true) }
            }
            is ResourceState.Success<String> -> {
                state.update { it.loading(true) }
                sendMessage(
                    LoginEvent(
                        type = LoginEvent.Type.START_PASSWORD_RESET,
                        data = resource.value,
                    ),
                )
            }
        }
    }

    /**
     * A Left clears loading and maps the error. A Right carries a token into the sign-in step.
     */
    fun onLoginStatus(status: Either<LoginError, String>) {
        when (status) {
            is Either.Left -> {
                state.update { it.loading(false) }
                onLoginError(status.value)
            }
            is Either.Right -> onLoginSuccess(status.value)
        }
    }

    fun onLoginSuccess(token: String) {
        // Nothing is signed in when the fragment has no context, and loading stays on in that
        // case.
        context?.let { sharedLoginViewModel.signIn(token, it) }
    }

    /**
     * Second stage of the login chain: a successful profile sign-in moves on to onLoginFinish, and
     * an error goes to an onLoginError overload.
     */
    fun onSignInStatus(status: ResourceState<UserProfile>) {
        when (status) {
            is ResourceState.Error -> onLoginError(status.error)
            is ResourceState.Running -> state.update { it.loading(true) }
            is ResourceState.Success -> onLoginFinish()
        }
    }

    /**
     * Returns silently without an email or password. With account linking enabled and an external
     * provider set, it links first and defers LOGIN_SUCCESS to onLinkingAccount; otherwise it
     * sends LOGIN_SUCCESS now, marked as an existing account.
     */
    fun onLoginFinish() {
        val email = passwordLoginViewModel.email ?: return
        val password = passwordLoginViewModel.password ?: return
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = LoginAnalyticsDatadogAction.SIGNIN_SUCCESS.value,
            ),
        )
        loginAnalytics.trackEvent(LoginAnalyticsAction.LOGIN, AnalyticsLabel.SUCCESS.value)
        if (accountLinkingEnabled && passwordLoginViewModel.externalProvider != null) {
            passwordLoginViewModel.linkAccount()
        } else {
            sendMessage(
                LoginEvent(
                    type = LoginEvent.Type.LOGIN_SUCCESS,
                    data = LoginSuccessData(
                        credentials = LoginCredentials(
                            email = email,
                            password = password,
                        ),
                        isNewAccount = false,
                    ),
                ),
            )
        }
    }

    /**
     * Loading is on only while the status is RUNNING. DONE and ERROR each record their outcome and
     * then both send LOGIN_SUCCESS, so a failed link still completes login. If the context is
     * gone, nothing is recorded or sent.
     */
    fun onLinkingAccount(event: NetworkEvent<GenericNetworkOperation>) {
        val email = passwordLoginViewModel.email ?: return
        val password = passwordLoginViewModel.password ?: return
        state.update { it.loading(event.status == NetworkStatus.RUNNING) }
        val context = context ?: return
        when (event.status) {
            NetworkStatus.DONE -> {
                loginAnalytics.trackEvent(
                    LoginAnalyticsAction.ACCOUNTS_LINKING_SUCCESS,
                    passwordLoginViewModel.externalProvider?.getSerializedName(),
                )
                // Posts the success banner on the UI thread through the shared event bus.
                runOnUI {
                    EventBusHelper.getEventBus().post(ShowBanner(context.getString(R.string.account_linked_successfully)))
                }
            }
            NetworkStatus.ERROR -> {
                // The format is "<provider> - <errorCode>"; a missing part renders as the text
                // null, for example "null - ACCESS_DENIED".
                val errorDetail =
                    "${passwordLoginViewModel.externalProvider?.getSerializedName()} - ${event.exception?.errorCode?.name}"
                loginAnalytics.trackEvent(LoginAnalyticsAction.ACCOUNTS_LINKING_FAIL, errorDetail)
            }
            // Still running: wait for the final status before continuing
            else -> return
        }
        sendMessage(
            LoginEvent(
                type = LoginEvent.Type.LOGIN_SUCCESS,
                data = LoginSuccessData(
                    credentials = LoginCredentials(
                        email = email,
                        password = password,
                    ),
                    isNewAccount = false,
                ),
            ),
        )
    }

    /**
     * Clears loading, then maps each use-case error to a handler. InvalidIntegrityCheck shares the
     * verification path, and the retryable Play Integrity and unknown errors are both logged as
     * unknown failures with their message.
     */
    fun onLoginError(loginError: LoginError) {
        state.update { it.loading(false) }
        when (loginError) {
            LoginError.AccessDenied -> handleErrorAccessDenied()
            LoginError.EmailInvalid -> handleInvalidEmail()
            LoginError.NoPasswordSet -> handleErrorPasswordNotSet()
            LoginError.RateLimitHit -> handleRateLimitHit()
            LoginError.VerificationRequired -> handleVerificationNeeded()
            LoginError.InvalidIntegrityCheck -> handleVerificationNeeded()
            LoginError.PlayServicesUpdateNeeded -> handlePlayServicesUpdateNeeded()
            LoginError.PlayStoreInstallOrUpdateNeeded -> handlePlayStoreInstallOrUpdateNeeded()
            LoginError.PlayStoreSignInNeeded -> handlePlayStoreSignInNeeded()
            LoginError.NetworkError -> showNetworkErrorToast()
            is LoginError.RetryablePlayIntegrity ->
                handleUnknownError(loginError.message, LoginAnalyticsDatadogAction.SIGNIN_FAILURE_UNKNOWN.value)
            is LoginError.UnknownError ->
                handleUnknownError(loginError.message, LoginAnalyticsDatadogAction.SIGNIN_FAILURE_UNKNOWN.value)
            LoginError.UserAccountLocked -> handleUserAccountLocked()
            LoginError.UserAccountSuspended -> handleUserAccountSuspend()
            LoginError.UserCredentialsShouldChange -> handleCredentialsMustChange()
        }
    }

    private fun handlePlayStoreSignInNeeded() {
        attestationErrorDialogFactory.buildSignupPlayStore()
    }

    private fun handlePlayStoreInstallOrUpdateNeeded() {
        attestationErrorDialogFactory.buildInstallPlaystore()
    }

    private fun handlePlayServicesUpdateNeeded() {
        attestationErrorDialogFactory.buildUpdateGooglePlayServices()
    }

    /**
     * Maps transport error codes to the same handlers as the LoginError overload. A null exception
     * or an unmapped code falls to else, where a status of 500 or higher is labelled an unknown
     * failure and anything lower, including a missing status read as 0, is labelled an unknown
     * user failure. For example, 503 gives the first label and 404 the second.
     */
    private fun onLoginError(e: ConnectionException?) {
        state.update { it.loading(false) }
        when (e?.errorCode) {
            ConnectionException.ErrorCode.ACCESS_DENIED -> handleErrorAccessDenied()
            ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD -> handleErrorPasswordNotSet()
            ConnectionException.ErrorCode.USER_EMAIL_INVALID -> handleInvalidEmail()
            ConnectionException.ErrorCode.VERIFICATION_REQUIRED -> handleVerificationNeeded()
            ConnectionException.ErrorCode.INVALID_INTEGRITY_CHECK -> handleVerificationNeeded()
            ConnectionException.ErrorCode.HIT_RATE_LIMIT -> handleRateLimitHit()
            ConnectionException.ErrorCode.USER_ACCOUNT_SUSPENDED -> handleUserAccountSuspend()
            ConnectionException.ErrorCode.CREDENTIALS_MUST_CHANGE -> handleCredentialsMustChange()
            ConnectionException.ErrorCode.USER_ACCOUNT_LOCKED -> handleUserAccountLocked()
            else ->
                if ((e?.httpStatusCode ?: 0) >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    handleUnknownError(e?.message.toString(), LoginAnalyticsDatadogAction.SIGNIN_FAILURE_UNKNOWN.value)
                } else {
                    handleUnknownError(e?.message.toString(), LoginAnalyticsDatadogAction.SIGNIN_FAILURE_UNKNOWN_USER.value)
                }
        }
    }

    private fun handleUserAccountSuspend() {
        // Shows only a toast; unlike the no-argument overload it logs no action.
        showNetworkErrorToast(getString(R.string.user_account_suspended_error))
    }

    private fun handleUserAccountLocked() {
        showNetworkErrorToast(getString(R.string.user_account_locked_error))
    }

    /**
     * Needs a context, otherwise nothing is shown. The dialog cannot be cancelled, so the user
     * must either open the reset-password web page on the web host or cancel, which also navigates
     * back.
     */
    private fun handleCredentialsMustChange() {
        val context = context ?: return
        AlertDialog.Builder(context)
                .setTitle(getString(R.string.password_update_required))
                .setMessage(getString(R.string.your_password_update_required_msg))
                .setPositiveButton(R.string.change_password_button) { _, _ ->
                    WebViewFragment.screenBuilder(
                            title = getString(R.string.reset_password),
                            url = "${activity?.getWebHost()}/reset-password",
                            showShare = false,
                            category = AnalyticsCategory.PASSWORDLESS_SET_PASSWORD,
                    )
                        .open(activity)
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                    parent?.navigateBack()
                }
                .setCancelable(false)
                .show()
    }

    /**
     * Records the failure three ways, as an action with the message, a tracked unknown error and a
     * product LOGIN failure, then shows an error toast.
     */
    private fun handleUnknownError(message: String, label: String) {
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = label,
                attributes = mapOf("error" to message),
            ),
        )
        develytics.trackError(
            Error.Unknown(
                name = label,
                feature = Feature.LoginSignup,
                info = message,
            ),
        )
        loginAnalytics.trackEvent(LoginAnalyticsAction.LOGIN, AnalyticsLabel.FAILURE.value)
        showNetworkErrorToast(getString(R.string.error_facebook_token_not_authorized))
    }

    /**
     * Loading was already cleared by the caller. The error record uses an empty string for a
     * missing email, while the event may carry a null email.
     */
    private fun handleRateLimitHit() {
        val action = LoginAnalyticsDatadogAction.SIGNIN_FAILURE_RATE_LIMIT_HIT
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = action.value,
            ),
        )
        develytics.trackError(
            Error.Network(
                name = action.value,
                feature = Feature.LoginSignup,
                info = passwordLoginViewModel.email.orEmpty(),
            ),
        )
        sendMessage(
            LoginEvent(
                type = LoginEvent.Type.HIT_RATE_LIMIT_REACH,
                data = passwordLoginViewModel.email,
            ),
        )
    }

    /**
     * Shared by the verification-required and invalid-integrity errors; the next page receives the
     * email through EMAIL_VERIFICATION_NEEDED.
     */
    private fun handleVerificationNeeded() {
        val action = LoginAnalyticsDatadogAction.SIGNIN_FAILURE_VERIFICATION_REQUIRED
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = action.value,
            ),
        )
        develytics.trackError(
            Error.Network(
                name = action.value,
                feature = Feature.LoginSignup,
                info = passwordLoginViewModel.email.orEmpty(),
            ),
        )
        sendMessage(
            LoginEvent(
                type = LoginEvent.Type.EMAIL_VERIFICATION_NEEDED,
                data = passwordLoginViewModel.email,
            ),
        )
    }

    /**
     * The toast always appears. The normal flow then opens email verification, while the
     * passwordless SmartLock flow returns to the previous page.
     */
    private fun handleInvalidEmail() {
        val action = LoginAnalyticsDatadogAction.SIGNIN_FAILURE_INVALID_EMAIL
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = action.value,
            ),
        )
        develytics.trackError(
            Error.Authentication(
                name = action.value,
                feature = Feature.LoginSignup,
            ),
        )
        showToast(R.string.enter_password_wrong_email_address, LegacyToastManager.ToastMode.ERROR)
        if (!smartLockReturnOnFailure) {
            sendMessage(
                LoginEvent(
                    type = LoginEvent.Type.OPEN_EMAIL_VERIFICATION,
                    data = passwordLoginViewModel.email,
                ),
            )
        } else {
            goBackWithWrongPassword()
        }
    }

    private fun handleErrorPasswordNotSet() {
        // Returns before any logging when no email is known.
        val email = passwordLoginViewModel.email ?: return
        val action = LoginAnalyticsDatadogAction.SIGNIN_FAILURE_PASSWORD_NOT_SET
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = action.value,
            ),
        )
        develytics.trackError(
            Error.Authentication(
                name = action.value,
                feature = Feature.LoginSignup,
                info = passwordLoginViewModel.email.orEmpty(),
            ),
        )
        // Outside the SmartLock passwordless flow this starts email activation, whose result
        // returns through emailActivationEvent to onEmailActivation.
        if (smartLockReturnOnFailure) {
            goBackWithWrongPassword()
        } else {
            sharedLoginViewModel.startEmailActivation(email)
        }
    }

    private fun handleErrorAccessDenied() {
        // Does nothing, not even logging, once the view is gone.
        binding ?: return
        val action = LoginAnalyticsDatadogAction.SIGNIN_FAILURE_WRONG_PASSWORD
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = action.value,
            ),
        )
        develytics.trackError(
            Error.Authorization(
                name = action.value,
                feature = Feature.LoginSignup,
                info = passwordLoginViewModel.email.orEmpty(),
            ),
        )
        loginAnalytics.trackEvent(LoginAnalyticsAction.LOGIN, AnalyticsLabel.FAILURE.value)
        // Passwordless SmartLock attempts go back to the previous page; otherwise the password
        // field shows the wrong-password helper error.
        if (smartLockReturnOnFailure) goBackWithWrongPassword()
        else state.update { it.withError(HelperError(WrongPasswordLabel)) }
    }

    /**
     * Stores the email in the view model and refreshes the UI from it.
     */
    fun setEmail(email: String) {
        passwordLoginViewModel.email = email
        display()
    }

    fun setExternalEmail(email: String?, provider: ExternalIdentity.Provider) {
        // A null email is ignored completely, and the provider is not stored either.
        if (email == null) return
        passwordLoginViewModel.externalProvider = provider
        setEmail(email)
    }

    /**
     * Reads only the PASSWORD entry of the view model's error map and does nothing when it is
     * absent; the string resource resolves during composition.
     */
    fun displayErrors() {
        val errorMsg = passwordLoginViewModel.errors.value?.get(PasswordLoginViewModel.Field.PASSWORD) ?: return
        state.update { it.withError(HelperError { stringResource(errorMsg) }) }
    }

    fun display() {
        // A null email is shown as empty text.
        val email = passwordLoginViewModel.email.orEmpty()
        state.update { it.setEmail(email) }
    }

    /**
     * Navigates back first so the previous page receives EMAIL_CHANGED with the email, then
     * LOGIN_PASSWORD_FAIL.
     */
    private fun goBackWithWrongPassword() {
        parent?.navigateBack()
        sendMessage(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, passwordLoginViewModel.email))
        sendMessage(LoginEvent(LoginEvent.Type.LOGIN_PASSWORD_FAIL))
    }

    /**
     * Acts only while this is the current page. The casts throw if data is not a Credential or a
     * SmartlockCredentials. SELECTED logs in, FOUND only prefills, and the passwordless variant
     * sets the return flag even when its credentials are null.
     */
    fun onEventMainThread(event: LoginEvent) {
        if (!isCurrentPage()) return
        when (event.type) {
            LoginEvent.Type.SMARTLOCK_CREDENTIALS_SELECTED -> {
                smartLockReturnOnFailure = false
                onSmartLockCredentials(event.data as Credential, true)
            }
            LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND -> {
                smartLockReturnOnFailure = false
                onSmartLockCredentials(event.data as Credential, false)
            }
            LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND_PASSWORDLESS -> {
                smartLockReturnOnFailure = true
                val smartlockData = event.data as SmartlockCredentials
                val creds = smartlockData.credentials ?: return
                onSmartLockCredentials(creds, smartlockData.wasExplicitlyChosen)
            }
            LoginEvent.Type.EMAIL_CHANGED -> {
                onEmailChanged(event.data)
            }
            else -> Unit
        }
    }

    /**
     * Captures the SmartLock email before navigating back, then sends it; nothing is sent if no
     * SmartLock credential was ever received.
     */
    fun onEventMainThread(event: PageBackNavigation) {
        if (!isCurrentPage()) return
        val email = smartLockCred?.id
        parent?.navigateBack()
        email?.let { sendMessage(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, it)) }
    }

    /**
     * The parameter shadows the state field, which is why the flow is written as this.state.
     * Loading is on only while Running, and Success forwards the returned value in
     * START_EMAIL_PASSWORDLESS_HARD.
     */
    private fun onPasswordlessEmail(state: ResourceState<String>) {
        this.state.update { it.loading(state is ResourceState.Running) }
        if (state is ResourceState.Success) {
            loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_EMAIL_SENT)
            sendMessage(
                LoginEvent(
                    type = LoginEvent.Type.START_EMAIL_PASSWORDLESS_HARD,
                    data = state.value,
                ),
            )
        } else if (state is ResourceState.Error) {
            loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_EMAIL_FAILED)
            showNetworkErrorToast()
        }
    }

    /**
     * Clears the old password in both the view model and the UI before applying the new email. An
     * ExternalProfile also sets the provider, a String sets only the email, and any other type is
     * logged with its class name.
     */
    private fun onEmailChanged(data: Any?) {
        passwordLoginViewModel.password = null
        state.update { it.clearPassword() }
        when (data) {
            is ExternalProfile -> setExternalEmail(
                email = data.email,
                provider = data.provider,
            )
            is String -> setEmail(data)
            else -> ELog.e(
                "EMAIL_CHANGED invalid data type : ${data?.javaClass?.simpleName}",
                Throwable(),
            )
        }
    }

    /**
     * Success leaves loading on while START_EMAIL_ACTIVATION hands the returned value to the next
     * page; only Error clears it.
     */
    private fun onEmailActivation(status: ResourceState<String>) {
        when (status) {
            is ResourceState.Running -> state.update { it.loading(true) }
            is ResourceState.Error -> {
                state.update { it.loading(false) }
                showNetworkErrorToast()
            }
            is ResourceState.Success -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_PW, "No")
                sendMessage(
                    LoginEvent(
                        type = LoginEvent.Type.START_EMAIL_ACTIVATION,
                        data = status.value,
                    ),
                )
            }
        }
    }

    private fun showNetworkErrorToast(message: String) {
        showToast(message, LegacyToastManager.ToastMode.ERROR)
    }

    /**
     * Logs a network-error action and shows a fixed networking message, unlike the message
     * overload, which only shows a toast.
     */
    private fun showNetworkErrorToast() {
        develytics.logAction(
            DevelopmentAction(
                feature = LoginAnalyticsDatadogAction.SIGNIN.value,
                label = LoginAnalyticsDatadogAction.SIGNIN_FAILURE_NETWORK_ERROR.value,
            ),
        )
        showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
    }

    override fun onDestroyView() {
        // Ends the view started in createBinding before the base class tears the view down.
        develytics.stopView(LoginPasswordInfo.info)
        super.onDestroyView()
    }

    /**
     * Concrete Hilt entry point; Hilt injects the fields declared in the abstract parent.
     */
    @AndroidEntryPoint(InnerSplitLoginPasswordFragmentRebrand::class)
    class SplitLoginPasswordFragmentRebrand : Hilt_InnerSplitLoginPasswordFragmentRebrand_SplitLoginPasswordFragmentRebrand() {
        companion object {
            /**
             * Builds a screen that opens this concrete fragment under the given analytics
             * category.
             */
            fun screenBuilder(category: AnalyticsCategory): ScreenBuilder {
                return ScreenBuilder(SplitLoginPasswordFragmentRebrand::class.java)
                    .setAnalyticsCategory(category)
            }
        }
    }
}
