/*
 * Runs the password step of a paged login flow. It shows the email picked on an earlier page,
 * takes a password and starts login through PasswordLoginViewModel, then hands the returned token
 * to the activity-scoped SharedLoginViewModel for sign-in. Results come back through LiveData
 * observers. Each outcome becomes either a UI change (loading button, field error, toast, dialog)
 * or a LoginEvent posted with sendMessage for the container to act on. Incoming bus events are
 * handled in onEventMainThread only while this page is current. The smartLockReturnOnFailure flag,
 * set per Smart Lock event, decides whether credential failures send the user back a page or show
 * the error here.
 */
package com.callevik.shared.login.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.callevik.android.integrity.ui.AttestationErrorDialogFactory
import com.callevik.android.language.core.Either
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.eventbus.ShowBanner
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.runOnUI
import com.callevik.components.kotlin.addAfterTextChangedListener
import com.callevik.components.kotlin.hideKeyboard
import com.callevik.components.kotlin.selectEnd
import com.callevik.components.ui.ToastManager
import com.callevik.components.utilities.resumed
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.common.UserProfile
import com.callevik.models.social.ExternalIdentity
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginPasswordFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.SplitLoginFragment
import com.callevik.shared.login.usecase.LoginError
import com.callevik.shared.login.utils.ExternalProfile
import com.callevik.shared.login.utils.LoginCredentials
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.viewModel.PasswordLoginViewModel
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.observe
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus
import com.google.android.gms.auth.api.credentials.Credential
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class SplitLoginPasswordFragment :
    Hilt_SplitLoginPasswordFragment<LoginPasswordFragmentBinding>(),
    LoginPage {

    /**
     * Hilt injects this field. It builds the Play Store and Play Services dialogs that
     * onLoginError picks for attestation-related LoginError values.
     */
    @Inject
    lateinit var attestationErrorDialogFactory: AttestationErrorDialogFactory

    companion object {
        /**
         * Returns a ScreenBuilder for this fragment class with the given analytics category
         * already set.
         */
        fun screenBuilder(category: GACategory): ScreenBuilder {
            return ScreenBuilder(SplitLoginPasswordFragment::class.java).setGaCategory(category)
        }
    }

    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Looks up the container through the wrapper activity's current fragment. It is null when the
     * host is not a SimpleWrapperActivity or that fragment is not a PagesContainer; callers use
     * safe calls, so toolbar, title and back navigation are then skipped without error.
     */
    val parent: PagesContainer?
        get() {
            return wrapperActivity?.currentCommonFragment as? PagesContainer
        }

    /**
     * Assigned in onCreate. Every listener and observer below reads it, so nothing may touch it
     * before onCreate has run.
     */
    lateinit var passwordLoginViewModel: PasswordLoginViewModel

    /**
     * Gates both onEventMainThread overloads, so bus events are ignored unless the container
     * reports LOGIN as its current page.
     */
    override fun isCurrentPage(): Boolean {
        return parent?.currentPage == SplitLoginFragment.Page.LOGIN
    }

    val sharedLoginViewModel by activityViewModels<SharedLoginViewModel>()
    /**
     * Holds the last Smart Lock credential received. It is stored even when the password is empty
     * or the view is gone. Back navigation reads its id to return the email to the previous page.
     */
    private var smartLockCred: Credential? = null
    /**
     * When true, access-denied, no-password and invalid-email failures call
     * goBackWithWrongPassword instead of showing the error on this page. Only the passwordless
     * Smart Lock event sets it to true; the other two Smart Lock events reset it to false.
     */
    private var smartLockReturnOnFailure = false
    /**
     * Evaluated once per fragment instance and then cached. accountLinkingEnabled below, by
     * contrast, re-reads its flag on every access.
     */
    val passwordlessEnabled: Boolean by lazy {
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_PASSWORDLESS_LOGIN)
    }

    val accountLinkingEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ACCOUNT_LINKING_LOGIN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (
            simpleWrapperActivity.currentCommonFragment?.let { ViewModelProvider(it).get(PasswordLoginViewModel::class.java) }
                ?: ViewModelProvider(this).get(PasswordLoginViewModel::class.java)
            ).also { passwordLoginViewModel = it }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginPasswordFragmentBinding {
        // The binding is inflated without attaching it to the container; listeners are wired here
        // before the binding is returned.
        return LoginPasswordFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.edittextPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // When the password field gains focus, a scroll to the bottom of the
                    // ScrollView is scheduled 100 ms later rather than run inside the focus
                    // callback.
                    runOnUI(100L) {
                        binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                    }
                }
            }
            // Each edit copies the text into the view model and clears earlier errors. Continue is
            // enabled only for a non-empty password; for example, deleting the last character
            // disables the button.
            binding.edittextPassword.addAfterTextChangedListener {
                passwordLoginViewModel.password = it.toString()
                passwordLoginViewModel.clearErrors()
                binding.buttonContinue.isEnabled = !passwordLoginViewModel.password.isNullOrEmpty()
            }
            setupButtons(binding)
        }
    }

    /**
     * Fills the form from a Smart Lock credential. It returns early, leaving the form untouched,
     * when the view is gone or the credential has no password. With isSelected true it also starts
     * login at once and shows loading; otherwise the user still has to press Continue.
     */
    fun onSmartLockCredentials(cred: Credential, isSelected: Boolean) {
        smartLockCred = cred
        val binding = binding ?: return
        val email = cred.id
        val password = cred.password.nullIfNullOrEmpty() ?: return

        binding.email.text = email
        binding.edittextPassword.setText(password)

        passwordLoginViewModel.email = email
        passwordLoginViewModel.password = password

        if (isSelected) {
            binding.buttonContinue.setLoading(true)
            passwordLoginViewModel.login()
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
     * Login and account-linking results are handled directly; the remaining events go through
     * resumed(this) wrappers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event's operation is an Either: Left carries a LoginError, Right carries the token
        // used for sign-in.
        passwordLoginViewModel.loginEvent.observe(viewLifecycleOwner) { onLoginStatus(it.operation) }
        passwordLoginViewModel.accountLinkingEvent.observe(viewLifecycleOwner, ::onLinkingAccount)

        with(passwordLoginViewModel) {
            errors
                .observe(
                    viewLifecycleOwner,
                    resumed(this@SplitLoginPasswordFragment) { displayErrors() },
                )

            resetPasswordEvent.observe(
                viewLifecycleOwner,
                resumed(this@SplitLoginPasswordFragment) { onResetPassword(it) },
            )
        }

        with(sharedLoginViewModel) {
            emailActivationEvent.observe(
                viewLifecycleOwner,
                resumed(this@SplitLoginPasswordFragment) { onEmailActivation(it) },
            )
            userSignsInEvent.observe(
                viewLifecycleOwner,
                resumed(this@SplitLoginPasswordFragment) { onSignInStatus(it) },
            )
            passwordlessEmailEvent.observe(
                viewLifecycleOwner,
                resumed(this@SplitLoginPasswordFragment) { onPasswordlessEmail(it) },
            )
        }
    }

    /**
     * Re-applies this page's toolbar and title to the container each time the page resumes. If
     * there is no view or context, none of this runs.
     */
    override fun onResume() {
        super.onResume()
        val binding = binding ?: return

        val appContext = context ?: return
        parent?.setLoginToolbar(binding.toolbar)
        parent?.setTitle(appContext.resources.getString(R.string.enter_password_login_button_text))

        // The binding is re-read inside the delayed block because the view may be destroyed during
        // the 300 ms wait.
        runOnUI(300L) {
            val currentBinding = this.binding ?: return@runOnUI
            currentBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    /**
     * Handles the forgot-password request started from textviewForgotPassword. On Success the
     * button stays loading and the string value goes to the container as START_PASSWORD_RESET.
     */
    private fun onResetPassword(resource: ResourceState<String>) {
        when (resource) {
            is ResourceState.Error -> {
                binding?.buttonContinue?.setLoading(false)
                showNetworkErrorToast()
            }

            ResourceState.Running -> {
                binding?.buttonContinue?.setLoading(true)
            }

            is ResourceState.Success -> {
                binding?.buttonContinue?.setLoading(true)
                binding?.edittextPassword?.hideKeyboard()
                sendMessage(LoginEvent(LoginEvent.Type.START_PASSWORD_RESET, resource.value))
            }
        }
    }

    /**
     * Left clears loading and routes to the LoginError overload. Right leaves the button loading
     * until onSignInStatus reports the sign-in result.
     */
    fun onLoginStatus(status: Either<LoginError, String>) {
        when (status) {
            is Either.Left -> {
                binding?.buttonContinue?.setLoading(false)
                onLoginError(status.value)
            }

            is Either.Right -> onLoginSuccess(status.value)
        }
    }

    fun onLoginSuccess(token: String) {
        // Without a context the token is dropped and sign-in never starts.
        val appContext = context ?: return
        sharedLoginViewModel.signIn(token, appContext)
    }

    /**
     * Errors from sign-in arrive as ResourceState.Error and go to the ConnectionException overload
     * of onLoginError.
     */
    fun onSignInStatus(status: ResourceState<UserProfile>) {
        when (status) {
            is ResourceState.Running -> binding?.buttonContinue?.setLoading(true)
            is ResourceState.Success -> onLoginFinish()
            is ResourceState.Error -> onLoginError(status.error)
        }
    }

    /**
     * Returns without logging or navigating if either email or password is null in the view model.
     * When account linking is enabled and setExternalEmail has recorded a provider, LOGIN_SUCCESS
     * is deferred to onLinkingAccount.
     */
    fun onLoginFinish() {
        val email = passwordLoginViewModel.email ?: return
        val password = passwordLoginViewModel.password ?: return
        logGAEvent(GAAction.LOGIN, GALabel.SUCCESS.value)
        if (accountLinkingEnabled && passwordLoginViewModel.externalProvider != null) {
            passwordLoginViewModel.linkAccount()
        } else {
            sendMessage(
                LoginEvent(
                    type = LoginEvent.Type.LOGIN_SUCCESS,
                    data = LoginCredentials(email, password),
                ),
            )
        }
    }

    /**
     * The loading state mirrors RUNNING. DONE and ERROR each log analytics and then fall through
     * to LOGIN_SUCCESS, so the login completes whatever the linking outcome. Any other status
     * returns before that point.
     */
    fun onLinkingAccount(
        event: NetworkEvent<GenericNetworkOperation>,
    ) {
        val email = passwordLoginViewModel.email ?: return
        val password = passwordLoginViewModel.password ?: return

        binding?.buttonContinue?.setLoading(event.status == NetworkStatus.RUNNING)
        val appContext = context ?: return
        when (event.status) {
            NetworkStatus.DONE -> {
                logGAEvent(
                    GAAction.ACCOUNTS_LINKING_SUCCESS,
                    passwordLoginViewModel.externalProvider?.getSerializedName(),
                )
                // The success banner is posted on the event bus from the UI thread.
                runOnUI {
                    EventBusHelper.getEventBus().post(
                        ShowBanner(appContext.getString(R.string.account_linked_successfully)),
                    )
                }
            }

            NetworkStatus.ERROR -> {
                // The label joins provider and error code, e.g. "<provider> - <code>". Kotlin
                // string templates turn a missing value into the text "null".
                logGAEvent(
                    GAAction.ACCOUNTS_LINKING_FAIL,
                    "${passwordLoginViewModel.externalProvider?.getSerializedName()} - " +
                        "${event.exception?.errorCode?.name}",
                )
            }

            else -> return
        }

        sendMessage(
            LoginEvent(
                type = LoginEvent.Type.LOGIN_SUCCESS,
                data = LoginCredentials(
                    email,
                    password,
                ),
            ),
        )
    }

    /**
     * Clears loading first, then maps each LoginError to a handler. Types not listed fall into the
     * empty else branch and only stop the loading state.
     */
    fun onLoginError(loginError: LoginError) {
        binding?.buttonContinue?.setLoading(false)
        when (loginError) {
            LoginError.AccessDenied -> handleErrorAccessDenied()
            LoginError.EmailInvalid -> handleInvalidEmail()
            LoginError.NoPasswordSet -> handleErrorPasswordNotSet()
            LoginError.RateLimitHit -> handleRateLimitHit()
            LoginError.VerificationRequired -> handleVerificationNeeded()
            LoginError.PlayServicesUpdateNeeded -> handlePlayServicesUpdateNeeded()
            LoginError.PlayStoreInstallOrUpdateNeeded -> handlePlayStoreInstallOrUpdateNeeded()
            LoginError.PlayStoreSignInNeeded -> handlePlayStoreSignInNeeded()
            LoginError.NetworkError -> showNetworkErrorToast()
            is LoginError.RetryablePlayIntegrity, is LoginError.UnknownError -> {
                // Both branch types carry a message, so this inner when only extracts it; the else
                // case cannot be reached from the outer branch.
                val message = when (loginError) {
                    is LoginError.RetryablePlayIntegrity -> loginError.message
                    is LoginError.UnknownError -> loginError.message
                    else -> throw IllegalStateException()
                }
                handleUnknownError(message)
            }

            else -> {}
        }
    }

    /**
     * This and the next two handlers only delegate to the injected factory.
     */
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
     * Handles sign-in failures, as opposed to login failures. A null exception or an unmapped code
     * goes to handleUnknownError with e?.message.toString(), which is the text "null" when either
     * is null.
     */
    fun onLoginError(e: ConnectionException?) {
        binding?.buttonContinue?.setLoading(false)
        when (e?.errorCode) {
            ConnectionException.ErrorCode.ACCESS_DENIED -> handleErrorAccessDenied()
            ConnectionException.ErrorCode.USER_HAS_NO_PASSWORD -> handleErrorPasswordNotSet()
            ConnectionException.ErrorCode.USER_EMAIL_INVALID -> handleInvalidEmail()
            ConnectionException.ErrorCode.VERIFICATION_REQUIRED -> handleVerificationNeeded()
            ConnectionException.ErrorCode.HIT_RATE_LIMIT -> handleRateLimitHit()
            else -> handleUnknownError(e?.message.toString())
        }
    }

    /**
     * Logs a LOGIN failure, then shows a fixed error string resource as a toast.
     */
    private fun handleUnknownError(message: String) {
        logGAEvent(GAAction.LOGIN, GALabel.FAILURE.value)
        showNetworkErrorToast(
            getString(
                R.string.error_facebook_token_not_authorized,
            ),
        )
    }

    private fun handleRateLimitHit() {
        // Passes the typed email along so the container can show the rate-limit page for it.
        sendMessage(LoginEvent(LoginEvent.Type.HIT_RATE_LIMIT_REACH, passwordLoginViewModel.email))
    }

    private fun handleVerificationNeeded() {
        sendMessage(LoginEvent(LoginEvent.Type.EMAIL_VERIFICATION_NEEDED, passwordLoginViewModel.email))
    }

    /**
     * The wrong-email toast is always shown. The flag then decides whether the user is sent to
     * email verification or back to the previous page.
     */
    private fun handleInvalidEmail() {
        showToast(R.string.enter_password_wrong_email_address, ToastManager.ToastMode.ERROR)
        if (!smartLockReturnOnFailure) {
            sendMessage(
                LoginEvent(
                    LoginEvent.Type.OPEN_EMAIL_VERIFICATION,
                    passwordLoginViewModel.email,
                ),
            )
        } else {
            goBackWithWrongPassword()
        }
    }

    /**
     * A null email ends the handling with no feedback. Otherwise the outcome of email activation
     * comes back through emailActivationEvent into onEmailActivation.
     */
    private fun handleErrorPasswordNotSet() {
        val email = passwordLoginViewModel.email ?: return
        if (smartLockReturnOnFailure) {
            goBackWithWrongPassword()
        } else {
            sharedLoginViewModel.startEmailActivation(email)
        }
    }

    private fun handleErrorAccessDenied() {
        // Without a view this returns before the failure is logged. Otherwise it marks the
        // password field, moves the cursor to its end and scrolls the field into view.
        val binding = binding ?: return
        logGAEvent(GAAction.LOGIN, GALabel.FAILURE.value)
        if (smartLockReturnOnFailure) {
            goBackWithWrongPassword()
        } else {
            binding.edittextPassword.error = R.string.wrong_password
            binding.edittextPassword.selectEnd()
            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    /**
     * The email is stored in the view model before display runs, so it is kept even when there is
     * no view to update.
     */
    fun setEmail(email: String) {
        passwordLoginViewModel.email = email
        display()
    }

    /**
     * A null email or a missing view returns before anything is stored, provider included.
     * Otherwise the provider is saved for onLoginFinish's linking decision and the
     * existing-account notice is shown.
     */
    fun setExternalEmail(email: String?, provider: ExternalIdentity.Provider) {
        email ?: return
        val binding = binding ?: return
        passwordLoginViewModel.externalProvider = provider
        binding.socialEmailAlreadyExists.visibility = View.VISIBLE
        setEmail(email)
    }

    /**
     * Reads the PASSWORD entry of the error map; a null entry clears the field error.
     */
    fun displayErrors() {
        val binding = binding ?: return
        binding.edittextPassword.error =
            passwordLoginViewModel.errors.value?.get(PasswordLoginViewModel.Field.PASSWORD)
    }

    fun display() {
        val binding = binding ?: return
        binding.email.text = passwordLoginViewModel.email
    }

    private fun goBackWithWrongPassword() {
        // Navigates back first, then posts the current email followed by LOGIN_PASSWORD_FAIL, so
        // both events are sent after the container has switched pages.
        parent?.navigateBack()
        sendMessage(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, passwordLoginViewModel.email))
        sendMessage(LoginEvent(LoginEvent.Type.LOGIN_PASSWORD_FAIL))
    }

    fun onEventMainThread(event: LoginEvent) {
        // The data casts throw if an event carries an unexpected type. For the passwordless
        // variant, a null credentials value returns without filling the form, but the flag has
        // already been set to true.
        if (!isCurrentPage()) {
            return
        }
        when (event.type) {
            LoginEvent.Type.EMAIL_CHANGED -> {
                onEmailChanged(event.data)
            }

            LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND -> {
                smartLockReturnOnFailure = false
                onSmartLockCredentials(event.data as Credential, false)
            }

            LoginEvent.Type.SMARTLOCK_CREDENTIALS_SELECTED -> {
                smartLockReturnOnFailure = false
                onSmartLockCredentials(event.data as Credential, true)
            }

            LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND_PASSWORDLESS -> {
                smartLockReturnOnFailure = true
                (event.data as SmartlockCredentials).apply {
                    onSmartLockCredentials(
                        credentials ?: return,
                        wasExplicitlyChosen,
                    )
                }
            }

            else -> return
        }
    }

    fun onEventMainThread(event: PageBackNavigation) {
        if (!isCurrentPage()) {
            return
        }
        // The Smart Lock email is read before navigating back, and EMAIL_CHANGED is posted only if
        // a credential was received.
        binding?.edittextPassword?.hideKeyboard()
        // Hand the Smart Lock email back to the previous page
        val email = smartLockCred?.id
        parent?.navigateBack()
        email?.also {
            sendMessage(LoginEvent(type = LoginEvent.Type.EMAIL_CHANGED, data = it))
        }
    }

    /**
     * The passwordless button shows loading only while the request is Running. On Success the
     * value is forwarded as START_EMAIL_PASSWORDLESS_HARD.
     */
    private fun onPasswordlessEmail(state: ResourceState<String>) {
        val binding = binding ?: return
        binding.passwordlessButton.setLoading(state is ResourceState.Running)
        when (state) {
            is ResourceState.Error -> {
                logGAEvent(GAAction.PASSWORDLESS_EMAIL_FAILED)
                showNetworkErrorToast()
            }

            ResourceState.Running -> Unit
            is ResourceState.Success -> {
                logGAEvent(GAAction.PASSWORDLESS_EMAIL_SENT)
                binding.edittextPassword.hideKeyboard()
                sendMessage(LoginEvent(LoginEvent.Type.START_EMAIL_PASSWORDLESS_HARD, state.value))
            }
        }
    }

    private fun onEmailChanged(data: Any?) {
        // Both the view model password and the field text are cleared before the new email is
        // applied, so a password typed for the old address is not kept. Unknown data types are
        // logged with a Throwable for the stack trace, and the email stays unchanged.
        passwordLoginViewModel.password = null
        binding?.edittextPassword?.text = null

        when (data) {
            is ExternalProfile -> setExternalEmail(data.email, data.provider)
            is String -> setEmail(data)
            else -> ELog.e("EMAIL_CHANGED invalid data type : ${data?.javaClass?.simpleName}", Throwable())
        }
    }

    private fun setupButtons(binding: LoginPasswordFragmentBinding? = null) {
        // Uses the binding passed in from createBinding, falls back to this.binding, and does
        // nothing if neither is available.
        val binding = binding ?: this.binding ?: return
        binding.buttonContinue.setOnClickListener {
            // validate fills the error map, which the errors observer shows through displayErrors;
            // login starts only when hasErrors is false.
            passwordLoginViewModel.validate()
            if (passwordLoginViewModel.hasErrors) return@setOnClickListener
            passwordLoginViewModel.login()
        }
        binding.passwordlessButton.isVisible = passwordlessEnabled
        binding.passwordlessButton.setOnClickListener {
            // Without an email, a network error toast is shown instead of sending the passwordless
            // email.
            passwordLoginViewModel.email?.let {
                logGAEvent(GAAction.PASSWORDLESS_LOGIN_PASSWORD_CLICKED)
                sharedLoginViewModel.sendPasswordlessEmail(it)
            } ?: showNetworkErrorToast()
        }

        binding.changeEmail.setOnClickListener {
            // Navigates back, then re-posts the current email as EMAIL_CHANGED; with no email,
            // only the navigation happens.
            parent?.navigateBack()
            (passwordLoginViewModel.email ?: return@setOnClickListener)
                .also { sendMessage(LoginEvent(LoginEvent.Type.EMAIL_CHANGED, it)) }
        }
        binding.textviewForgotPassword.setOnClickListener {
            logGAEvent(GAAction.FORGOT_PWD)
            // The result comes back through resetPasswordEvent into onResetPassword.
            passwordLoginViewModel.onResetPassword()
        }
    }

    /**
     * Tracks the activation started by handleErrorPasswordNotSet. Success logs HAS_PW with label
     * "No" and forwards the value as START_EMAIL_ACTIVATION.
     */
    private fun onEmailActivation(status: ResourceState<String>) {
        when (status) {
            is ResourceState.Running -> {
                binding?.buttonContinue?.setLoading(true)
            }

            is ResourceState.Error -> {
                binding?.buttonContinue?.setLoading(false)
                showNetworkErrorToast()
            }

            is ResourceState.Success -> {
                logGAEvent(GAAction.HAS_PW, "No")
                binding?.edittextPassword?.hideKeyboard()
                sendMessage(LoginEvent(LoginEvent.Type.START_EMAIL_ACTIVATION, status.value))
            }
        }
    }

    /**
     * Shows an error toast with the given text; the overload below always uses the generic
     * networking message resource.
     */
    private fun showNetworkErrorToast(message: String) {
        showToast(message, ToastManager.ToastMode.ERROR)
    }

    private fun showNetworkErrorToast() {
        showToast(R.string.networking_issue_dialog_text, ToastManager.ToastMode.ERROR)
    }
}
