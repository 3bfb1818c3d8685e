/*
 * Runs the sign-up page of a paged login flow, keeping the form state in SignUpViewModel and
 * hand-offs to other pages in the activity-scoped SharedLoginViewModel. Text listeners copy each
 * field into the view model, and Continue validates it, then either asks for terms-of-service
 * confirmation or submits directly. A finished sign-up network event leads to a sign-in with the
 * returned OAuth token, and a successful sign-in sends a SIGN_UP_SUCCESS LoginEvent carrying the
 * entered credentials. Server errors become field errors or a generic toast, and the two
 * onEventMainThread handlers act only while this page is the container's current page.
 */
package com.callevik.shared.login.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.runOnUI
import com.callevik.components.kotlin.addAfterTextChangedListener
import com.callevik.components.kotlin.scrollToView
import com.callevik.components.ui.ToastManager
import com.callevik.components.utilities.resumed
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ArgumentsException
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginSignUpFragmentBinding
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.SplitLoginFragment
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
import com.callevik.shared.utilities.Tweaks
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.tweak
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplitSignUpFragment : Hilt_SplitSignUpFragment<LoginSignUpFragmentBinding>(), LoginPage {
    companion object {
        /**
         * Builds a ScreenBuilder that targets this fragment class and carries the given analytics
         * category.
         */
        fun screenBuilder(category: GACategory): ScreenBuilder {
            return ScreenBuilder(SplitSignUpFragment::class.java)
                .setGaCategory(category)
        }
    }

    /**
     * Form state lives in this fragment-scoped model, while sign-in state and ToS confirmations go
     * through the activity-scoped model below, which other pages in the same activity can also
     * reach.
     */
    private val signUpViewModel: SignUpViewModel by viewModels()
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * Decides whether Continue goes through the terms-of-service dialog and whether onViewCreated
     * observes the confirmation result; the two checks must agree or an accepted dialog would
     * never submit.
     */
    private val tosEnabled: Boolean by tweak { Tweaks.tosEnabled }

    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Null when the activity is not a SimpleWrapperActivity or its current fragment is not a
     * PagesContainer; every parent?. call below then does nothing.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * Is false whenever parent is null, which silences both event handlers.
     */
    override val isCurrentPage: Boolean
        get() = parent?.currentPage == SplitLoginFragment.Page.SIGN_UP

    private var email: String?
        get() = signUpViewModel.email
        set(value) {
            // The view model is cleared before the new email is stored, so only the email
            // survives; the delayed display() then repaints every field and error from that state.
            signUpViewModel.clear()
            signUpViewModel.email = value
            // Refresh the fields shortly afterwards on the UI thread
            runOnUI(10L) { display() }
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginSignUpFragmentBinding {
        val binding = LoginSignUpFragmentBinding.inflate(inflater, container, false)
        setupTextListeners(binding)

        binding.buttonContinue.setOnClickListener {
            // validate() fills the errors LiveData, whose observer in onViewCreated paints the
            // field errors; Continue stops here if any error exists.
            signUpViewModel.validate()
            if (signUpViewModel.hasErrors) return@setOnClickListener

            if (tosEnabled) {
                // On this path submission is deferred until onTermsOfServiceConfirmation receives
                // Accepted.
                sharedLoginViewModel.showTermsOfServiceDialog(TosRequest.SIGN_UP)
            } else {
                signUpViewModel.submitForm()
            }
        }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        signUpViewModel.errors.removeObservers(viewLifecycleOwner)
        signUpViewModel.errors.observe(viewLifecycleOwner) { displayErrors() }
        signUpViewModel.signUpEvent.observe(viewLifecycleOwner, resumed { onSignUp(it) })
        sharedLoginViewModel.userSignsInEvent.observe(viewLifecycleOwner, resumed { onSignInStatus(it) })

        if (tosEnabled) {
            // Observed only when ToS is enabled, matching the Continue branch above.
            sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.SIGN_UP)
                .observe(viewLifecycleOwner, resumed { onTermsOfServiceConfirmation(it) })
        }
    }

    private fun onTermsOfServiceConfirmation(acceptedStatus: TosState) {
        // Only Accepted submits, and it passes createTosInfo = true. Shown and Denied just log, so
        // a declined dialog leaves the form filled and unsent, and any other state is logged as an
        // error.
        when (acceptedStatus) {
            is TosState.Shown ->
                logGAEvent(action = GAAction.TOS_SHOWN_FOR_NEW_ACCOUNTS, label = "Callevik")
            is TosState.Accepted -> {
                logGAEvent(action = GAAction.TOS_ACCEPTED_FOR_NEW_ACCOUNTS, label = "Callevik")
                signUpViewModel.submitForm(createTosInfo = true)
            }
            is TosState.Denied ->
                logGAEvent(action = GAAction.TOS_DECLINED_FOR_NEW_ACCOUNTS, label = "Callevik")
            else -> ELog.e("ToS : Got wrong status $acceptedStatus", Throwable())
        }
    }

    override fun onResume() {
        super.onResume()
        // Both binding and context are required; without either, the toolbar, title and field
        // refresh are all skipped for this resume.
        val binding = this.binding ?: return
        val context = this.context ?: return

        // Toolbar and title are set on every resume because the container holds the toolbar for
        // whichever page is showing.
        parent?.setLoginToolbar(binding.toolbar)
        parent?.setTitle(context.resources.getString(R.string.signup_title))
        display()
    }

    private fun onSignUp(event: NetworkEvent<GenericNetworkOperation>) {
        // RUNNING only shows the loading state, DONE moves on to sign-in, ERROR shows the failure,
        // and any other status is ignored.
        when (event.status) {
            NetworkStatus.DONE -> onSignUpSuccess()
            NetworkStatus.ERROR -> onSignUpError(event.exception)
            NetworkStatus.RUNNING -> binding?.buttonContinue?.setLoading(true)
            else -> Unit
        }
    }

    private fun onSignUpSuccess() {
        val oauthToken = signUpViewModel.oauthToken
        // A finished sign-up without a token is treated as a failure with no exception, which ends
        // in the generic toast.
        if (oauthToken == null) {
            onSignUpError(null)
            return
        }

        val context = context ?: return
        sharedLoginViewModel.signIn(oauthToken, context)
    }

    private fun onSignInStatus(status: ResourceState<UserProfile>) {
        // Loading is shown only while the sign-in is Running, so any Error or Success turns it
        // off.
        binding?.buttonContinue?.setLoading(status is ResourceState.Running)

        if (status is ResourceState.Running) {
            return
        } else if (status is ResourceState.Error<*>) {
            onSignUpError(exception = status.error)
            return
        } else if (status is ResourceState.Success<UserProfile>) {
            logGAEvent(action = GAAction.SIGNUP, label = "success")
            // credentials is null here if the view model no longer holds an email or a password.
            sendMessage(LoginEvent(
                type = LoginEvent.Type.SIGN_UP_SUCCESS,
                data = credentials
            ))
        }
    }

    private fun onSignUpError(exception: ConnectionException?) {
        logGAEvent(action = GAAction.SIGNUP, label = "fail")

        // Re-enables Continue in case the text listeners had turned it off. An ArgumentsException
        // becomes field errors, while any other exception, or null, shows the generic toast.
        binding?.buttonContinue?.isEnabled = true
        binding?.buttonContinue?.setLoading(false)
        when (exception) {
            is ArgumentsException -> parseArgumentError(exception)
            else -> showToast(
                string = R.string.there_was_a_problem_signing_up,
                toastMode = ToastManager.ToastMode.ERROR
            )
        }
    }

    private fun parseArgumentError(e: ArgumentsException) {
        val binding = binding ?: return
        // The two checks run independently. When both the password and the email fail, the email
        // scroll runs last, so the view ends on the email field.
        if (e.problemWithKey("password") == ArgumentsException.ArgumentsErrorCode.PASSWORD_ERROR_MINIMUM_LENGTH_8) {
            binding.edittextPassword.setError(com.callevik.shared.R.string.password_length_requirement_8)
            binding.scrollView.scrollToView(binding.edittextPassword)
        }

        if (e.problemWithKey("email") == ArgumentsException.ArgumentsErrorCode.DUPLICATE_EMAIL) {
            // The duplicate-email error is shown on the first email field, not on the confirmation
            // field.
            binding.edittextVerifyEmail.setError(R.string.email_already_taken)
            binding.scrollView.scrollToView(binding.edittextVerifyEmail)
        }
    }

    /**
     * A new LoginCredentials is built on each read, and it is null as soon as either the email or
     * the password is missing.
     */
    private val credentials: LoginCredentials?
        get() = LoginCredentials(
            email = signUpViewModel.email ?: return null,
            password = signUpViewModel.password ?: return null
        )

    fun onEventMainThread(event: LoginEvent) {
        if (!isCurrentPage) return

        when (event.type) {
            // Only EMAIL_CHANGED is handled. It goes through the email setter, which resets the
            // rest of the form.
            LoginEvent.Type.EMAIL_CHANGED -> {
                email = event.data as String?
            }
            else -> {}
        }
    }

    fun onEventMainThread(event: PageBackNavigation) {
        if (isCurrentPage) {
            parent?.navigateBack()
        }
    }

    /**
     * Writes every stored value back into the fields, then repaints their errors from the view
     * model.
     */
    fun display() {
        val binding = binding ?: return
        binding.edittextVerifyEmail.setText(signUpViewModel.email)
        binding.edittextConfirmEmail.setText(signUpViewModel.confirmEmail)
        binding.edittextFirstName.setText(signUpViewModel.firstName)
        binding.edittextLastName.setText(signUpViewModel.lastName)
        binding.edittextPassword.setPassword(signUpViewModel.password)

        displayErrors()
    }

    fun displayErrors() {
        val binding = binding ?: return
        binding.edittextVerifyEmail.setError(signUpViewModel.errors.value?.get(SignUpViewModel.Field.EMAIL))
        binding.edittextConfirmEmail.setError(signUpViewModel.errors.value?.get(SignUpViewModel.Field.CONFIRM_EMAIL))
        binding.edittextFirstName.setError(signUpViewModel.errors.value?.get(SignUpViewModel.Field.FIRSTNAME))
        binding.edittextLastName.setError(signUpViewModel.errors.value?.get(SignUpViewModel.Field.LASTNAME))

        // Unlike the other fields, which get setError even with a null value, the password field
        // is only updated when an error exists, so an earlier password error stays until its
        // listener or another setError replaces it.
        signUpViewModel.errors.value?.get(SignUpViewModel.Field.PASSWORD)?.let { passwordError ->
            binding.edittextPassword.setError(passwordError)
        }
    }

    fun setupTextListeners(binding: LoginSignUpFragmentBinding) {
        // Each text field follows the same pattern: store the text, clear that field's error, and
        // enable Continue only while isFilled is true. For example, clearing the last name
        // disables Continue until the field has text again.
        binding.edittextFirstName.addAfterTextChangedListener {
            signUpViewModel.firstName = it.toString()
            binding.edittextFirstName.clearError()
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }
        binding.edittextFirstName.setOnFocusChangeListener { v, hasFocus ->
            scrollOnFocus(v, hasFocus)
        }

        binding.edittextConfirmEmail.addAfterTextChangedListener {
            signUpViewModel.confirmEmail = it.toString()
            binding.edittextConfirmEmail.clearError()
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }
        binding.edittextConfirmEmail.setOnFocusChangeListener { v, hasFocus ->
            scrollOnFocus(v, hasFocus)
        }

        binding.edittextLastName.addAfterTextChangedListener {
            signUpViewModel.lastName = it.toString()
            binding.edittextLastName.clearError()
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }
        binding.edittextLastName.setOnFocusChangeListener { v, hasFocus ->
            scrollOnFocus(v, hasFocus)
        }

        // The password listener stores the value and updates Continue, but it does not clear the
        // password error.
        binding.edittextPassword.setOnPasswordChangeListener { password ->
            signUpViewModel.password = password
            binding.buttonContinue.isEnabled = signUpViewModel.isFilled
        }
        binding.edittextPassword.setOnFocusChangeListener { hasFocus ->
            scrollOnFocus(binding.edittextPassword, hasFocus)
        }
    }

    private fun scrollOnFocus(v: View, hasFocus: Boolean) {
        // Only gaining focus scrolls. The binding is captured at focus time, and the scroll itself
        // runs after a delay of 100 passed to runOnUI.
        if (hasFocus) {
            val binding = binding ?: return
            runOnUI(100L) {
                binding.scrollView.scrollToView(v)
            }
        }
    }
}
