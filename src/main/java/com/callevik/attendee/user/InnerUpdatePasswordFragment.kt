/*
 * Runs a password-change screen for one user profile. createBinding fills the header from profile,
 * observes the view model's passwordUpdateEvent and wires the Continue button to
 * submitPasswordChange. Every Running, Success or Error state comes back through
 * changePasswordLiveDataObserver, which switches the state layout between loading, content and
 * error views. On success it closes the screen, stores the returned OAuth token and broadcasts a
 * signed-in change. Recognised error messages produce toasts, while any other error shows a
 * network error view whose retry submits again.
 */
package com.callevik.attendee.user

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.common.extensions.addOnCollapseListener
import com.callevik.attendee.databinding.UserEditPasswordFragmentBinding
import com.callevik.attendee.user.utils.AccountUtils
import com.callevik.attendee.user.viewModel.UpdatePasswordViewModel
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.getSerializedName
import com.callevik.components.ui.ToastManager
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.setProfileImage
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint

abstract class InnerUpdatePasswordFragment : CommonFragment<UserEditPasswordFragmentBinding>() {

    /**
     * Being lateinit, profile must be set before createBinding reads it, or that first access
     * throws UninitializedPropertyAccessException.
     */
    @InstanceState(value = "profile", required = true)
    lateinit var profile: UserProfile

    /**
     * viewModels() scopes the view model to this fragment, so a request in flight keeps running
     * across configuration changes and its result reaches the new observer.
     */
    val passwordViewModel: UpdatePasswordViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserEditPasswordFragmentBinding {
        val binding = UserEditPasswordFragmentBinding.inflate(inflater, container, false)

        binding.profileImage.setProfileImage(
            profile,
            R.color.ui_700,
            R.drawable.ic_camera_24dp,
            R.color.white,
            R.color.ui_100,
        )
        binding.backgroundImage.blurImage(
            profile.image,
            ContextCompat.getColor(
                requireContext(),
                R.color.default_extracted_organizer_color,
            ),
            null,
        )
        binding.labelChangePasswordTitle.text = profile.displayName
        binding.labelChangePasswordSubtitle.text = profile.email

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get a second observer running the handler twice.
        passwordViewModel.passwordUpdateEvent.observe(
            viewLifecycleOwner,
        ) { state ->
            changePasswordLiveDataObserver(state)
        }

        binding.headerBackArrow.setOnClickListener {
            super.onBackPressed()
        }

        setToolbar(binding.toolbar)
        binding.toolbar.title = resources.getString(R.string.change_password_label_confirm)
        // The first callback shows the toolbar and the second hides it with INVISIBLE, which keeps
        // the toolbar's layout space.
        binding.appBarLayout.addOnCollapseListener(
            {
                binding.toolbar.visibility = View.VISIBLE
            },
            {
                binding.toolbar.visibility = View.INVISIBLE
            },
        )
        binding.buttonContinue.setOnClickListener {
            submitPasswordChange()
        }

        return binding
    }

    private fun submitPasswordChange() {
        // Returns without doing anything when there is no binding, for example after the view is
        // gone.
        val binding = getBinding() ?: return

        val currentPassword = binding.edittextCurrentPassword.text.toString()
        // The new password comes from getPassword(), while the other two fields are read from
        // their text.
        val newPassword = binding.edittextNewPassword.getPassword()
        val newPasswordConfirm = binding.edittextConfirmPassword.text.toString()

        if (AccountUtils.validatePasswordForm(
                currentPassword,
                newPassword,
                newPasswordConfirm,
                simpleWrapperActivity as Activity,
            )
        ) {
            // The confirmation field is sent as the new password. The request is made only when
            // validatePasswordForm returned true for all three values.
            passwordViewModel.updatePassword(currentPassword, newPasswordConfirm)
        }
    }

    private fun changePasswordLiveDataObserver(resourceState: ResourceState<UserProfile>) {
        val binding = getBinding() ?: return

        when (resourceState) {
            is ResourceState.Error -> handleErrorStates(resourceState.error, binding)
            is ResourceState.Running -> binding.stateLayout.showLoadingState()
            is ResourceState.Success -> {
                // The binding captured at the start is still used after navigating back, to
                // restore the content state.
                onBackPressed()
                showToast(
                    R.string.reset_password_snackbar_email_sent,
                    ToastManager.ToastMode.SUCCESS,
                )
                // The token from the returned profile is stored before the broadcast of true, so
                // anything reacting to the broadcast can already read it.
                AuthUtils.saveAuthToken(requireContext(), resourceState.value.oauthToken)
                AuthUtils.broadcastUserStateChange(true)
                binding.stateLayout.showContentState()
            }
        }
    }

    private fun handleErrorStates(
        error: ConnectionException,
        binding: UserEditPasswordFragmentBinding,
    ) {
        // Matching is by string equality between the error message and each status's serialized
        // name. For example, a message equal to NEW_PASSWORD_REPEATED's serialized name shows the
        // repeated-password toast and restores the form. A null or unknown message falls through
        // to the network error view.
        when (error.message) {
            getSerializedName(
                UpdatePasswordViewModel.AccountStatus.INCORRECT_CURRENT_PASSWORD,
            ) -> {
                ToastManager.createToast(
                    simpleWrapperActivity as Activity,
                    getString(R.string.account_settings_incorrect_current_password),
                    ToastManager.ToastMode.ERROR,
                    ToastManager.ToastDuration.SHORT,
                )
                binding.stateLayout.showContentState()
            }
            getSerializedName(
                UpdatePasswordViewModel.AccountStatus.NEW_PASSWORD_REPEATED,
            ) -> {
                ToastManager.createToast(
                    simpleWrapperActivity as Activity,
                    getString(R.string.account_settings_repeated_password),
                    ToastManager.ToastMode.ERROR,
                    ToastManager.ToastDuration.SHORT,
                )
                binding.stateLayout.showContentState()
            }
            getSerializedName(
                UpdatePasswordViewModel.AccountStatus.NEW_PASSWORD_TOO_WEAK,
            ) -> {
                ToastManager.createToast(
                    simpleWrapperActivity as Activity,
                    getString(R.string.password_length_requirement_8),
                    ToastManager.ToastMode.ERROR,
                    ToastManager.ToastDuration.SHORT,
                )
                binding.stateLayout.showContentState()
            }
            // The content state is restored for this status.
            getSerializedName(UpdatePasswordViewModel.AccountStatus.NO_PASSWORD_CONFIGURED) -> {
                // No message is shown for this status
                binding.stateLayout.showContentState()
            }
            else -> binding.stateLayout.showNetworkError(error) {
                // Retrying reads and validates the fields again, so edits made while the error was
                // shown are included.
                submitPasswordChange()
            }
        }
    }

    @AndroidEntryPoint
    class UpdatePasswordFragment : Hilt_InnerUpdatePasswordFragment_UpdatePasswordFragment() {

        companion object {
            /**
             * This key is the same string named in profile's InstanceState annotation.
             */
            const val PROFILE = "profile"

            /**
             * Returns a builder for this fragment with the PROFILE analytics category and the
             * profile stored under PROFILE.
             */
            fun screenBuilder(userProfile: UserProfile): ScreenBuilder {
                return ScreenBuilder(UpdatePasswordFragment::class.java)
                    .setGaCategory(GACategory.PROFILE)
                    .putExtra(PROFILE, userProfile)
            }
        }
    }
}
