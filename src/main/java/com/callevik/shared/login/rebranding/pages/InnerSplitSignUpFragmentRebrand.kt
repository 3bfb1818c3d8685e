/*
 * Shows the sign-up page of the split login flow as a Compose form and carries a new account from
 * form submission through to sign-in. A click on Next logs analytics, hands the form to the
 * fragment-scoped SignUpViewModel, validates it and submits it only if no errors remain; the ToS
 * Accepted state makes the same submit call. The view model's signUpEvent then drives a sign-in
 * with the returned OAuth token through the activity-scoped SharedLoginViewModel, whose status
 * redraws the form and ends in a broadcast SIGN_UP_SUCCESS event or an error toast. Each status
 * change calls display again with new enabled and loading flags.
 */
package com.callevik.shared.login.rebranding.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ArgumentsException
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginSignUpFragmentRebrandBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction
import com.callevik.shared.login.rebranding.analytics.SignUpTrace
import com.callevik.shared.login.rebranding.analytics.SignUpViewInfo
import com.callevik.shared.login.rebranding.views.SignUpRebrandScreen
import com.callevik.shared.login.utils.LoginCredentials
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.utils.TosState
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.login.viewModel.SignUpViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.tweaks
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Abstract: Hilt injects through the nested SplitSignUpFragmentRebrand subclass. LoginPage's
 * isCurrentPage lets the event subscribers ignore events while another page of the container is
 * shown.
 */
abstract class InnerSplitSignUpFragmentRebrand : CommonFragment<LoginSignUpFragmentRebrandBinding>(),
    LoginPage {

    /**
     * Form state (email, password, oauthToken, hasErrors) lives here per fragment, while the
     * shared view model is scoped to the activity and carries sign-in status across pages.
     */
    internal val signUpViewModel by viewModels<SignUpViewModel>()
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    @Inject
    lateinit var develytics: Develytics
    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Null when the wrapper's current fragment is not a PagesContainer, or when the host is not a
     * SimpleWrapperActivity; toolbar setup and back navigation are then skipped.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * False whenever parent is null, so the subscribers below do nothing outside a container.
     */
    override fun isCurrentPage(): Boolean =
        parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.SIGN_UP

    /**
     * Read fresh from the context tweaks on each access. requireContext throws if the fragment is
     * detached, so it is only read from onViewCreated.
     */
    private val tosEnabled: Boolean
        get() = requireContext().tweaks.get(tosModal).isEnabled

    /**
     * The getter returns an empty string when no email is set. The setter clears the view model
     * before storing the email, so whatever else it held is dropped.
     */
    private var _email: String
        get() = signUpViewModel.email.orEmpty()
        set(value) {
            signUpViewModel.clear()
            signUpViewModel.email = value
        }

    /**
     * startView here is paired with stopView in onDestroyView. The first display call draws the
     * form enabled and not loading.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginSignUpFragmentRebrandBinding {
        val view = LoginSignUpFragmentRebrandBinding.inflate(inflater, container, false)
        develytics.startView(SignUpViewInfo.info)
        display(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Started before super and stopped in onResume, so the trace covers the time from view
        // creation to the first resume.
        develytics.startTrace(SignUpTrace.content)
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and re-added with a new view.
        signUpViewModel.signUpEvent.observe(viewLifecycleOwner, resumed {
            onSignUp(it)
        })

        sharedLoginViewModel.userSignsInEvent.observe(viewLifecycleOwner, resumed {
            onSignInStatus(it)
        })

        // Without the tweak no ToS observer exists, so no Accepted state can trigger a submit and
        // no ToS analytics are tracked.
        if (tosEnabled) {
            sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.SIGN_UP).observe(viewLifecycleOwner, resumed {
                onTermsOfServiceConfirmation(it)
            })
        }
    }

    /**
     * Only Accepted has an effect beyond analytics: it repeats the submitForm(true) call the Next
     * button makes after validation. Any state other than the three handled is logged with a fresh
     * Throwable for a stack trace.
     */
    private fun onTermsOfServiceConfirmation(acceptedStatus: TosState) {
        when (acceptedStatus) {
            is TosState.Shown -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.TOS_SHOWN_FOR_NEW_ACCOUNTS, "Callevik")
            }
            is TosState.Accepted -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.TOS_ACCEPTED_FOR_NEW_ACCOUNTS, "Callevik")
                signUpViewModel.submitForm(true)
            }
            is TosState.Denied -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.TOS_DECLINED_FOR_NEW_ACCOUNTS, "Callevik")
            }
            else -> {
                ELog.e("ToS : Got wrong status $acceptedStatus", Throwable())
            }
        }
    }

    /**
     * Each call replaces the whole Compose content, so state changes are shown by calling this
     * again with new flags. It reads _email at that moment, and its defaults are enabled and not
     * loading.
     */
    private fun display(view: LoginSignUpFragmentRebrandBinding, enabled: Boolean = true, loading: Boolean = false) {
        view.headerCompose.setContent {
            MarmaladeTheme {
                SignUpRebrandScreen(
                    referenceMail = _email,
                    enabled = enabled,
                    loading = loading,
                    onNextClicked = { form ->
                        develytics.logAction(
                            DevelopmentAction(
                                LoginAnalyticsDatadogAction.SIGNUP.value,
                                LoginAnalyticsDatadogAction.SIGNUP_ATTEMPT.value
                            )
                        )
                        loginAnalytics.trackEvent(LoginAnalyticsAction.SIGNUP_ATTEMPT)
                        signUpViewModel.submitForm(form)
                        signUpViewModel.validate()
                        if (!signUpViewModel.hasErrors) {
                            // Reached only when validate() leaves hasErrors false; with errors,
                            // the form stays as submitted and nothing is sent.
                            signUpViewModel.submitForm(true)
                        }
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The binding can be null once the view is gone; the toolbar and trace steps are skipped
        // then.
        val binding = binding ?: return
        parent?.setLoginToolbar(binding.toolbar)
        develytics.stopTrace(SignUpTrace.content.key)
    }

    /**
     * DONE and ERROR hand off to the handlers below, and RUNNING redraws with loading set while
     * enabled keeps its default of true. Any other status is ignored.
     */
    private fun onSignUp(event: NetworkEvent<GenericNetworkOperation>) {
        when (event.status) {
            NetworkStatus.DONE -> onSignUpSuccess()
            NetworkStatus.ERROR -> onSignUpError(event.exception)
            NetworkStatus.RUNNING -> binding?.run { display(this, loading = true) }
            else -> {}
        }
    }

    private fun onSignUpSuccess() {
        // A finished sign-up with no OAuth token is treated as an error with a null exception,
        // which takes the generic SIGNUP_FAILURE_UNKNOWN_USER branch.
        val token = signUpViewModel.oauthToken ?: run {
            onSignUpError(null)
            return
        }
        // If the fragment is detached, the sign-in is skipped without any message.
        val context = context ?: return
        sharedLoginViewModel.signIn(token, context)
    }

    private fun onSignInStatus(status: ResourceState<UserProfile>) {
        // Redraws on every status: loading is true only for Running, so Error and Success both
        // clear the spinner.
        binding?.run { display(this, loading = status is ResourceState.Running) }

        when (status) {
            is ResourceState.Running -> return
            is ResourceState.Error -> onSignUpError(status.error)
            is ResourceState.Success -> {
                develytics.logAction(
                    DevelopmentAction(
                        LoginAnalyticsDatadogAction.SIGNUP.value,
                        LoginAnalyticsDatadogAction.SIGNUP_SUCCESS.value
                    )
                )
                loginAnalytics.trackEvent(LoginAnalyticsAction.SIGNUP, "success")
                // credentials is null if email or password is missing; the event is still sent
                // with null data.
                sendMessage(LoginEvent(LoginEvent.Type.SIGN_UP_SUCCESS, credentials))
            }
            else -> {}
        }
    }

    /**
     * Errors fall into three paths: ArgumentsException gets field-specific handling, a non-null
     * exception with status 500 or above gets SIGNUP_FAILURE_UNKNOWN, and anything else gets
     * SIGNUP_FAILURE_UNKNOWN_USER. For example, 503 gives the unknown path, while 404 or a null
     * exception gives the unknown-user path.
     */
    private fun onSignUpError(e: ConnectionException?) {
        loginAnalytics.trackEvent(LoginAnalyticsAction.SIGNUP, "fail")
        // After an error the form is redrawn enabled, so the user can correct it and resubmit.
        binding?.run { display(this, enabled = true, loading = false) }
        if (e is ArgumentsException) {
            parseArgumentError(e)
        } else if (e != null && e.httpStatusCode >= 500) {
            val action = LoginAnalyticsDatadogAction.SIGNUP_FAILURE_UNKNOWN
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNUP.value,
                    action.value
                )
            )
            develytics.trackError(Error.Unknown(action.value, Feature.LoginSignup, "${e.message}"))
            showToast(R.string.there_was_a_problem_signing_up, LegacyToastManager.ToastMode.ERROR)
        } else {
            val action = LoginAnalyticsDatadogAction.SIGNUP_FAILURE_UNKNOWN_USER
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNUP.value,
                    action.value
                )
            )
            // With a null exception, string interpolation records the text "null" as the message.
            develytics.trackError(Error.Unknown(action.value, Feature.LoginSignup, "${e?.message}"))
            showToast(R.string.there_was_a_problem_signing_up, LegacyToastManager.ToastMode.ERROR)
        }
    }

    /**
     * The two checks are independent. Both toasts can show for one response, and if neither code
     * matches, no toast appears beyond the caller's analytics and redraw.
     */
    private fun parseArgumentError(e: ArgumentsException) {
        if (e.problemWithKey("password") == ArgumentsException.ArgumentsErrorCode.PASSWORD_ERROR_MINIMUM_LENGTH_8) {
            val action = LoginAnalyticsDatadogAction.SIGNUP_FAILURE_PASSWORD_MIN_8_CHAR
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNUP.value,
                    action.value
                )
            )
            develytics.trackError(Error.Authentication(action.value, Feature.LoginSignup, "${e.message}"))
            showToast(R.string.password_length_requirement_8, LegacyToastManager.ToastMode.ERROR)
        }
        if (e.problemWithKey("email") == ArgumentsException.ArgumentsErrorCode.DUPLICATE_EMAIL) {
            val action = LoginAnalyticsDatadogAction.SIGNUP_FAILURE_EMAIL_ALREADY_TAKEN
            develytics.logAction(
                DevelopmentAction(
                    LoginAnalyticsDatadogAction.SIGNUP.value,
                    action.value
                )
            )
            develytics.trackError(Error.Authentication(action.value, Feature.LoginSignup, "${e.message}"))
            showToast(R.string.email_already_taken, LegacyToastManager.ToastMode.ERROR)
        }
    }

    override fun onDestroyView() {
        // Ends the view started in createBinding before the view is torn down.
        develytics.stopView(SignUpViewInfo.info)
        super.onDestroyView()
    }

    /**
     * Null if either email or password is missing in the view model.
     */
    private val credentials: LoginCredentials?
        get() {
            val email = signUpViewModel.email ?: return null
            val password = signUpViewModel.password ?: return null
            return LoginCredentials(email, password)
        }

    // ----- Subscribers -----

    @Suppress("unused")
    fun onEventMainThread(event: LoginEvent) {
        // These subscribers receive events meant for every page, so only the visible sign-up page
        // reacts.
        if (!isCurrentPage()) return
        when (event.type) {
            LoginEvent.Type.EMAIL_CHANGED -> {
                // The cast expects a String payload, and any other type throws. Assigning the
                // email resets the view model through the _email setter, and the redraw shows the
                // new address.
                _email = event.data as String
                binding?.run { display(this) }
            }
            else -> {}
        }
    }

    @Suppress("unused")
    fun onEventMainThread(event: PageBackNavigation) {
        // Back navigation is delegated to the container only while this page is shown.
        if (isCurrentPage()) parent?.navigateBack()
    }

    /**
     * Concrete fragment with a Hilt-generated base class. screenBuilder builds a ScreenBuilder for
     * this class with the given analytics category.
     */
    @AndroidEntryPoint(InnerSplitSignUpFragmentRebrand::class)
    class SplitSignUpFragmentRebrand : Hilt_InnerSplitSignUpFragmentRebrand_SplitSignUpFragmentRebrand() {
        companion object {
            fun screenBuilder(category: AnalyticsCategory): ScreenBuilder {
                return ScreenBuilder(SplitSignUpFragmentRebrand::class.java)
                    .setAnalyticsCategory(category)
            }
        }
    }
}
