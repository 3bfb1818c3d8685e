/*
 * Bottom sheet that asks a returning user to set a password or continue without one. Both buttons
 * dismiss the sheet, and only the set-password button sets wasAccepted first. onDismiss, if the
 * fragment is at least STARTED, tracks which choice was made and passes it to the activity-scoped
 * SharedLoginViewModel. Any other dismissal, such as back or a tap outside, therefore counts as
 * continuing without a password.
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

import com.callevik.shared.databinding.CommonWelcomeBackDrawerRebrandBinding
import com.callevik.shared.login.analytics.LoginAnalytics
import com.callevik.shared.login.analytics.LoginAnalyticsAction
import com.callevik.shared.login.viewModel.SharedLoginViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class WelcomeBackDialogFragmentRebrand : Hilt_WelcomeBackDialogFragmentRebrand() {
    /**
     * Scoped to the host activity, so the choice reaches the activity's other screens that use
     * this view model.
     */
    private val loginViewModel: SharedLoginViewModel by activityViewModels()

    @Inject
    lateinit var loginAnalytics: LoginAnalytics

    /**
     * Becomes true only through the set-password button.
     */
    private var wasAccepted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommonWelcomeBackDrawerRebrandBinding.inflate(inflater, container, false)

        binding.buttonSetPassword.setOnClickListener {
            wasAccepted = true
            dismiss()
        }
        binding.buttonContinueWithoutPassword.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // A dismissal that happens below STARTED is neither tracked nor reported to the view
        // model.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (wasAccepted) {
                loginAnalytics.trackPasswordlessDrawerEvent(LoginAnalyticsAction.PASSWORDLESS_MODAL_SET_PASSWORD_CLICKED)
            } else {
                loginAnalytics.trackPasswordlessDrawerEvent(LoginAnalyticsAction.PASSWORDLESS_MODAL_CONTINUE_WITHOUT_PASSWORD_CLICKED)
            }

            loginViewModel.updateSetPasswordSelected(wasAccepted)
        }
    }

    companion object {
        fun show(activity: AppCompatActivity?) {
            // With a null activity, nothing is shown.
            if (activity == null) return

            // Tagged with the class name in the activity's support fragment manager.
            WelcomeBackDialogFragmentRebrand().show(activity.supportFragmentManager, WelcomeBackDialogFragmentRebrand::class.java.name)
        }
    }
}
