/*
 * Runs the email step of login: it takes an address, checks it, looks it up, and picks the next
 * page from the result. Each edit copies the text into LookupViewModel.email and enables Continue
 * only when the text passes validateEmail. Continue, or picked Smartlock credentials, call
 * validate and then lookupEmail. The result comes back through emailVerificationEvent to
 * onEmailVerification, which sends LoginEvent messages to open login or sign-up, or starts
 * activation through the activity-scoped SharedLoginViewModel. The page-event handlers act only
 * while the container reports this page as current.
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
import com.callevik.common.utilities.ApplicationType
import com.callevik.common.utilities.KeyboardUtils
import com.callevik.common.utilities.getApplicationType
import com.callevik.common.utilities.runOnUI
import com.callevik.common.utilities.validateEmail
import com.callevik.components.kotlin.addAfterTextChangedListener
import com.callevik.components.kotlin.scrollToView
import com.callevik.components.kotlin.selectEnd
import com.callevik.components.ui.ToastManager
import com.callevik.components.utilities.resumed
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.network.profile.LookupResponse
import com.callevik.network.utilities.transport.ArgumentsException
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginEmailVerificationFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.SplitLoginFragment
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.viewModel.LookupViewModel
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import com.google.android.gms.auth.api.credentials.Credential
import com.heapanalytics.android.internal.HeapInternal
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplitEmailVerificationFragment :
    CommonFragment<LoginEmailVerificationFragmentBinding>(),
    LoginPage {
    /**
     * This is null when the activity is not a SimpleWrapperActivity or its current fragment is not
     * a PagesContainer. In that case isCurrentPage is false and the toolbar and title calls in
     * onResume do nothing.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    val wrapperActivity: SimpleWrapperActivity?
        get() {
            return activity as? SimpleWrapperActivity
        }

    /**
     * This is worked out once, on first use. If context is null at that moment, false is cached
     * for the life of the instance.
     */
    val isOrganizer: Boolean by lazy {
        context?.let { getApplicationType(it) } == ApplicationType.ORGANIZER
    }

    private val lookupViewModel: LookupViewModel by viewModels()

    /**
     * This view model is scoped to the activity, so its activation and Smartlock results are
     * shared with the other login pages in the same activity.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * The flag is read only once, lazily, so later changes to it do not reach this instance.
     */
    val googleSignInEnabled by lazy {
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_GOOGLE_SIGN_IN)
    }

    override val isCurrentPage: Boolean
        get() = parent?.currentPage == SplitLoginFragment.Page.EMAIL_VERIFICATION

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginEmailVerificationFragmentBinding {
        return LoginEmailVerificationFragmentBinding.inflate(inflater, container, false).also {
            setupForm(it)
            // The button starts disabled. The afterTextChanged listener added in setupForm enables
            // it once the text passes validateEmail.
            it.continueButton.isEnabled = false
            it.continueButton.setOnClickListener {
                // validate runs first, so an invalid address shows its error through the
                // emailError observer and no lookup request is sent.
                lookupViewModel.validate()
                if (lookupViewModel.hasErrors) {
                    return@setOnClickListener
                }
                lookupViewModel.lookupEmail()
            }

            it.ticketsMessageWrapper.visibility = if (isOrganizer) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Called when the email changes so that we can sync up the text.
     */
    fun onEmailChanged(email: String) {
        // If there is no view, the method returns before the view model email is set, so the
        // change is lost.
        val binding = binding ?: return
        lookupViewModel.email = email
        // setText also fires the afterTextChanged listener, which stores the email again, clears
        // the error and re-checks the button.
        binding.edittextVerifyEmail.setText(email)
        binding.edittextVerifyEmail.selectEnd()
        KeyboardUtils.showKeyboard(binding.edittextVerifyEmail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once with the fragment, not viewLifecycleOwner, and without the resumed
        // wrapper, so lookup results still update the button and navigate even when they arrive
        // while paused.
        lookupViewModel.emailVerificationEvent.observe(this, ::onEmailVerification)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added once per view; each resumed wrapper only forwards values while the
        // view is resumed.
        lookupViewModel.emailError.observe(viewLifecycleOwner, resumed { displayErrors(it) })

        // resumed only forwards values while the view is resumed, so an activation result that
        // arrives in the background is not handled here.
        sharedLoginViewModel.emailActivationEvent.observe(viewLifecycleOwner, resumed { onEmailActivation(it) })

        sharedLoginViewModel.smartlockCredentialsFound.observe(
            viewLifecycleOwner,
            resumed { result ->
                when (result) {
                    is Result.Ok -> result.value?.let(::onSmartlockCredentials)
                    is Result.Error -> {
                        result.error?.let {
                            ELog.e("Error  retrieving credentials $it", Throwable(it))
                        }
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        val context = context ?: return

        parent?.setLoginToolbar(binding.toolbar)
        parent?.setTitle(context.getString(R.string.login_or_sign_up))
    }

    fun onEmailVerification(event: ResourceState<LookupResponse.Status>) {
        // Every state sets the loading flag, and only Running turns it on. Success and Error
        // therefore always stop the spinner.
        binding?.continueButton?.setLoading(event is ResourceState.Running)

        when (event) {
            is ResourceState.Success -> {
                onEmailVerified(event.value)
            }

            is ResourceState.Error -> showNetworkError(event.error)
        }
    }

    fun onEmailVerified(status: LookupResponse.Status) {
        // Results are dropped when email is null, for example after back navigation has cleared
        // it.
        val email = lookupViewModel.email ?: return
        when (status) {
            LookupResponse.Status.EXISTS -> {
                logGAEvent(GAAction.ENTER_EMAIL_ADDRESS, "existing")
                logGAEvent(GAAction.HAS_PW, "Yes")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, lookupViewModel.email))
            }

            LookupResponse.Status.DOES_NOT_EXIST -> {
                logGAEvent(GAAction.ENTER_EMAIL_ADDRESS, "new")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_SIGN_UP, lookupViewModel.email))
            }

            // SOFT, and GOOGLE_USER with the flag off, both start activation. Their outcome comes
            // back later through emailActivationEvent to onEmailActivation, not here.
            LookupResponse.Status.SOFT -> {
                sharedLoginViewModel.startEmailActivation(email)
            }

            LookupResponse.Status.FACEBOOK_USER -> {
                logGAEvent(GAAction.HAS_FB_LOGIN)
                showToast(R.string.facebook_user_error_text, ToastManager.ToastMode.ERROR)
            }

            LookupResponse.Status.GOOGLE_USER -> {
                if (googleSignInEnabled) {
                    showToast(R.string.google_user_error_text, ToastManager.ToastMode.ERROR)
                } else {
                    sharedLoginViewModel.startEmailActivation(email)
                }
            }

            else -> {
                showNetworkError()
            }
        }
    }

    /**
     * Displays the current email address and its validation error.
     */
    fun display() {
        val binding = binding ?: return
        binding.edittextVerifyEmail.setText(lookupViewModel.email)
        // This re-applies the stored error value; a null value clears the field error.
        displayErrors(lookupViewModel.emailError.value)
    }

    fun displayErrors(currentError: Int?) {
        val binding = binding ?: return
        binding.edittextVerifyEmail.setError(currentError)
    }

    fun onCredentialsSelected(creds: Credential) {
        val binding = binding ?: return
        // The credential id is used as the email address. A valid id starts the lookup at once,
        // without a Continue press. An invalid one only shows the validation error.
        binding.edittextVerifyEmail.setText(creds.id)
        lookupViewModel.email = creds.id

        lookupViewModel.validate()
        if (!lookupViewModel.hasErrors) {
            lookupViewModel.lookupEmail()
        }
    }

    fun setupForm(binding: LoginEmailVerificationFragmentBinding) {
        // Every edit clears the shown error and re-evaluates Continue. Text that fails
        // validateEmail disables the button again.
        binding.edittextVerifyEmail.addAfterTextChangedListener {
            lookupViewModel.email = it.toString()
            displayErrors(null)

            binding.continueButton.isEnabled = it.toString().validateEmail()
        }

        binding.edittextVerifyEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The scroll is posted to the UI thread 100 ms after the field gains focus.
                100L.runOnUI {
                    binding.scrollView.scrollToView(binding.edittextVerifyEmail)
                }
            }
        }
    }

    fun onEventMainThread(event: PageBackNavigation) {
        // Back navigation only acts on this page. It clears both the field and the stored email
        // before returning to onboarding, so a late lookup result is then dropped in
        // onEmailVerified.
        if (isCurrentPage) {
            binding?.edittextVerifyEmail?.setText(null)
            lookupViewModel.email = null
            sendMessage(LoginEvent(LoginEvent.Type.OPEN_ONBOARDING))
        }
    }

    fun onEventMainThread(event: LoginEvent) {
        if (!isCurrentPage) return

        when (event.type) {
            // This expects a String payload. Any other type makes the cast throw. Other event
            // types are ignored.
            LoginEvent.Type.EMAIL_CHANGED -> onEmailChanged(event.data as String)
            else -> {}
        }
    }

    fun showNetworkError(e: ConnectionException? = null) {
        logGAEvent(GAAction.ENTER_EMAIL_ADDRESS, "existing")

        // An ArgumentsException is shown as an invalid-address error on the field. Any other
        // exception, and the no-argument call from onEmailVerified, shows the generic networking
        // toast instead.
        if (e is ArgumentsException) {
            binding?.edittextVerifyEmail?.setError(R.string.email_address_invalid)
            return
        }

        showToast(R.string.networking_issue_dialog_text, ToastManager.ToastMode.ERROR)
    }

    private fun onEmailActivation(status: ResourceState<String>) {
        when (status) {
            // Running needs no UI change here, because the button loading state is driven only by
            // lookup events.
            ResourceState.Running -> {
                // no-op
            }

            is ResourceState.Error -> {
                showToast(R.string.networking_issue_dialog_text, ToastManager.ToastMode.ERROR)
            }

            is ResourceState.Success -> {
                logGAEvent(GAAction.ENTER_EMAIL_ADDRESS, "existing")
                logGAEvent(GAAction.HAS_PW, "No")
                // The keyboard is hidden before the activation page opens. status.value is passed
                // on as the event data.
                KeyboardUtils.hideKeyboard(context)
                sendMessage(LoginEvent(LoginEvent.Type.START_EMAIL_ACTIVATION, status.value))
            }
        }
    }

    private fun onSmartlockCredentials(smartlockCredentials: SmartlockCredentials) {
        // When no credentials are present, nothing happens.
        val creds = smartlockCredentials.credentials ?: return
        val explicitlyChosen = smartlockCredentials.wasExplicitlyChosen

        // A credential with no password follows the same validate-and-lookup path as a typed
        // address. A credential with a password skips the lookup and opens login with its id.
        if (creds.password.isNullOrEmpty()) {
            // credentials with username only
            onCredentialsSelected(creds)
        } else {
            when {
                explicitlyChosen -> {
                    // Both branches send OPEN_LOGIN first and then a second event carrying the
                    // credential. They differ only in whether that second event is SELECTED or
                    // FOUND, which depends on wasExplicitlyChosen.
                    sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, creds.id))
                    sendMessage(LoginEvent(LoginEvent.Type.SMARTLOCK_CREDENTIALS_SELECTED, creds))
                }

                else -> {
                    sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, creds.id))
                    sendMessage(LoginEvent(LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND, creds))
                }
            }
        }
    }

    companion object {
        fun screenBuilder(category: GACategory): ScreenBuilder {
            // This builds a ScreenBuilder that targets this fragment class and carries the given
            // analytics category.
            return ScreenBuilder(SplitEmailVerificationFragment::class.java).setGaCategory(category)
        }
    }
}
