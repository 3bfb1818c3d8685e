/*
 * Runs a set-password screen opened from a deep link: the Compose UI is drawn from a
 * MutableStateFlow, and each keystroke updates both that flow and a plain copy of the text. On
 * submit, setPassword sends the copy and the hash token restored under "set_password_hash" to the
 * activity-scoped SharedLoginViewModel. When that view model later posts a passwordless login
 * event, a Success result has its email saved with the same typed password through
 * SmartLockSharedViewModel. Both the submit and the save do nothing until the user has typed a
 * non-empty password. Analytics traces start when the binding is created and stop in onViewCreated
 * and onDestroyView.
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
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.auth.CredentialsStorage
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.components.utilities.resumed
import com.callevik.legacy.models.common.UserProfile
import com.callevik.platform.logger.Logger
import com.callevik.shared.R
import com.callevik.shared.databinding.PasswordlessSetPasswordRebrandBinding
import com.callevik.shared.deeplinkrebrand.analytics.SetPasswordRebrandInfo
import com.callevik.shared.deeplinkrebrand.analytics.SetPasswordRebrandTrace
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.NewIntentAware
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.rebranding.views.SetPasswordDeeplinkScreenRebrand
import com.callevik.shared.login.rebranding.views.SetPasswordListeners
import com.callevik.shared.login.rebranding.views.SetPasswordState
import com.callevik.shared.login.utils.LoginCredentials
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.showToast
import com.callevik.shared.utilities.smartlock.SmartLockSharedViewModel

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Lets the user set the password of their account from a deep link carrying a hash token.
 */
@AndroidEntryPoint(CommonFragment::class)
class SetPasswordDeepLinkFragmentRebrand : Hilt_SetPasswordDeepLinkFragmentRebrand<PasswordlessSetPasswordRebrandBinding>(), NewIntentAware {

    /** The hash token to make the password change */
    @InstanceState(required = false, value = "set_password_hash")
    private var hash: String? = null

    /**
     * Both view models are scoped to the activity, so the login event observed here can come from
     * work started by other screens of the same activity.
     */
    private val smartLockViewModel: SmartLockSharedViewModel by activityViewModels()
    private val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    @Inject lateinit var credentialsStorage: CredentialsStorage
    @Inject lateinit var loginAnalytics: LoginAnalytics
    @Inject lateinit var develytics: Develytics
    @Inject lateinit var logger: Logger

    /** The password as last typed: the state's text is only readable inside a composition. */
    private var typedPassword: String? = null

    /**
     * Starts with an empty password field and HelperState.None. The two boolean flags are passed
     * by position and left false. Every later change replaces the whole value through update.
     */
    private val state = MutableStateFlow(
        SetPasswordState(
            password = TextFieldState.Regular(
                label = {
                    stringResource(R.string.enter_password_password_login_hint_rebrand)
                },
                text = { "" }
            ),
            HelperState.None,
            false,
            false
        )
    )

    /**
     * Starts the content trace and the view timing that onViewCreated and onDestroyView stop
     * later.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PasswordlessSetPasswordRebrandBinding {
        return PasswordlessSetPasswordRebrandBinding.inflate(inflater, container, false).apply {
            develytics.startTrace(SetPasswordRebrandTrace.content)
            develytics.startView(SetPasswordRebrandInfo.info)

            val listeners = createPasswordListeners()
            setToolbar(toolbar)
            // Cleared after setToolbar, so the toolbar shows no navigation icon whatever
            // setToolbar set.
            toolbar.navigationIcon = null

            // Each emitted state calls setContent again with the same listeners. Collection runs
            // in the view lifecycle scope, so it ends when the view is destroyed.
            state
                .onEach {
                    headerCompose.setContent {
                        SetPasswordDeeplinkScreenRebrand(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = MarmaladeSpacing.medium)
                                .padding(top = MarmaladeSpacing.medium),
                            state = it,
                            listeners = listeners
                        )
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * onSkip is empty, so the skip action does nothing here. onPasswordChanged must keep
     * typedPassword in step with the state, because setPassword and onPasswordlessLogin read only
     * typedPassword.
     */
    private fun createPasswordListeners() =
        SetPasswordListeners(
            onSetPassword = { setPassword() },
            onSkip = {},
            onPasswordChanged = { password ->
                typedPassword = password.toString()
                state.update {
                    it.updatePassword(
                        password = password
                    )
                }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so events stop being delivered once the view is destroyed.
        sharedLoginViewModel.passwordlessLoginEvent.observe(viewLifecycleOwner, resumed { profileState ->
            onPasswordlessLogin(profileState)
        })

        develytics.stopTrace(SetPasswordRebrandTrace.content.key)
    }

    /**
     * If typedPassword is null or "", nothing is saved. If it is "abc" and the state is Success
     * for a profile with email e, LoginCredentials(e, "abc") is saved. Any other state is ignored.
     */
    private fun onPasswordlessLogin(profileState: ResourceState<UserProfile>) {
        val password = typedPassword.nullIfNullOrEmpty() ?: return

        if (profileState is ResourceState.Success) {
            smartLockViewModel.saveCredentials(LoginCredentials(profileState.value.email, password))
        }
    }

    private fun setPassword() {
        // A local copy lets the null check below smart-cast it, which a mutable property would not
        // allow.
        val hash = hash

        // A missing token is the only case that tells the user. A detached fragment or an empty
        // password returns without any message.
        if (hash == null) {
            showToast(R.string.magic_link_and_login_failure, LegacyToastManager.ToastMode.ERROR)
            return
        }

        val context = context ?: return
        val password = typedPassword.nullIfNullOrEmpty() ?: return

        loginAnalytics.trackEvent(LoginAnalyticsAction.PASSWORDLES_SET_PASSWORD_CLICKED)
        sharedLoginViewModel.setPasswordForPasswordless(context, password, hash, true)
        // The success toast is shown as soon as the request is handed to the view model.
        showToast(R.string.reset_password_success, LegacyToastManager.ToastMode.SUCCESS)
    }

    override fun onDestroyView() {
        develytics.stopView(SetPasswordRebrandInfo.info)
        super.onDestroyView()
    }

    /**
     * Left empty, so a new intent arriving while this screen is shown changes nothing.
     */
    override fun onNewIntent() { }

    companion object {

        /**
         * The "set_password_hash" extra uses the same key as the InstanceState annotation on hash.
         * "passwordless_show_skip" is put as true, but nothing in this class reads it.
         */
        fun screenBuilder(hashToken: String?) =
            ScreenBuilder(SetPasswordDeepLinkFragmentRebrand::class.java)
                .setAnalyticsCategory(AnalyticsCategory.PASSWORDLESS_SET_PASSWORD)
                .putExtra("passwordless_show_skip", true)
                .putExtra("set_password_hash", hashToken)
    }
}
