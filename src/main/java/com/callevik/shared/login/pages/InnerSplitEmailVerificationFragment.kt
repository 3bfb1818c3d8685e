/*
 * A login page where the user types an email, which is validated locally and then looked up, with
 * the result routed to the next login step. Text edits feed the fragment-scoped lookup view model
 * and enable the continue button. The continue button, the IME next action and chosen credentials
 * all start a lookup, whose result returns through emailVerificationEvent and becomes a LoginEvent
 * message or an error. The SOFT status instead starts activation in the activity-scoped shared
 * view model, whose result comes back through emailActivationEvent. The bus handlers act only
 * while the parent container shows the EMAIL_VERIFICATION page.
 */
package com.callevik.shared.login.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.callevik.android.analytics.Develytics
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.KeyboardUtils
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.components.kotlin.addAfterTextChangedListener
import com.callevik.legacy.components.kotlin.selectEnd
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.network.profile.LookupResponse
import com.callevik.legacy.network.utilities.transport.ArgumentsException
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.components.kotlin.scrollToView
import com.callevik.shared.R
import com.callevik.shared.Result
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.LoginEmailVerificationFragmentBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.EmailVerificationLegacyTrace
import com.callevik.shared.login.analytics.EmailVerificationLegacyViewInfo
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.viewModel.LookupViewModel
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartlockCredentials
import com.google.android.gms.auth.api.credentials.Credential
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Login page where the user enters an email address that is then looked up.
 */
abstract class InnerSplitEmailVerificationFragment :
    CommonFragment<LoginEmailVerificationFragmentBinding>(), LoginPage {

    @Inject lateinit var loginAnalytics: LoginAnalytics
    @Inject lateinit var develytics: Develytics

    /**
     * Fragment-scoped, so the entered email and its errors belong to this page. The
     * activity-scoped shared view model below is reached by every page of the same activity.
     */
    private val lookupViewModel: LookupViewModel by viewModels()
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * Computed once, on first access. A null context yields false, so the tickets message is shown
     * in that case.
     */
    val isOrganizer by lazy { context?.getApplicationType() == ApplicationType.ORGANIZER }

    val wrapperActivity: SimpleWrapperActivity?
        get() = activity as? SimpleWrapperActivity

    /**
     * Null when the activity is not a SimpleWrapperActivity or its current fragment is not a
     * PagesContainer. Then isCurrentPage is false, and the toolbar and title are not set.
     */
    val parent: PagesContainer?
        get() = wrapperActivity?.currentCommonFragment as? PagesContainer

    /**
     * The verification observer is tied to the fragment's lifecycle, so this flag keeps later
     * resumes from adding a second observer that would handle each result twice.
     */
    private var emailVerificationObserved = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoginEmailVerificationFragmentBinding {
        // The trace is stopped in onResume and the view in onDestroyView, so each binding creation
        // opens one of each.
        develytics.startTrace(EmailVerificationLegacyTrace.content)
        develytics.startView(EmailVerificationLegacyViewInfo.info)

        return LoginEmailVerificationFragmentBinding.inflate(inflater, container, false).apply {
            setupForm(this)

            // Stays disabled until the text listener in setupForm sees an email that passes
            // validateEmail.
            continueButton.isEnabled = false
            continueButton.setOnClickListener {
                // Any validation error reaches the field through the emailError observer, and no
                // lookup starts.
                lookupViewModel.validate()

                if (!lookupViewModel.hasErrors) {
                    lookupViewModel.lookupEmail()
                }
            }

            ticketsMessageWrapper.isVisible = !isOrganizer
        }
    }

    override fun isCurrentPage() = parent?.currentPage ==
        InnerSplitLoginFragment.SplitLoginFragment.Page.EMAIL_VERIFICATION

    /**
     * The email is stored before setText. setText then fires the after-text listener, which stores
     * the same value again, clears the error and recomputes the button state.
     */
    fun onEmailChanged(email: String) {
        val binding = binding ?: return

        lookupViewModel.email = email
        binding.edittextVerifyEmail.setText(email)
        binding.edittextVerifyEmail.selectEnd()
        KeyboardUtils.showKeyboard(binding.edittextVerifyEmail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added once per view; wrapping in resumed means the callbacks run only
        // while the fragment is resumed.
        lookupViewModel.emailError.observe(viewLifecycleOwner, resumed { displayErrors(it) })

        sharedLoginViewModel.emailActivationEvent.observe(viewLifecycleOwner, resumed {
            onEmailActivation(it)
        })
        // An Ok result with a null value is ignored. An Error result is logged only when it
        // carries an error, and other results are ignored.
        sharedLoginViewModel.smartlockCredentialsFound.observe(viewLifecycleOwner, resumed { result ->
            when (result) {
                is Result.Ok -> result.value?.let { onSmartlockCredentials(it) }
                is Result.Error -> result.error?.let {
                    ELog.e("Error  retrieving credentials $it", Throwable(it))
                }
                else -> Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()

        val binding = binding ?: return
        val context = context ?: return
        // Runs on every resume because the pages share one container toolbar and title.
        parent?.setLoginToolbar(binding.toolbar)
        parent?.setTitle(context.getString(R.string.login_or_sign_up))

        // Bound to the fragment's own lifecycle rather than the view's, so this observer outlives
        // a destroyed view; the handler copes by reading the binding through safe calls. It is
        // registered only on the first resume.
        if (!emailVerificationObserved) {
            emailVerificationObserved = true
            lookupViewModel.emailVerificationEvent.observe(this, ::onEmailVerification)
        }

        develytics.stopTrace(EmailVerificationLegacyTrace.content.key)
    }

    /**
     * The button spinner is shown only while Running and cleared by any later state. Only Success
     * and Error lead to further handling.
     */
    fun onEmailVerification(event: ResourceState<LookupResponse.Status>) {
        binding?.continueButton?.setLoading(event is ResourceState.Running)

        when (event) {
            is ResourceState.Success -> onEmailVerified(event.value)
            is ResourceState.Error -> showNetworkError(event.error)
        }
    }

    fun onEmailVerified(status: LookupResponse.Status) {
        // Without a stored email no status is handled, so no navigation or error follows.
        val email = lookupViewModel.email ?: return

        when (status) {
            LookupResponse.Status.EXISTS -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "existing")
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_PW, "Yes")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, lookupViewModel.email))
            }
            LookupResponse.Status.DOES_NOT_EXIST -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "new")
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_SIGN_UP, lookupViewModel.email))
            }
            LookupResponse.Status.SOFT -> {
                // No navigation happens here. The outcome arrives later in onEmailActivation.
                sharedLoginViewModel.startEmailActivation(email)
            }
            LookupResponse.Status.FACEBOOK_USER -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_FB_LOGIN)
                showToast(R.string.facebook_user_error_text, LegacyToastManager.ToastMode.ERROR)
            }
            LookupResponse.Status.GOOGLE_USER -> {
                showToast(R.string.google_user_error_text, LegacyToastManager.ToastMode.ERROR)
            }
            else -> {
                // any other status is treated as a generic error
                showNetworkError()
            }
        }
    }

    /**
     * Null clears the field error. A non-null value is passed to setError, just as
     * showNetworkError passes an R.string id.
     */
    fun displayErrors(currentError: Int?) {
        val binding = this.binding ?: return
        binding.edittextVerifyEmail.setError(currentError)
    }

    /**
     * setText also fires the text listener, but the email is set explicitly too. The lookup runs
     * only when validation finds no errors, as with the continue button.
     */
    fun onCredentialsSelected(creds: Credential) {
        val binding = this.binding ?: return

        binding.edittextVerifyEmail.setText(creds.id)
        lookupViewModel.email = creds.id
        lookupViewModel.validate()

        if (!lookupViewModel.hasErrors) {
            lookupViewModel.lookupEmail()
        }
    }

    fun onEventMainThread(event: LoginEvent) {
        if (!isCurrentPage()) return

        when (event.type) {
            // The data is cast to String. Data of any other type throws a ClassCastException.
            LoginEvent.Type.EMAIL_CHANGED -> onEmailChanged(event.data as String)
            else -> Unit
        }
    }

    fun showNetworkError(e: ConnectionException? = null) {
        // Tracked as "existing" on every call, before the error is shown. An ArgumentsException
        // marks the field as invalid, while any other exception or none shows a network toast.
        loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "existing")

        if (e is ArgumentsException) {
            binding?.edittextVerifyEmail?.setError(R.string.email_address_invalid)
        } else {
            showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
        }
    }

    private fun onEmailActivation(status: ResourceState<String>) {
        // On success the activated value is sent on with START_EMAIL_ACTIVATION after the keyboard
        // is hidden. An error shows the network toast.
        when (status) {
            is ResourceState.Success -> {
                loginAnalytics.trackEvent(LoginAnalyticsAction.ENTER_EMAIL_ADDRESS, "existing")
                loginAnalytics.trackEvent(LoginAnalyticsAction.HAS_PW, "No")
                KeyboardUtils.hideKeyboard(context)
                sendMessage(LoginEvent(LoginEvent.Type.START_EMAIL_ACTIVATION, status.value))
            }
            is ResourceState.Error -> {
                showToast(R.string.networking_issue_dialog_text, LegacyToastManager.ToastMode.ERROR)
            }
            ResourceState.Running -> {
                // do nothing
            }
        }
    }

    fun setupForm(binding: LoginEmailVerificationFragmentBinding) {
        // Each edit stores the text, clears the shown error and enables continue only for a valid
        // email. For example, typing "a@b" becomes enabled or not depending on validateEmail
        // alone.
        binding.edittextVerifyEmail.addAfterTextChangedListener {
            lookupViewModel.email = it.toString()
            displayErrors(null)
            binding.continueButton.isEnabled = validateEmail(it.toString())
        }
        binding.edittextVerifyEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The scroll runs 100 ms after focus is gained, not inside the focus callback.
                runOnUI(delay = 100) {
                    binding.scrollView.scrollToView(binding.edittextVerifyEmail)
                }
            }
        }
        // Unlike the continue button, this calls lookupEmail even when validation reports errors.
        // Returning true consumes the next action, and other actions fall through.
        binding.edittextVerifyEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                lookupViewModel.validate()
                lookupViewModel.lookupEmail()
                true
            } else {
                false
            }
        }
    }

    fun onEventMainThread(event: PageBackNavigation) {
        if (!isCurrentPage()) return

        // setText(null) fires the text listener, which stores an empty string. The next line then
        // resets the stored email to null.
        binding?.edittextVerifyEmail?.setText(null)
        lookupViewModel.email = null
        sendMessage(LoginEvent(LoginEvent.Type.OPEN_ONBOARDING))
    }

    private fun onSmartlockCredentials(smartlockCredentials: SmartlockCredentials) {
        // Credentials without a password go through the same lookup as a user choice. Those with a
        // password skip the lookup and open login at once. A second message carries the
        // credentials, as SELECTED if the user chose them explicitly, else FOUND.
        val credentials = smartlockCredentials.credentials ?: return

        val wasExplicit = smartlockCredentials.wasExplicitlyChosen

        val shouldDoEmailCheck = credentials.password.isNullOrEmpty()

        if (shouldDoEmailCheck) {
            onCredentialsSelected(credentials)
        } else {
            if (wasExplicit) {
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, credentials.id))
                sendMessage(LoginEvent(LoginEvent.Type.SMARTLOCK_CREDENTIALS_SELECTED, credentials))
            } else {
                sendMessage(LoginEvent(LoginEvent.Type.OPEN_LOGIN, credentials.id))
                sendMessage(LoginEvent(LoginEvent.Type.SMARTLOCK_CREDENTIALS_FOUND, credentials))
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with startView in createBinding, so each destroyed view ends its own view record.
        develytics.stopView(EmailVerificationLegacyViewInfo.info)
        super.onDestroyView()
    }

    /**
     * Concrete Hilt-injected page. screenBuilder makes a ScreenBuilder for this class with the
     * given analytics category.
     */
    @AndroidEntryPoint(InnerSplitEmailVerificationFragment::class)
    class SplitEmailVerificationFragment : Hilt_InnerSplitEmailVerificationFragment_SplitEmailVerificationFragment() {
        companion object {
            fun screenBuilder(category: AnalyticsCategory) =
                ScreenBuilder(SplitEmailVerificationFragment::class.java)
                    .setAnalyticsCategory(category)
        }
    }
}
