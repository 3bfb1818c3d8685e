/*
 * Shows a screen where a user changes their password. The binding is filled from the required
 * profile and subscribed to the view model's update event, and the continue button validates the
 * form before asking the view model to update. Results come back as resource states: running shows
 * loading, success leaves the screen and stores the returned token, and errors are matched by
 * message against serialized account status names. The profile must arrive under the "profile"
 * key, which the nested fragment's screenBuilder supplies, before createBinding reads it.
 */
package com.callevik.attendee.legacy.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserEditPasswordFragmentBinding
import com.callevik.attendee.legacy.common.extensions.addOnCollapseListener
import com.callevik.attendee.legacy.user.utils.AccountUtils
import com.callevik.attendee.legacy.user.viewModel.UpdatePasswordViewModel
import com.callevik.auth.CredentialsStorage
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.components.ui.LegacyToastManager
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.setProfileImage
import com.callevik.shared.utilities.showToast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(CommonFragment::class)
abstract class InnerUpdatePasswordFragment : Hilt_InnerUpdatePasswordFragment<UserEditPasswordFragmentBinding>() {
    /**
     * Required because createBinding reads it immediately for the image, title and subtitle; the
     * key matches the extra put by screenBuilder.
     */
    @InstanceState(value = "profile", required = true)
    lateinit var profile: UserProfile

    @Inject
    lateinit var credentialsStorage: CredentialsStorage

    val passwordViewModel: UpdatePasswordViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = UserEditPasswordFragmentBinding.inflate(inflater, container, false).apply {
        setProfileImage(profileImage, profile, R.color.ui_700, R.drawable.ic_camera_24dp, R.color.white, R.color.ui_100)
        backgroundImage.blurImage(
            profile.image,
            ContextCompat.getColor(requireContext(), R.color.default_extracted_organizer_color),
            null
        )

        labelChangePasswordTitle.text = profile.displayName
        labelChangePasswordSubtitle.text = profile.email

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; the handler also
        // goes through binding?.run, so an event arriving without a view does nothing.
        passwordViewModel.passwordUpdateEvent.observe(viewLifecycleOwner) { changePasswordLiveDataObserver(it) }

        headerBackArrow.setOnClickListener {
            super.onBackPressed()
        }

        setToolbar(toolbar)
        toolbar.title = resources.getString(R.string.change_password_label_confirm)

        // The toolbar, with its confirm title, is visible only while the app bar is collapsed, so
        // it replaces the header once that scrolls away.
        appBarLayout.addOnCollapseListener(
            onCollapse = { toolbar.visibility = View.VISIBLE },
            onOpen = { toolbar.visibility = View.INVISIBLE }
        )

        buttonContinue.setOnClickListener { submitPasswordChange() }
    }

    /**
     * Does nothing if the view is already gone, since binding is then null.
     */
    private fun submitPasswordChange() = binding?.run {
        val currentPasswordText = edittextCurrentPassword.text.toString()
        // The new password is read through the field's password property, while the other two
        // fields use their raw text.
        val newPasswordText = edittextNewPassword.password
        val confirmNewPasswordText = edittextConfirmPassword.text.toString()
        val validatedSuccessfully = AccountUtils.validatePasswordForm(
            currentPass = currentPasswordText,
            newPass = newPasswordText,
            confirmPass = confirmNewPasswordText,
            activity = simpleWrapperActivity
        )

        // Nothing is sent and no state changes when validation fails; the form utility receives
        // the activity as well as the three values.
        if (validatedSuccessfully) {
            // The value sent as the new password is the confirm field's text, not newPasswordText.
            passwordViewModel.updatePassword(
                currentPassword = currentPasswordText,
                newPassword = confirmNewPasswordText
            )
        }
    }

    private fun changePasswordLiveDataObserver(
        resourceState: ResourceState<UserProfile>
    ) = binding?.run {
        when (resourceState) {
            is ResourceState.Error -> handleErrorStates(resourceState.error, binding = this)
            is ResourceState.Running -> {
                // Loading stays visible until a success or error branch calls showContentState or
                // showNetworkError.
                stateLayout.showLoadingState()
            }
            is ResourceState.Success -> {
                // The screen is closed before the toast is shown and the token is stored, so those
                // calls run after the back navigation.
                onBackPressed()
                showToast(R.string.reset_password_snackbar_email_sent, LegacyToastManager.ToastMode.SUCCESS)
                // A missing token is stored as an empty string rather than skipped, and the user
                // state change is still broadcast as true.
                val token = resourceState.value.oauthToken ?: ""
                credentialsStorage.setToken(token)
                AuthUtils.broadcastUserStateChange(true)
                stateLayout.showContentState()
            }
        }
    }

    private fun handleErrorStates(
        error: ConnectionException,
        binding: UserEditPasswordFragmentBinding
    ) = binding.run {
        // Each branch compares the exception message with a status's serialized name. For example,
        // a message equal to the serialized INCORRECT_CURRENT_PASSWORD shows the
        // incorrect-password toast and returns to the form.
        when (error.message) {
            getSerializedName(UpdatePasswordViewModel.AccountStatus.INCORRECT_CURRENT_PASSWORD) -> {
                LegacyToastManager.createToast(
                    activity = simpleWrapperActivity,
                    message = getString(R.string.account_settings_incorrect_current_password),
                    toastMode = LegacyToastManager.ToastMode.ERROR,
                    duration = LegacyToastManager.ToastDuration.SHORT
                )
                // Restores the content state that the Running branch replaced with loading, so the
                // user can edit the form again.
                stateLayout.showContentState()
            }
            getSerializedName(UpdatePasswordViewModel.AccountStatus.NEW_PASSWORD_REPEATED) -> {
                LegacyToastManager.createToast(
                    activity = simpleWrapperActivity,
                    message = getString(R.string.account_settings_repeated_password),
                    toastMode = LegacyToastManager.ToastMode.ERROR,
                    duration = LegacyToastManager.ToastDuration.SHORT
                )
                stateLayout.showContentState()
            }
            getSerializedName(UpdatePasswordViewModel.AccountStatus.NEW_PASSWORD_TOO_WEAK) -> {
                LegacyToastManager.createToast(
                    activity = simpleWrapperActivity,
                    message = getString(R.string.password_length_requirement_8),
                    toastMode = LegacyToastManager.ToastMode.ERROR,
                    duration = LegacyToastManager.ToastDuration.SHORT
                )
                stateLayout.showContentState()
            }
            getSerializedName(UpdatePasswordViewModel.AccountStatus.NO_PASSWORD_CONFIGURED) ->
                // No feedback shown for this status
                stateLayout.showContentState()
            else -> {
                // Any message that is not a known status, including null, is treated as a network
                // error. Its retry callback calls submitPasswordChange again, which re-reads and
                // re-validates the current field contents.
                stateLayout.showNetworkError(
                    connectionException = error,
                    callback = { submitPasswordChange() }
                )
            }
        }
    }

    /**
     * Concrete subclass of the abstract fragment; screenBuilder opens it with the profile under
     * the same "profile" key and the PROFILE analytics category.
     */
    @AndroidEntryPoint(InnerUpdatePasswordFragment::class)
    class UpdatePasswordFragment : Hilt_InnerUpdatePasswordFragment_UpdatePasswordFragment() {
        companion object {
            fun screenBuilder(userProfile: UserProfile) =
                ScreenBuilder(UpdatePasswordFragment::class.java)
                    .setAnalyticsCategory(AnalyticsCategory.PROFILE)
                    .putExtra("profile", userProfile)
        }
    }
}
