/*
 * Runs the screen where a user who opened a reset-password link types a new password, and logs
 * them in once the reset succeeds. Typing and the Next button reach the fragment through
 * ResetPasswordListeners. The typed text is kept in typedPassword and folded into the state flow,
 * and every emission of that flow redraws the Compose screen. Next hands the password and the ToS
 * tweak flag to ResetPasswordDeepLinkViewModel, and the fragment then reacts to its reset state,
 * login state and effects: errors become a field helper text or a toast, and a finished login
 * stores the token, asks SmartLock to save the credentials and opens the default screen. A ToS
 * answer from SharedLoginViewModel can submit the typed password again with the ToS flag set, and
 * trace and view timings run from onViewCreated to onResume and onDestroyView.
 */
package com.callevik.shared.deeplinkrebrand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.HelperError
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.auth.CredentialsStorage
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginResetPasswordRebrandBinding
import com.callevik.shared.deeplink.LoginEffect
import com.callevik.shared.deeplink.ResetPasswordDeepLinkViewModel
import com.callevik.shared.deeplink.ResetPasswordResult
import com.callevik.shared.deeplinkrebrand.analytics.ResetPasswordRebrandInfo
import com.callevik.shared.deeplinkrebrand.analytics.ResetPasswordRebrandTrace
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.NewIntentAware
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.rebranding.views.ResetPasswordDeeplinkScreenRebrand
import com.callevik.shared.login.rebranding.views.ResetPasswordListeners
import com.callevik.shared.login.rebranding.views.ResetPasswordState
import com.callevik.shared.login.usecase.Login
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.getTweaks
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel
import com.callevik.shared.utilities.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Because the annotation names CommonFragment, Hilt generates
 * Hilt_ResetPasswordDeepLinkFragmentRebrand as the base on top of it, and that base fills the
 * lateinit fields marked with Inject below.
 */
@AndroidEntryPoint(CommonFragment::class)
class ResetPasswordDeepLinkFragmentRebrand :
    Hilt_ResetPasswordDeepLinkFragmentRebrand<LoginResetPasswordRebrandBinding>(),
    NewIntentAware {

    /**
     * Stored under the same key that screenBuilder uses for the token extra. The viewModel factory
     * passes this value into the view model only when the view model is first created.
     */
    @InstanceState(required = false, value = RESET_PASSWORD_TOKEN)
    var hashToken: String? = null
        private set

    /**
     * Stored under the EXTERNAL_PROVIDER key, which screenBuilder fills with the matched provider
     * or null. It is read only to label the ToS analytics events through toGALabel.
     */
    @InstanceState(required = false, value = EXTERNAL_PROVIDER)
    private var externalProvider: ExternalIdentity.Provider? = null

    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var login: Login

    private val minPasswordLength: Int by lazy {
        resources.getInteger(R.integer.login_password_min_length_requirement)
    }

    /**
     * Shared with the host activity, which is why onUserLogged sends the SmartLock save request as
     * an event rather than saving anything itself.
     */
    private val smartLockViewModel: SmartLockSharedViewModel by activityViewModels()

    /**
     * Built on first access with the restored hashToken. The lambda forwards reset-password events
     * to loginAnalytics, so the view model can report analytics without holding LoginAnalytics
     * itself.
     */
    private val viewModel: ResetPasswordDeepLinkViewModel by viewModels {
        ResetPasswordDeepLinkViewModel(
            CallevikComponent.component.profileService,
            hashToken,
            login,
            develytics,
            { event: LoginAnalyticsAction, label: String? ->
                loginAnalytics.trackResetPasswordEvent(
                    event,
                    label,
                )
            },
        )
    }

    /**
     * Activity-scoped, so the ToS confirmation and SmartLock save result observed in onViewCreated
     * come from the activity's instance, not one owned by this fragment.
     */
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    @Inject
    lateinit var logger: Logger

    /** The password as last typed: the state's text is only readable inside a composition. */
    private var typedPassword = ""

    /**
     * Holds everything the Compose screen shows and starts with an empty password field.
     * showLoading, handleError and the text listener change it only through update, and each
     * change redraws the screen.
     */
    private val state = MutableStateFlow(
        ResetPasswordState(
            password = TextFieldState.Regular(
                label = { stringResource(R.string.enter_password_password_login_hint_rebrand) },
                text = { "" },
            ),
        ),
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LoginResetPasswordRebrandBinding {
        return LoginResetPasswordRebrandBinding.inflate(inflater, container, false).apply {
            // Next submits the given password with the current ToS tweak flag. A text change
            // records the text for onTermsOfServiceConfirmation and copies it into the state so
            // the field shows it.
            val listeners = ResetPasswordListeners(
                onNextClicked = { password ->
                    viewModel.setPassword(password, getTosEnabled())
                },
                onPasswordTextChanged = { password ->
                    typedPassword = password
                    state.update { oldState ->
                        oldState.updatePassword(password = password)
                    }
                },
            )

            setToolbar(toolbar)
            // Cleared after setToolbar so the screen shows no navigation icon.
            toolbar.navigationIcon = null

            // Every emission of state calls setContent again with the new state. The collection
            // runs in the view lifecycle scope, so it ends together with the view.
            state.onEach { resetPasswordState ->
                    headerCompose.setContent {
                        MarmaladeTheme {
                            ResetPasswordDeeplinkScreenRebrand(
                                modifier = Modifier.fillMaxSize()
                                    .padding(horizontal = MarmaladeSpacing.medium)
                                    .padding(top = MarmaladeSpacing.medium),
                                state = resetPasswordState,
                                listeners = listeners,
                            )
                        }
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Started before super.onViewCreated and stopped in onResume, so the trace covers the time
        // from view creation to resume.
        develytics.startTrace(ResetPasswordRebrandTrace.content)
        develytics.startView(ResetPasswordRebrandInfo.info)

        super.onViewCreated(view, savedInstanceState)

        // The typed password is submitted from here only once the user has typed something; see
        // onTermsOfServiceConfirmation.
        sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.RESET_PASSWORD).observe(viewLifecycleOwner) { status ->
            onTermsOfServiceConfirmation(status)
        }

        // Loading is cleared on every emission and turned back on only for Running, so Success and
        // Error both end with loading hidden.
        viewModel.resetPasswordState.observe(viewLifecycleOwner) { resetPasswordState ->
            showLoading(false)
            when (resetPasswordState) {
                is ResourceState.Running -> {
                    showLoading(true)
                }
                is ResourceState.Success -> {
                    // The value is cast to Boolean: true is a completed reset, while false is
                    // handled in handleSuccess like an invalid link.
                    handleSuccess(succeed = resetPasswordState.value as Boolean)
                }
                is ResourceState.Error -> {
                    handleError(e = resetPasswordState.error)
                }
            }
        }

        // Same loading rule as the reset state. An Error here does nothing beyond hiding loading.
        viewModel.loginState.observe(viewLifecycleOwner) { loginState ->
            showLoading(false)
            when (loginState) {
                is ResourceState.Running -> {
                    showLoading(true)
                }
                is ResourceState.Success -> {
                    // A successful login carries the token, email and password that onUserLogged
                    // stores and passes to SmartLock.
                    onUserLogged(result = loginState.value as ResetPasswordResult)
                }
                is ResourceState.Error -> {
                    // Do nothing
                }
            }
        }

        // A NavigateToLogin effect pops the parent fragment manager's back stack; every other
        // effect is ignored.
        viewModel.effect.onEach { effect ->
            if (effect is LoginEffect.NavigateToLogin) {
                parentFragmentManager.popBackStack()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        sharedLoginViewModel.smartlockCredentialsSaved.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Ok -> {
                    onSmartLockSaved()
                }
                else -> {
                    // A result that is neither Ok nor a Result.Error yields a null error, which is
                    // logged as the text null.
                    val error = (result as? Result.Error<*>)?.error
                    logger.e("error saving password in smartlock : $error", error.toString())
                }
            }
        }
    }

    @Inject
    lateinit var credentialsStorage: CredentialsStorage

    override fun onNewIntent() {
    }

    fun onSmartLockSaved() {
        logger.i("", "smartlock credentials saved")
    }

    /**
     * Turns a failed reset into user feedback and an analytics label. The two password rules put a
     * helper error under the field, while link problems, argument errors and any other code show a
     * toast. Each branch logs a Develytics action and yields a label. For example,
     * PASSWORD_TOO_SHORT shows the length message and sends LessCharactersPassword with
     * VIEW_RESET_PASSWORD_FAILURE.
     */
    private fun handleError(e: ConnectionException) {
        val error = when (e.errorCode) {
            ConnectionException.ErrorCode.PASSWORD_USED -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_INVALID_PASSWORD_ENTRY.value,
                    ),
                )
                // Field errors go into the state so the Compose screen draws them under the
                // password field. The message string is resolved inside the composition.
                state.update { oldState ->
                    oldState.withError(
                        HelperError(
                            text = {
                                stringResource(
                                    R.string.password_already_used,
                                )
                            },
                        ),
                    )
                }
                "OldPassword"
            }
            ConnectionException.ErrorCode.PASSWORD_TOO_SHORT -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_INVALID_PASSWORD_ENTRY.value,
                    ),
                )
                state.update { oldState ->
                    oldState.withError(
                        HelperError(
                            text = {
                                stringResource(
                                    R.string.password_length_requirement_8,
                                )
                            },
                        ),
                    )
                }
                "LessCharactersPassword"
            }
            // INVALID_HASH, INVALID_USER_ID and ARGUMENTS_ERROR are all reported as an expired
            // link and show the same toast. They differ only in the label sent.
            ConnectionException.ErrorCode.INVALID_HASH -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value,
                    ),
                )
                showToast(
                    R.string.reset_password_invalid_link,
                    LegacyToastManager.ToastMode.ERROR,
                )
                "InvalidToken"
            }
            ConnectionException.ErrorCode.INVALID_USER_ID -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value,
                    ),
                )
                showToast(
                    R.string.reset_password_invalid_link,
                    LegacyToastManager.ToastMode.ERROR,
                )
                "InvalidUserId"
            }
            ConnectionException.ErrorCode.ARGUMENTS_ERROR -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value,
                    ),
                )
                showToast(
                    R.string.reset_password_invalid_link,
                    LegacyToastManager.ToastMode.ERROR,
                )
                "ArgumentsError"
            }
            else -> {
                // Any code not listed above is reported as unknown and shown as a networking issue
                // with the label NetworkError.
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNIN.value,
                        LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_UNKNOWN.value,
                    ),
                )
                showToast(
                    R.string.networking_issue_dialog_text,
                    LegacyToastManager.ToastMode.ERROR,
                )
                "NetworkError"
            }
        }
        // Sent once for every error, after the branch has chosen its label.
        loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE, error)
    }

    /**
     * Goes through state.update, an atomic read-modify-write, so it cannot drop a change the text
     * listener makes at the same time.
     */
    private fun showLoading(isLoading: Boolean) {
        state.update { oldState ->
            oldState.loading(
                loading = isLoading,
            )
        }
    }

    /**
     * Acts only after the user has typed a password: while typedPassword is empty, every ToS
     * status is ignored. Accepted submits the typed password again with the ToS flag forced to
     * true. Denied and Shown only send analytics labelled with the provider, and any other status
     * is logged as an error.
     */
    private fun onTermsOfServiceConfirmation(status: TosState) {
        val password = typedPassword
        if (password.isEmpty()) return

        when (status) {
            is TosState.Accepted -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.TOS_ACCEPTED_FOR_SOFT_ACCOUNTS, externalProvider.toGALabel())
                viewModel.setPassword(password, true)
            }
            is TosState.Denied -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.TOS_DECLINED_FOR_SOFT_ACCOUNTS, externalProvider.toGALabel())
            }
            is TosState.Shown -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.TOS_SHOWN_FOR_SOFT_ACCOUNTS, externalProvider.toGALabel())
            }
            else -> logger.e("Got wrong state for ToS $status", status.toString())
        }
    }

    /**
     * Reads the tosModal tweak on each call, so Next always uses the current setting. It needs an
     * attached context, because requireContext throws otherwise.
     */
    private fun getTosEnabled(): Boolean {
        return requireContext().getTweaks().get(tosModal).isEnabled
    }

    /**
     * true shows the success toast and sends the success action and event. false is treated like
     * an expired link: an error toast, the LINK_EXPIRED action and the failure label Other.
     */
    private fun handleSuccess(succeed: Boolean) {
        if (succeed) {
            showToast(
                R.string.reset_password_success,
                LegacyToastManager.ToastMode.SUCCESS,
            )
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNIN.value,
                    LoginAnalyticsDatadogAction.RESET_PASSWORD_SUCCESS.value,
                ),
            )
            loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_SUCCESS)
        } else {
            showToast(
                R.string.reset_password_invalid_link,
                LegacyToastManager.ToastMode.ERROR,
            )

            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNIN.value,
                    LoginAnalyticsDatadogAction.RESET_PASSWORD_FAILURE_LINK_EXPIRED.value,
                ),
            )

            loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.VIEW_RESET_PASSWORD_FAILURE, "Other")
        }
    }

    /**
     * Does nothing unless the host is a SimpleWrapperActivity, so in any other host no token is
     * stored and no navigation happens. Otherwise the token is stored, the logged-in user state is
     * broadcast, analytics are sent, SmartLock is asked to save the email and password, and the
     * default screen opens with a fade.
     */
    private fun onUserLogged(result: ResetPasswordResult) {
        val activity = activity
        if (activity is SimpleWrapperActivity) {
            credentialsStorage.setToken(result.token)
            AuthUtils.broadcastUserStateChange(true)
            develytics.logAction(DevelopmentAction(LoginAnalyticsDatadogAction.SIGNIN.value, LoginAnalyticsDatadogAction.SIGNIN_SUCCESS.value))
            loginAnalytics.trackResetPasswordEvent(LoginAnalyticsAction.LOGIN, AnalyticsLabel.SUCCESS.value)
            smartLockViewModel.event(SmartLockSharedViewModel.SmartLockEvent.SaveSmartLockCredentialsEvent(result.email, result.password))
            activity.defaultScreen.setEntryTransition(R.transition.fade).openAsMainView(this.activity)
        }
    }

    override fun onResume() {
        super.onResume()
        develytics.stopTrace(ResetPasswordRebrandTrace.content.key)
    }

    override fun onDestroyView() {
        // Stopped before super.onDestroyView, which pairs it with the startView call in
        // onViewCreated.
        develytics.stopView(viewInfo = ResetPasswordRebrandInfo.info)
        super.onDestroyView()
    }

    companion object {

        /**
         * EXTERNAL_PROVIDER and RESET_PASSWORD_TOKEN name both the extras written by screenBuilder
         * and the InstanceState fields at the top of the class.
         */
        private const val EXTERNAL_PROVIDER = "external_provider"
        private const val RESET_PASSWORD_TOKEN = "reset_password_token"
        private const val MUST_LINK_EXTERNAL_PROVIDER = "must_link_external_provider"
        private const val MUST_ACCEPT_TOS = "must_accept_tos"

        /**
         * Creates screen builder which will be used to create a new instance of [ResetPasswordDeepLinkFragmentRebrand].
         *
         * @param hashToken token to reset password
         * @param externalProvider serialized name of the external provider
         * @param mustLink true if user must link external provider in this screen, otherwise false
         * @param showToS true if terms of service should be shown
         */
        fun screenBuilder(
            hashToken: String?,
            externalProvider: String?,
            mustLink: Boolean?,
            showToS: Boolean?,
        ): ScreenBuilder {
            // Every argument is put as an extra even when it is null, and the builder is tagged
            // with the reset-password analytics category.
            return ScreenBuilder(ResetPasswordDeepLinkFragmentRebrand::class.java).setAnalyticsCategory(AnalyticsCategory.RESET_PASSWORD).also { builder ->
                builder.putExtra(RESET_PASSWORD_TOKEN, hashToken)
                // The provider string is matched against each enum value's serialized name, and a
                // null string skips the lookup. For example, a string that no provider serializes
                // to is logged and stores null, so the ToS analytics later use the fallback label.
                builder.putExtra(
                    EXTERNAL_PROVIDER,
                    externalProvider?.let {
                        val values = ExternalIdentity.Provider.values()
                        val objectValue =
                            values.find { provider -> provider.getSerializedName() == it }
                        if (objectValue == null) {
                            val found = values.firstOrNull()
                            // The log names the class of the first enum value, which is the
                            // provider enum, and says nothing of which value failed.
                            ELog.i("Failed to deserialize $it as instance of ${found?.javaClass?.name}")
                        }
                        objectValue
                    },
                )
                builder.putExtra(MUST_LINK_EXTERNAL_PROVIDER, mustLink)
                builder.putExtra(MUST_ACCEPT_TOS, showToS)
            }
        }
    }
}

/**
 * Turns the restored provider into the label for ToS analytics events. Any provider other than the
 * fallback cases gives its displayName with the first letter upper-cased.
 */
private fun ExternalIdentity.Provider?.toGALabel() =
    when (this) {
        // A missing provider and UNKNOWN both fall back to the label "Callevik".
        null, ExternalIdentity.Provider.UNKNOWN -> "Callevik"
        else -> displayName.capitalize()
    }
