/*
 * Runs the sign-up page of a paged login flow. Text listeners copy the email confirmation, name
 * and password fields into the fragment-scoped SignUpViewModel. Continue validates the form, then
 * either submits it or first asks the activity-scoped SharedLoginViewModel to show a
 * terms-of-service dialog, in which case the form is submitted only on Accepted. A successful
 * submit yields an OAuth token that is passed to SharedLoginViewModel.signIn, and the sign-in
 * result drives the button's loading state and the final SIGN_UP_SUCCESS message. Failures from
 * submit and from sign-in both go through onSignUpError, which turns server argument errors into
 * field errors.
 */
package com.callevik.shared.login.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.configuration.tweaks.tosModal
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.kotlin.addAfterTextChangedListener
import com.callevik.legacy.components.kotlin.scrollToView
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
import com.callevik.shared.databinding.LoginSignUpFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction.SIGNUP
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction.SIGNUP_ATTEMPT
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction.SIGNUP_FAILURE_EMAIL_ALREADY_TAKEN
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction.SIGNUP_FAILURE_PASSWORD_MIN_8_CHAR
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction.SIGNUP_FAILURE_UNKNOWN
import com.callevik.shared.login.analytics.LoginAnalyticsDatadogAction.SIGNUP_SUCCESS
import com.callevik.shared.login.analytics.SignUpLegacyTrace
import com.callevik.shared.login.analytics.SignUpLegacyViewInfo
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
import com.callevik.shared.utilities.getTweaks
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Abstract; the nested SplitSignUpFragment is the concrete Hilt entry point built on it.
 */
abstract class InnerSplitSignUpFragment : CommonFragment<LoginSignUpFragmentBinding>(), LoginPage {

    /**
     * Scoped to this fragment; holds the field values, validation errors, OAuth token and the
     * sign-up network event.
     */
    private val signUpViewModel by viewModels<SignUpViewModel>()

    /**
     * Scoped to the activity, so the ToS dialog state and the sign-in result are shared with the
     * other login pages.
     */
    private val sharedLoginViewModel by activityViewModels<SharedLoginViewModel>()

    @Inject
    lateinit var develytics: Develytics

    val wrapperActivity get() = activity as? SimpleWrapperActivity

    /**
     * Resolved anew on each access; null when the activity is not a SimpleWrapperActivity or its
     * current fragment is not a PagesContainer, and then every parent?. call here does nothing.
     */
    val parent get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * False whenever parent is null, because null never equals SIGN_UP, so the bus handlers below
     * ignore events in that case.
     */
    override val isCurrentPage get() = parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.SIGN_UP

    /**
     * Reads the tweak on every access; requireContext throws if the fragment is detached, so it is
     * only read from the click listener and onViewCreated.
     */
    private val tosEnabled get() = requireContext().getTweaks()[tosModal].isEnabled

    /**
     * Clears the view model before storing the new email, then refreshes every field and error
     * through display, scheduled with runOnUI(10).
     */
    private fun setEmail(value: String) {
        signUpViewModel.clear()
        signUpViewModel.email = value

        runOnUI(10) { display() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginSignUpFragmentBinding {
        return LoginSignUpFragmentBinding.inflate(inflater, container, false).apply {
            // Listeners are attached at inflation, before onViewCreated registers the observers.
            setupTextListeners(this)

            buttonContinue.setOnClickListener {
                develytics.logAction(DevelopmentAction(SIGNUP.value, SIGNUP_ATTEMPT.value))
                logAnalyticsEvent(AnalyticsAction.SIGNUP_ATTEMPT)
                // validate fills the errors map, which hasErrors reads on the next line; with
                // errors present nothing is submitted.
                signUpViewModel.validate()
                if (!signUpViewModel.hasErrors) {
                    // With the tweak on, the form is not sent here; submission waits for
                    // TosState.Accepted in onTermsOfServiceConfirmation.
                    if (tosEnabled) {
                        sharedLoginViewModel.showTermsOfServiceDialog(TosRequest.SIGN_UP)
                    } else {
                        signUpViewModel.submitForm()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        develytics.startTrace(SignUpLegacyTrace.content)
        develytics.startView(SignUpLegacyViewInfo.info)
        super.onViewCreated(view, savedInstanceState)

        // Removes old observers before adding the new one, so a recreated view does not collect
        // duplicate observers on errors.
        signUpViewModel.errors.removeObservers(viewLifecycleOwner)
        signUpViewModel.errors.observe(viewLifecycleOwner) { displayErrors() }
        signUpViewModel.signUpEvent.observe(
            viewLifecycleOwner,
            resumed(this) { _, networkEvent -> onSignUp(networkEvent) }
        )

        sharedLoginViewModel.userSignsInEvent.observe(
            viewLifecycleOwner,
            resumed(this) { _, state -> onSignInStatus(state) }
        )

        // Registered only when the tweak is on, so with it off no ToS state ever reaches this
        // fragment.
        if (tosEnabled) {
            sharedLoginViewModel
                .getTermsOfServiceConfirmation(TosRequest.SIGN_UP)
                .observe(viewLifecycleOwner, resumed(this) { _, state ->
                    onTermsOfServiceConfirmation(state)
                })
        }
    }

    private fun onTermsOfServiceConfirmation(acceptedStatus: TosState) {
        // Shown and Denied only log; Denied leaves the form filled so the user can press Continue
        // again.
        when (acceptedStatus) {
            is TosState.Shown ->
                logAnalyticsEvent(
                    AnalyticsAction.TOS_SHOWN_FOR_NEW_ACCOUNTS,
                    "Callevik"
                )

            is TosState.Accepted -> {
                logAnalyticsEvent(
                    AnalyticsAction.TOS_ACCEPTED_FOR_NEW_ACCOUNTS,
                    "Callevik"
                )

                // Unlike the plain Continue path, which calls submitForm with no argument, this
                // path passes true.
                signUpViewModel.submitForm(true)
            }

            is TosState.Denied ->
                logAnalyticsEvent(
                    AnalyticsAction.TOS_DECLINED_FOR_NEW_ACCOUNTS,
                    "Callevik"
                )

            else -> ELog.e("ToS : Got wrong status $acceptedStatus", Throwable())
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early if the view or context is already gone, which also skips the trace stop
        // below.
        val uiBinding = binding ?: return
        val context = context ?: return
        parent?.setLoginToolbar(uiBinding.toolbar)
        parent?.setTitle(context.resources.getString(R.string.signup_title))
        display()

        // Called on every resume, but the trace is started only in onViewCreated, so it covers the
        // span from view creation to the first resume after it.
        develytics.stopTrace(SignUpLegacyTrace.content.key)
    }

    private fun onSignUp(event: NetworkEvent<GenericNetworkOperation>) {
        // RUNNING only turns on the loading state; DONE does not turn it off, because the sign-in
        // result handled by onSignInStatus takes over the button from there.
        when (event.status) {
            NetworkStatus.DONE -> onSignUpSuccess()
            NetworkStatus.ERROR -> onSignUpError(event.exception)
            NetworkStatus.RUNNING -> binding?.buttonContinue?.setLoading(true)
            else -> {
            }
        }
    }

    private fun onSignUpSuccess() {
        val token = signUpViewModel.oauthToken
        if (token == null) {
            // A missing token is treated as an error.
            onSignUpError(null)
            return
        }
        // When the fragment is detached, sign-in is skipped and no status arrives.
        context?.let { sharedLoginViewModel.signIn(token, it) }
    }

    private fun onSignInStatus(status: ResourceState<UserProfile>) {
        // Loading is shown only while sign-in is Running; any other state clears it before being
        // handled.
        binding?.buttonContinue?.setLoading(status is ResourceState.Running)
        if (status is ResourceState.Running) return

        when (status) {
            is ResourceState.Error -> onSignUpError(status.error)
            is ResourceState.Success -> {
                develytics.logAction(DevelopmentAction(SIGNUP.value, SIGNUP_SUCCESS.value))
                logAnalyticsEvent(AnalyticsAction.SIGNUP, "success")
                // credentials is null if the view model's email or password is null.
                sendMessage(LoginEvent(LoginEvent.Type.SIGN_UP_SUCCESS, credentials))
            }
            else -> {}
        }
    }

    /**
     * e is null for a missing token; any value that is not an ArgumentsException, null included,
     * gets the generic toast and the unknown-failure action.
     */
    private fun onSignUpError(e: ConnectionException?) {
        logAnalyticsEvent(AnalyticsAction.SIGNUP, "fail")
        binding?.buttonContinue?.isEnabled = true
        binding?.buttonContinue?.setLoading(false)

        // Argument errors show field errors instead of a toast.
        if (e is ArgumentsException) {
            parseArgumentError(e)
        } else {
            develytics.logAction(DevelopmentAction(SIGNUP.value, SIGNUP_FAILURE_UNKNOWN.value))
            showToast(R.string.there_was_a_problem_signing_up, LegacyToastManager.ToastMode.ERROR)
        }
    }

    private fun parseArgumentError(e: ArgumentsException) {
        val uiBinding = binding ?: return
        // The password and email checks are independent; when both match, both fields get errors
        // and the scroll ends on the email field because that check runs second.
        if (e.problemWithKey("password") == ArgumentsException.ArgumentsErrorCode.PASSWORD_ERROR_MINIMUM_LENGTH_8) {
            develytics.logAction(DevelopmentAction(SIGNUP.value, SIGNUP_FAILURE_PASSWORD_MIN_8_CHAR.value))
            uiBinding.edittextPassword.setError(R.string.password_length_requirement_8)
            val scrollView = uiBinding.scrollView
            scrollView.scrollToView(uiBinding.edittextPassword)
        }
        if (e.problemWithKey("email") == ArgumentsException.ArgumentsErrorCode.DUPLICATE_EMAIL) {
            develytics.logAction(
                DevelopmentAction(
                    SIGNUP.value,
                    SIGNUP_FAILURE_EMAIL_ALREADY_TAKEN.value
                )
            )
            uiBinding.edittextVerifyEmail.setError(R.string.email_already_taken)
            val scrollView = uiBinding.scrollView
            scrollView.scrollToView(uiBinding.edittextVerifyEmail)
        }
    }

    private val credentials: LoginCredentials?
        get() {
            // Returns null as soon as either value is missing, so no partial credentials are
            // built.
            val email = signUpViewModel.email ?: return null
            val password = signUpViewModel.password ?: return null
            return LoginCredentials(email, password)
        }

    fun onEventMainThread(event: LoginEvent) {
        // Ignored unless this is the visible page; for EMAIL_CHANGED the data must be a String, or
        // the cast throws.
        if (!isCurrentPage) return
        when (event.type) {
            LoginEvent.Type.EMAIL_CHANGED -> setEmail(event.data as String)
            else -> {
            }
        }
    }

    /**
     * The parameter type only selects this overload; any PageBackNavigation goes back when this
     * page is current.
     */
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: PageBackNavigation) {
        if (isCurrentPage) {
            parent?.navigateBack()
        }
    }

    fun display() {
        // Pushes the view model's values into the views, so it undoes any text the user typed that
        // the view model does not hold.
        val uiBinding = binding ?: return

        uiBinding.edittextVerifyEmail.text = signUpViewModel.email
        uiBinding.edittextConfirmEmail.text = signUpViewModel.confirmEmail
        uiBinding.edittextFirstName.text = signUpViewModel.firstName
        uiBinding.edittextLastName.text = signUpViewModel.lastName
        uiBinding.edittextPassword.setPassword(signUpViewModel.password)
        displayErrors()
    }

    fun displayErrors() {
        val uiBinding = binding ?: return

        // Fields without an entry get setError with null, except the password field, which is only
        // called when an error is present.
        val errors = signUpViewModel.errors.value
        uiBinding.edittextVerifyEmail.setError(errors?.get(SignUpViewModel.Field.EMAIL))
        uiBinding.edittextConfirmEmail.setError(errors?.get(SignUpViewModel.Field.CONFIRM_EMAIL))
        uiBinding.edittextFirstName.setError(errors?.get(SignUpViewModel.Field.FIRSTNAME))
        uiBinding.edittextLastName.setError(errors?.get(SignUpViewModel.Field.LASTNAME))
        errors?.get(SignUpViewModel.Field.PASSWORD)?.let {
            uiBinding.edittextPassword.setError(it)
        }
    }

    /**
     * Covers first name, confirm email, last name and password; each change stores the value and
     * recomputes Continue from isFilled, so the button follows the form on every keystroke.
     */
    fun setupTextListeners(binding: LoginSignUpFragmentBinding) {
        binding.edittextFirstName.addAfterTextChangedListener {
            signUpViewModel.firstName = it.toString()
            binding.edittextFirstName.clearError()
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }

        binding.edittextFirstName.setOnFocusChangeListener(::scrollOnFocus)

        binding.edittextConfirmEmail.addAfterTextChangedListener {
            signUpViewModel.confirmEmail = it.toString()
            binding.edittextConfirmEmail.clearError()
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }

        binding.edittextConfirmEmail.setOnFocusChangeListener(::scrollOnFocus)

        binding.edittextLastName.addAfterTextChangedListener {
            signUpViewModel.lastName = it.toString()
            binding.edittextLastName.clearError()
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }

        binding.edittextLastName.setOnFocusChangeListener(::scrollOnFocus)

        // Unlike the text fields above, the password listener does not clear the field's error.
        binding.edittextPassword.setOnPasswordChangeListener {
            signUpViewModel.password = it
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }

        binding.edittextPassword.setOnFocusChangeListener { hasFocus ->
            scrollOnFocus(binding.edittextPassword, hasFocus)

        }
    }

    /**
     * Captures the binding when focus is gained and scrolls after runOnUI(100); losing focus does
     * nothing.
     */
    private fun scrollOnFocus(v: View, hasFocus: Boolean) {
        val uiBinding = binding ?: return
        if (hasFocus) {
            runOnUI(100) {
                uiBinding.scrollView.scrollToView(v)
            }
        }
    }

    override fun onDestroyView() {
        // Closes the view opened by startView in onViewCreated.
        develytics.stopView(SignUpLegacyViewInfo.info)
        super.onDestroyView()
    }

    /**
     * The annotation names InnerSplitSignUpFragment as the base, and Hilt generates the superclass
     * that injects develytics.
     */
    @AndroidEntryPoint(InnerSplitSignUpFragment::class)
    class SplitSignUpFragment : Hilt_InnerSplitSignUpFragment_SplitSignUpFragment() {
        companion object {
            /**
             * Builds the screen for this fragment class with the caller's analytics category.
             */
            fun screenBuilder(category: AnalyticsCategory): ScreenBuilder {
                return ScreenBuilder(SplitSignUpFragment::class.java)
                    .setAnalyticsCategory(category)
            }
        }
    }
}
