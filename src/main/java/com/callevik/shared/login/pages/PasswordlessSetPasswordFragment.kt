/*
 * A login page where a passwordless user chooses a password. Creating the binding hands the
 * toolbar and title to the hosting PagesContainer and wires the buttons and input. The Continue
 * button stays disabled until the input reaches a minimum length read from resources. On submit,
 * the page sends the password, the saved hash and the terms-of-service acceptance to
 * SharedLoginViewModel. That view model's passwordlessLoginEvent then drives the loading state
 * and, on success, the credential save through SmartLockSharedViewModel.
 */
package com.callevik.shared.login.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.kotlin.scrollToView
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.models.common.UserProfile
import com.callevik.shared.R
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.databinding.PasswordlessSetPasswordBinding
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.utils.LoginCredentials
import com.callevik.shared.login.utils.LoginEvent
import com.callevik.shared.login.utils.LoginPage
import com.callevik.shared.login.utils.PageBackNavigation
import com.callevik.shared.login.utils.PagesContainer
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.login.viewModel.isAccepted
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
class PasswordlessSetPasswordFragment :
    Hilt_PasswordlessSetPasswordFragment<PasswordlessSetPasswordBinding>(), LoginPage {

    /**
     * Optional, so it can stay null; setPassword then shows the failure toast and sends nothing.
     */
    @InstanceState(required = false, value = BUNDLE_KEY_HASH)
    private var hash: String? = null

    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    /**
     * Both view models are scoped to the activity, so state is shared with other fragments in the
     * same activity.
     */
    private val smartLockViewModel: SmartLockSharedViewModel by activityViewModels()
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    /**
     * Lazy because resources can only be read once the fragment is attached.
     */
    private val minPasswordLengthRequired by lazy {
        resources.getInteger(R.integer.login_password_min_length_requirement)
    }

    /**
     * Returns the pages container hosting this page, if any.
     */
    private val parent: PagesContainer?
        get() = (activity as? SimpleWrapperActivity)
            ?.currentCommonFragment as? PagesContainer

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = PasswordlessSetPasswordBinding.inflate(inflater, container, false).apply {
        // parent is null unless the activity is a SimpleWrapperActivity whose current fragment is
        // a PagesContainer; the toolbar and title are then skipped.
        parent?.setLoginToolbar(toolbar)
        parent?.setTitle(getString(R.string.set_password_title))
        setupButtons(this)
        setupInput(this)
    }

    private fun setupInput(binding: PasswordlessSetPasswordBinding) = binding.run {
        passwordInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Wait briefly so the keyboard is shown before scrolling
                200L.runOnUI {
                    scrollView.scrollToView(passwordInput)
                }
            }
        }

        // A null password counts as empty; for example, with a minimum of 8, seven characters keep
        // Continue disabled and the eighth enables it.
        passwordInput.setOnPasswordChangeListener { password ->
            buttonContinue.isEnabled = password.orEmpty().length >= minPasswordLengthRequired
        }

        passwordInput.setOnFocusChangeListener { hasFocus ->
            if (hasFocus) {
                scrollView.scrollToView(passwordInput)
            }
        }
    }

    private fun setupButtons(binding: PasswordlessSetPasswordBinding) = binding.run {
        buttonSkip.setOnClickListener {
            // The skip is tracked before the SKIP event is sent.
            loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLESS_SKIP_CLICKED)
            sendMessage(LoginEvent(LoginEvent.Type.SKIP))
        }
        buttonContinue.setOnClickListener {
            setPassword()
        }
    }

    // Back button pressed
    fun onEventMainThread(navigation: PageBackNavigation) {
        // A back event that arrives while another page is shown is ignored.
        if (isCurrentPage()) {
            // Tokens are cleared before onboarding opens, so onboarding starts without the
            // passwordless session.
            sendMessage(LoginEvent(LoginEvent.Type.CLEAR_TOKENS))
            sendMessage(LoginEvent(LoginEvent.Type.OPEN_ONBOARDING))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        sharedLoginViewModel.passwordlessLoginEvent.observe(
            viewLifecycleOwner,
            resumed { onPasswordlessLogin(it) },
        )
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested on every resume; nothing happens if the binding is gone.
        binding?.passwordInput?.showKeyboard()
    }

    /**
     * Runs when a valid password has been entered by the user.
     */
    private fun setPassword() {
        // The terms-of-service answer is read up front and passed unchanged to the view model.
        val tosAccepted =
            sharedLoginViewModel.getTermsOfServiceConfirmation(TosRequest.PASSWORDLESS).isAccepted
        val hash = hash
        if (hash == null) {
            showToast(
                R.string.magic_link_and_login_failure,
                LegacyToastManager.ToastMode.ERROR,
            )
            return
        }

        // When the fragment is detached, it returns silently without any feedback.
        val context = context ?: return
        // nullIfNullOrEmpty maps empty input to null, so an empty field returns without showing an
        // error.
        binding?.passwordInput?.password?.nullIfNullOrEmpty().let { password ->
            if (password == null) return
            // The length is checked again here even though the button is already gated, and the
            // user sees an inline error instead of a request.
            if (password.length < minPasswordLengthRequired) {
                binding?.passwordInput?.setError(R.string.password_length_requirement_8)
                return
            }
            // The click is tracked only after all checks pass.
            loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLES_SET_PASSWORD_CLICKED)
            sharedLoginViewModel.setPasswordForPasswordless(
                context,
                password,
                hash,
                tosAccepted,
            )
        }
    }

    private fun onPasswordlessLogin(state: ResourceState<UserProfile>) {
        binding?.run {
            val password = passwordInput.password?.nullIfNullOrEmpty()
            // Any state other than Running clears the loading indicator, including failure.
            buttonContinue.isLoading = state is ResourceState.Running
            // Credentials are saved only when the field still holds a non-empty password at the
            // moment of success.
            if (password != null && state is ResourceState.Success) {
                smartLockViewModel.saveCredentials(LoginCredentials(state.value.email, password))
            }
        }
    }

    override fun isCurrentPage(): Boolean {
        return this.parent?.currentPage == InnerSplitLoginFragment.SplitLoginFragment.Page.PASSWORDLESS_SET_PASSWORD
    }

    companion object {
        private const val BUNDLE_KEY_HASH: String = "set_password_hash"
        private const val BUNDLE_KEY_PASSWORDLESS_SHOW_SKIP: String = "passwordless_show_skip"

        /**
         * The hash may be null; the page then fails on submit instead of failing when it opens.
         */
        fun screenBuilder(hash: String?, showSkip: Boolean) = ScreenBuilder(PasswordlessSetPasswordFragment::class.java)
            .setAnalyticsCategory(AnalyticsCategory.PASSWORDLESS_SET_PASSWORD)
            .putExtra(BUNDLE_KEY_PASSWORDLESS_SHOW_SKIP, showSkip)
            .putExtra(BUNDLE_KEY_HASH, hash)
    }
}
