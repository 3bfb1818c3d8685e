/*
 * Shows a screen for changing the user's password, with the profile's image, name and email in the
 * header. screenBuilder stores the profile under the PROFILE key, and the InstanceState field
 * reads it back from that key; createBinding uses that field, so it must be set before the view is
 * built. Tapping continue validates the three password fields and asks UpdatePasswordViewModel to
 * update the password. The fragment observes passwordUpdateEvent to switch the state layout
 * between loading, content and error. On success it leaves the screen, saves the returned auth
 * token and broadcasts that the user is signed in.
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
import com.callevik.attendee.user.viewModel.UpdatePasswordViewModel.AccountStatus
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.getSerializedName
import com.callevik.components.ui.ToastManager
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.setProfileImage
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdatePasswordFragment : Hilt_UpdatePasswordFragment<UserEditPasswordFragmentBinding>() {

    val passwordViewModel by viewModels<UpdatePasswordViewModel>()

    companion object {
        const val PROFILE = "profile"

        fun screenBuilder(userProfile: UserProfile): ScreenBuilder =
            ScreenBuilder(UpdatePasswordFragment::class.java)
                .setGaCategory(GACategory.PROFILE)
                .putExtra(PROFILE, userProfile)
    }

    /**
     * Read from the same PROFILE key that screenBuilder writes; being lateinit, any read before it
     * is set throws.
     */
    @InstanceState(required = true, value = PROFILE)
    public lateinit var profile: UserProfile

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserEditPasswordFragmentBinding {
        val binding = UserEditPasswordFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            profileImage.setProfileImage(profile, R.color.ui_700, R.drawable.ic_camera_24dp, R.color.white, R.color.ui_100)
            backgroundImage.blurImage(profile.image, ContextCompat.getColor(requireContext(), R.color.default_extracted_organizer_color), null)
            labelChangePasswordTitle.text = profile.displayName
            labelChangePasswordSubtitle.text = profile.email
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume
            // with the next view.
            passwordViewModel.passwordUpdateEvent.observe(viewLifecycleOwner) {
                changePasswordLiveDataObserver(it)
            }

            headerBackArrow.setOnClickListener {
                onBackPressed()
            }
            setToolbar(toolbar)
            toolbar.title = resources.getString(R.string.change_password_label_confirm)

            // One callback shows the toolbar and the other hides it, so the title appears only in
            // one state of the app bar.
            appBarLayout.addOnCollapseListener(
                { toolbar.visibility = View.VISIBLE },
                { toolbar.visibility = View.INVISIBLE }
            )

            buttonContinue.setOnClickListener {
                submitPasswordChange()
            }
        }
        return binding
    }

    private fun submitPasswordChange() {
        // binding is null once the view is gone, and this can still be reached through the retry
        // callback, so it returns quietly.
        val binding = binding ?: return
        val password = binding.edittextCurrentPassword.text.toString()
        val newPassword = binding.edittextNewPassword.password
        val confirmPassword = binding.edittextConfirmPassword.text.toString()

        // Only a form that passes AccountUtils validation reaches the view model; the current
        // password and the confirmation field's text are what get sent.
        if (AccountUtils.validatePasswordForm(password, newPassword, confirmPassword, simpleWrapperActivity as Activity)) {
            passwordViewModel.updatePassword(password, confirmPassword)
        }
    }

    private fun changePasswordLiveDataObserver(state: ResourceState<UserProfile>) {
        val binding = binding ?: return

        // Running shows the loading state, and only Error and Success return it to content or an
        // error view; other states leave the layout as it is.
        when (state) {
            is ResourceState.Error -> handleErrorStates(state.error, binding)
            is ResourceState.Running -> binding.stateLayout.showLoadingState()
            is ResourceState.Success -> {
                onBackPressed()
                showToast(R.string.reset_password_snackbar_email_sent, ToastManager.ToastMode.SUCCESS)
                // The token from the returned profile is saved before the signed-in broadcast, so
                // anything reacting to the broadcast can already read it.
                AuthUtils.run {
                    saveAuthToken(requireContext(), state.value.oauthToken)
                    broadcastUserStateChange(true)
                }
                binding.stateLayout.showContentState()
            }
            else -> {}
        }
    }

    private fun handleErrorStates(error: ConnectionException, binding: UserEditPasswordFragmentBinding) {
        // The server outcome comes back as the exception message and is compared with each
        // AccountStatus serialized name. The three known failures each show an error toast, then
        // leave loading for the content state so the user can edit the fields.
        when (error.message) {
            AccountStatus.INCORRECT_CURRENT_PASSWORD.getSerializedName() -> {
                ToastManager.createToast(
                    simpleWrapperActivity as Activity,
                    getString(R.string.account_settings_incorrect_current_password),
                    ToastManager.ToastMode.ERROR,
                    ToastManager.ToastDuration.SHORT
                )
                binding.stateLayout.showContentState()
            }
            AccountStatus.NEW_PASSWORD_REPEATED.getSerializedName() -> {
                ToastManager.createToast(
                    simpleWrapperActivity as Activity,
                    getString(R.string.account_settings_repeated_password),
                    ToastManager.ToastMode.ERROR,
                    ToastManager.ToastDuration.SHORT
                )
                binding.stateLayout.showContentState()
            }
            AccountStatus.NEW_PASSWORD_TOO_WEAK.getSerializedName() -> {
                ToastManager.createToast(
                    simpleWrapperActivity as Activity,
                    getString(R.string.password_length_requirement_8),
                    ToastManager.ToastMode.ERROR,
                    ToastManager.ToastDuration.SHORT
                )
                binding.stateLayout.showContentState()
            }
            // In this case the screen switches back from the loading state to content.
            AccountStatus.NO_PASSWORD_CONFIGURED.getSerializedName() -> {
                // No password configured: the content is shown again
                binding.stateLayout.showContentState()
            }
            else -> {
                // Any message that matches no AccountStatus falls through to here. Retry calls
                // submitPasswordChange again, which rereads and revalidates the current field
                // values.
                binding.stateLayout.showNetworkError(error) { submitPasswordChange() }
            }
        }
    }
}
