/*
 * Bottom sheet that offers to set a password or to continue without one. Both buttons dismiss, and
 * only set password raises wasAccepted first. onDismiss then logs the matching analytics action
 * and passes the choice to the activity-scoped SharedLoginViewModel. A swipe or back press is
 * therefore recorded as continuing without a password.
 */
package com.callevik.shared.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.callevik.shared.databinding.CommonWelcomeBackDrawerBinding
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_WelcomeBackDialogFragment as a subclass of the given base, and that class
 * injects loginAnalytics.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class WelcomeBackDialogFragment : Hilt_WelcomeBackDialogFragment() {

    private val loginViewModel: SharedLoginViewModel by activityViewModels()
    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    /**
     * Stays false unless the set-password button was pressed before dismissal.
     */
    private var wasAccepted = false

    companion object {
        /**
         * A null activity shows nothing. The class name serves as the fragment tag.
         */
        fun show(activity: AppCompatActivity?) {
            if (activity != null) {
                WelcomeBackDialogFragment()
                    .show(activity.supportFragmentManager, WelcomeBackDialogFragment::class.java.name)
            }
        }
    }

    override fun onCreateView(

            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

        ): View? {
        val binding = CommonWelcomeBackDrawerBinding.inflate(inflater, container, false).apply {
            buttonSetPassword.setOnClickListener {
                wasAccepted = true
                dismiss()
            }

            buttonContinueWithoutPassword.setOnClickListener {
                dismiss()
            }

        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Below STARTED, for example during teardown, neither analytics nor the view model are
        // updated.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        if (wasAccepted) {
            loginAnalytics.trackPasswordlessDrawerEvent(LoginAnalyticsAction.PASSWORDLESS_MODAL_SET_PASSWORD_CLICKED)
        } else {
            loginAnalytics.trackPasswordlessDrawerEvent(LoginAnalyticsAction.PASSWORDLESS_MODAL_CONTINUE_WITHOUT_PASSWORD_CLICKED)
        }
        // This runs after the analytics event, with the same flag for both choices.
        loginViewModel.updateSetPasswordSelected(wasAccepted)
    }
}
