/*
 * A screen that sets a new password from a reset link. The link's hash token, optional external
 * provider and flags arrive as instance-state arguments built by screenBuilder, and the view model
 * is created lazily from them. Pressing continue checks the password locally, then either asks the
 * activity-scoped shared login view model to show the terms dialog or calls setPassword directly.
 * An acceptance comes back through the terms confirmation and calls setPassword with the
 * acceptance flag. Reset and login states drive the spinner, toasts, field errors and analytics. A
 * successful login stores the token, broadcasts it, passes the credentials on for saving and opens
 * the default screen.
 */
package com.callevik.shared.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.auth.CredentialsStorage
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ConnectionException.ErrorCode
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginResetPasswordBinding
import com.callevik.shared.deeplink.analytics.ResetPasswordLegacyInfo
import com.callevik.shared.deeplink.analytics.ResetPasswordLegacyTrace
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.NewIntentAware
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.usecase.Login
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.SocialLoginProviderLocator
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel
import com.callevik.shared.utilities.tweaks
import com.callevik.shared.utilities.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// A reset hash is 32 characters followed by a numeric suffix
fun String?.isResetPasswordHash(): Boolean =
        this != null && matches("^.{32}[0-9]+\$".toRegex())

// Missing or unknown providers are reported as "Callevik"
private fun ExternalIdentity.Provider?.toGALabel(): String =
        when (this) {
            null, ExternalIdentity.Provider.UNKNOWN -> "Callevik"
            else -> this.displayName.capitalize()
        }

@AndroidEntryPoint(CommonFragment::class)
class ResetPasswordDeepLinkFragment :
    Hilt_ResetPasswordDeepLinkFragment<LoginResetPasswordBinding>(),
    NewIntentAware {

    /**
     * A required argument under the same key that screenBuilder puts. It is read only when the
     * view model factory first runs.
     */
    @InstanceState(
        required = true,
        value = "reset_password_token"
    )
    lateinit var hashToken: String

    /**
     * Null both when no provider was given and when screenBuilder found no constant matching the
     * serialized name. toGALabel then reports it under its default label.
     */
    @InstanceState(required = false, value = "external_provider")
    var externalProvider: ExternalIdentity.Provider? = null
        private set

    /**
     * Only an explicit true leads to the terms dialog; null behaves like false.
     */
    @InstanceState(required = false, value = "must_accept_tos")
    var mustAcceptTermsOfService: Boolean? = null
        private set

    /**
     * Passed unchanged to the view model; this class does not read it otherwise.
     */
    @InstanceState(required = false, value = "must_link_external_provider")
    var mustLinkProvider: Boolean? = null
        private set

    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var login: Login

    @Inject
    protected lateinit var credentialsStorage: CredentialsStorage

    @Inject
    protected lateinit var loginAnalytics: LoginAnalytics

    /**
     * Read from resources on first use, which needs an attached fragment. clickResetPasswordButton
     * is its only reader.
     */
    private val minPasswordLength: Int by lazy {
        resources.getInteger(R.integer.login_password_min_length_requirement)
    }

    private val smartLockViewModel: SmartLockSharedViewModel by activityViewModels()
    /**
     * The factory runs on first access, in onViewCreated, so hashToken and the optional arguments
     * must already be set. The analytics lambda lets the view model report through the same
     * loginAnalytics as this fragment.
     */
    private val viewModel: ResetPasswordDeepLinkViewModel by viewModels {
        ResetPasswordDeepLinkViewModel(
            CallevikComponent.component.profileService,
            hashToken,
            externalProvider,
            mustLinkProvider,
            SocialLoginProviderLocator(),
            login,
            develytics,
            { action, label -> loginAnalytics.trackResetPasswordEvent(action, label) }
        )
    }

    /**
     * Activity-scoped, so the terms dialog request and the confirmation observed in onViewCreated
     * go through one shared instance.
     */
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * Read fresh on each access, so a changed tweak takes effect at the next button press.
     */
    private val tosEnabled
        get() = requireContext().tweaks.get(tosModal).isEnabled

    /**
     * Toggles the progress spinner and the continue button.
     */
    private fun showLoading(loading: Boolean) {
        // With no binding, for example after the view is gone, the call does nothing.
        binding?.let { binding ->
            if (loading) {
                binding.progressSpinner.visibility = View.VISIBLE
                // While loading, the label is blanked and the button disabled; when loading ends,
                // the label is restored from resources.
                binding.buttonContinue.text = ""
                binding.buttonContinue.isEnabled = false
            } else {
                binding.progressSpinner.visibility = View.GONE
                binding.buttonContinue.isEnabled = true
                binding.buttonContinue.setText(R.string.reset_password_button)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginResetPasswordBinding =
        LoginResetPasswordBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            setActionBarTitle(R.string.password_reset)
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            // The attempt is logged before any validation, so an empty or short password still
            // counts as an attempt.
            buttonContinue.setOnClickListener {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_ATTEMPT.value
                    )
                )
                loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_TRIGGER)
                val password = edittextPassword.getPassword()
                // A null password is passed on as empty, which clickResetPasswordButton reports as
                // missing.
                clickResetPasswordButton(password ?: "")
            }
        }

    companion object {
        /**
         * Builds the launch arguments. The extra names used here must match the InstanceState keys
         * of the fields above.
         */
        fun screenBuilder(
            hashToken: String?,
            externalProvider: String?,
            mustLink: Boolean?,
            showToS: Boolean?
        ): ScreenBuilder =
            ScreenBuilder(ResetPasswordDeepLinkFragment::class.java)
                .setAnalyticsCategory(AnalyticsCategory.RESET_PASSWORD)
                .apply {
                    putExtra("reset_password_token", hashToken)
                    // The provider string is matched against each constant's serialized name. A
                    // string that matches none is logged and stored as null, while a null string
                    // is stored as null without logging.
                    putExtra(
                        "external_provider",
                        externalProvider?.let { serialized ->
                            ExternalIdentity.Provider.values()
                                .firstOrNull { it.getSerializedName() == serialized }
                                .also { provider ->
                                    if (provider == null) {
                                        // The class name is taken from the first constant and is
                                        // null only if the enum has no constants.
                                        ELog.i(
                                            "Failed to deserialize $serialized as instance of " +
                                                ExternalIdentity.Provider.values().firstOrNull()?.javaClass?.name
                                        )
                                    }
                                }
                        }
                    )
                    // Both flags may be null and are stored as given.
                    putExtra("must_link_external_provider", mustLink)
                    putExtra("must_accept_tos", showToS)
                }
    }

    override fun onNewIntent() {
    }

    /**
     * The trace started here is stopped in onResume, and the view started here is stopped in
     * onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        develytics.startTrace(ResetPasswordLegacyTrace.content)
        develytics.startView(ResetPasswordLegacyInfo.info)
        super.onViewCreated(view, savedInstanceState)
        // Receives the terms state for the reset-password request type;
        // onTermsOfServiceConfirmation handles it.
        sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.RESET_PASSWORD)
            .observe(viewLifecycleOwner) {
                onTermsOfServiceConfirmation(it)
            }
        // Every state first hides the spinner, so only Running shows it again, and Success or
        // Error always end loading.
        viewModel.resetPasswordState.observe(viewLifecycleOwner) { state ->
            showLoading(false)
            when (state) {
                is ResourceState.Running -> {
                    showLoading(true)
                }
                is ResourceState.Success -> {
                    handleSuccess(state.value)
                }
                is ResourceState.Error -> {
                    handleError(state.error)
                }
            }
        }
        // A login error only ends loading here; no message is shown for it.
        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            showLoading(false)
            when (state) {
                is ResourceState.Running -> {
                    showLoading(true)
                }
                is ResourceState.Success -> {
                    onUserLogged(state.value)
                }
                is ResourceState.Error -> {}
            }
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // NavigateToLogin pops the parent's back stack.
        viewModel.effect.onEach { effect ->
            when (effect) {
                is LoginEffect.NavigateToLogin -> {
                    parentFragmentManager.popBackStack()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only failures are logged as errors. A result that is neither Ok nor Error is logged with
        // a null cause.
        sharedLoginViewModel.smartlockCredentialsSaved.observe(viewLifecycleOwner) {
            val error: Exception? = if (it is Result.Error) it.error else null
            if (it is Result.Ok) {
                onSmartLockSaved()
            } else {
                ELog.e("error saving password in smartlock : $error", Throwable(error))
            }
        }
    }

    /**
     * Stops the trace on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        develytics.stopTrace(ResetPasswordLegacyTrace.content.key)
    }

    /**
     * The close event is tracked before the base class handles back.
     */
    override fun onBackPressed() {
        loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_CLOSE)
        super.onBackPressed()
    }

    fun onSmartLockSaved() {
        ELog.i("smartlock credentials saved")
    }

    /**
     * Validates the password, then either asks for ToS acceptance or sets the new password.
     */
    fun clickResetPasswordButton(password: String): Job =
        launch {
            // Example, if the minimum resource is 8: "" gets the required error, "abc12" gets the
            // length error, and "abcdefgh" goes on to the terms check.
            if (password.isNotEmpty()) {
                if (password.length < minPasswordLength) {
                    binding?.edittextPassword?.setError(R.string.password_length_requirement_8)
                    loginAnalytics.trackResetPasswordEvent(
                        LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE,
                        "LessCharactersPassword"
                    )
                    // This method never shows the spinner; the call only makes sure the button is
                    // usable again.
                    showLoading(false)
                    return@launch
                }

                // Both the argument flag and the tweak must allow the dialog. Otherwise the
                // password is set without the acceptance flag. On the dialog path, setting the
                // password is left to onTermsOfServiceConfirmation.
                if (mustAcceptTermsOfService == true && tosEnabled) {
                    sharedLoginViewModel.showTermsOfServiceDialog(TosRequest.RESET_PASSWORD)
                } else {
                    viewModel.setPassword(password)
                }
                // The valid path returns here, skipping the showLoading call at the end.
                return@launch
            } else {
                binding?.edittextPassword?.setError(R.string.required)
                loginAnalytics.trackResetPasswordEvent(
                    LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE,
                    "MissingPassword"
                )
            }
            showLoading(false)
        }

    /**
     * The password is read from the field again at confirmation time. If the field is empty,
     * nothing is logged or sent.
     */
    private fun onTermsOfServiceConfirmation(status: TosState) {
        binding?.edittextPassword?.getPassword()?.nullIfNullOrEmpty()?.apply {
            when (status) {
                is TosState.Accepted -> {
                    logAnalyticsEvent(
                        AnalyticsAction.TOS_ACCEPTED_FOR_SOFT_ACCOUNTS,
                        externalProvider.toGALabel()
                    )
                    // Only acceptance sets the password, with the second argument true; a denial
                    // leaves the screen as it is.
                    viewModel.setPassword(this, true)
                }
                is TosState.Denied -> {
                    logAnalyticsEvent(
                        AnalyticsAction.TOS_DECLINED_FOR_SOFT_ACCOUNTS,
                        externalProvider.toGALabel()
                    )
                }
                is TosState.Shown -> {
                    logAnalyticsEvent(
                        AnalyticsAction.TOS_SHOWN_FOR_SOFT_ACCOUNTS,
                        externalProvider.toGALabel()
                    )
                }
                else ->
                    ELog.e("Got wrong state for ToS $status", Throwable())
            }
        }
    }

    /**
     * succeed is the value of a Success state. False is treated as an invalid link and tracked
     * under the Other label.
     */
    private fun handleSuccess(succeed: Boolean) {
        if (succeed) {
            showToast(R.string.reset_password_success, LegacyToastManager.ToastMode.SUCCESS)
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNIN.value,
                    LoginAnalyticsDatadogAction.RESET_PASSWORD_SUCCESS.value
                )
            )
            loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_SUCCESS)
        } else {
            showToast(R.string.reset_password_invalid_link, LegacyToastManager.ToastMode.ERROR)
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNIN.value,
                    LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value
                )
            )
            loginAnalytics.trackResetPasswordEvent(
                LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE,
                "Other"
            )
        }
    }

    /**
     * Maps the error code to a field error or a toast and to an analytics label, then tracks the
     * label and reopens the keyboard on the password field. Without a binding nothing happens, not
     * even tracking.
     */
    private fun handleError(e: ConnectionException) {
        binding?.let { binding ->
            val label = when (e.errorCode) {
                // Password errors show on the field and count as invalid entry. The three link
                // errors that follow share one toast and one action and differ only in their
                // label.
                ErrorCode.PASSWORD_USED -> {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_INVALID_PASSWORD_ENTRY.value
                        )
                    )
                    binding.edittextPassword.setError(R.string.password_already_used)
                    "OldPassword"
                }
                ErrorCode.PASSWORD_TOO_SHORT -> {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_INVALID_PASSWORD_ENTRY.value
                        )
                    )
                    binding.edittextPassword.setError(R.string.password_length_requirement_8)
                    "LessCharactersPassword"
                }
                ErrorCode.INVALID_HASH -> {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value
                        )
                    )
                    showToast(
                        R.string.reset_password_invalid_link,
                        LegacyToastManager.ToastMode.ERROR
                    )
                    "InvalidToken"
                }
                ErrorCode.INVALID_USER_ID -> {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value
                        )
                    )
                    showToast(
                        R.string.reset_password_invalid_link,
                        LegacyToastManager.ToastMode.ERROR
                    )
                    "InvalidUserId"
                }
                ErrorCode.ARGUMENTS_ERROR -> {
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value
                        )
                    )
                    showToast(
                        R.string.reset_password_invalid_link,
                        LegacyToastManager.ToastMode.ERROR
                    )
                    "ArgumentsError"
                }
                else -> {
                    // Any other code is shown as a network problem and logged with the
                    // unknown-failure action.
                    develytics.logAction(
                        DevelopmentAction(
                            LoginAnalyticsDatadogAction.SIGNIN.value,
                            LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_UNKNOWN.value
                        )
                    )
                    showToast(
                        R.string.networking_issue_dialog_text,
                        LegacyToastManager.ToastMode.ERROR
                    )
                    "NetworkError"
                }
            }
            loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE, label)
            KeyboardUtils.showKeyboardSoon(binding.edittextPassword)
        }
    }

    /**
     * Called for a login Success. If the host activity is not a SimpleWrapperActivity, it returns
     * before storing anything.
     */
    private fun onUserLogged(result: ResetPasswordResult) {
        val wrapper = activity as? SimpleWrapperActivity ?: return
        // The token is stored and the login broadcast before the default screen opens.
        credentialsStorage.setToken(result.token)
        AuthUtils.broadcastUserStateChange(true)
        develytics.logAction(
            DevelopmentAction(
                LoginAnalyticsDatadogAction.SIGNIN.value,
                LoginAnalyticsDatadogAction.SIGNIN_SUCCESS.value
            )
        )
        loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.LOGIN, AnalyticsLabel.SUCCESS.value)
        // The email and password from the result are passed on for saving.
        smartLockViewModel.event(
            SmartLockSharedViewModel.SmartLockEvent.SaveSmartLockCredentialsEvent(
                result.email,
                result.password
            )
        )

        // Opens the activity's default screen as the main view with a fade entry.
        wrapper.defaultScreen
            .setEntryTransition(R.transition.fade)
            .openAsMainView(activity)
    }

    /**
     * Ends the view started in onViewCreated before the base class tears down.
     */
    override fun onDestroyView() {
        develytics.stopView(ResetPasswordLegacyInfo.info)
        super.onDestroyView()
    }
}
