/*
 * Shows the user's account settings: name, email, an optional change-password entry and a profile
 * picture that can be replaced. The profile field is bound to the "profile" instance-state key,
 * the same key screenBuilder puts as an extra. On every resume the profile is refreshed from
 * UserProfileSync and the menu rows are rebuilt. A new image arrives in onCommonResultSuccess as
 * IMAGE_UPLOAD, which updates the in-memory profile, redraws the picture and launches
 * updateProfile. A ConnectionException from that save is shown as a network error in the state
 * layout.
 */
package com.callevik.attendee.legacy.user

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.android.features.userprofile.domain.model.experiment.ProfileExperimentEvent
import com.callevik.android.features.userprofile.domain.usecase.experiment.ProfileExperimentLogger
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserAccountSettingsBinding
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.attendee.legacy.user.InnerUpdatePasswordFragment.UpdatePasswordFragment
import com.callevik.attendee.legacy.user.InnerUserEditFragment.UserEditFragment
import com.callevik.attendee.legacy.user.utils.AccountUtils
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.setProfileImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

abstract class InnerAccountSettingFragment : CommonFragment<UserAccountSettingsBinding>() {

    @Inject
    lateinit var updateUserProfile: UpdateUserProfile

    @Inject
    lateinit var profileExperimentLogger: ProfileExperimentLogger

    /**
     * createBinding reads publicObjectId from this field, so it must be set before the view is
     * created; otherwise the lateinit access throws.
     */
    @InstanceState(required = true, value = "profile")
    lateinit var profile: UserProfile

    /**
     * Set once an uploaded image is applied, and never reset here. After that, onResume skips
     * renderImages, so the picture already drawn is kept.
     */
    private var imagesChanged: Boolean = false

    /**
     * Evaluated on every access, so each setupMenu call reads the current flag value.
     */
    val changePasswordEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ACCOUNT_CHANGE_PASSWORD)

    override fun onResume() {
        super.onResume()

        // If the view or the context is gone, returns early and nothing is refreshed.
        val binding = binding ?: return
        val context = context ?: return

        // A null result from the sync keeps the profile that is already held.
        UserProfileSync.currentProfile(context)?.let {
            profile = it
        }

        setupMenu(binding)
        binding.stateLayout.showContentState()

        if (!imagesChanged) {
            renderImages()
        }

        binding.toolbar.visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("AccountSettings")
        logAnalyticsEvent(AnalyticsAction.EDIT_PROFILE)
    }

    /**
     * Runs on every resume. setOnClickListener replaces the earlier listeners, so taps are not
     * doubled.
     */
    private fun setupMenu(binding: UserAccountSettingsBinding) {
        val context = context ?: return

        binding.menuName.apply {
            title = getString(R.string.account_settings_user_name)
            subtitle = profile.getDisplayNameOrEmail()
            setOnClickListener {
                Analytics.logAnalyticsEvent(
                    context,
                    analyticsCategory,
                    AnalyticsAction.TAP_USER_PROFILE
                )
                UserEditFragment.screenBuilder(context).open(activity)
            }
        }

        binding.menuEmail.apply {
            title = getString(R.string.account_settings_user_email)
            subtitle = profile.email

            linksClickableMenu = false
        }

        // When the flag is off, this row is not configured here and keeps whatever the layout
        // defines.
        if (changePasswordEnabled) {
            binding.menuChangePassword.apply {
                title = getString(R.string.account_settings_user_password)
                subtitle = getString(R.string.account_settings_user_update_password)
                setOnClickListener {
                    Analytics.logAnalyticsEvent(
                        context,
                        analyticsCategory,
                        AnalyticsAction.TAP_USER_PROFILE
                    )

                    // Loading state is shown before opening the password screen for a result;
                    // onResume switches back to content on return.
                    binding.stateLayout.showLoadingState()
                    UpdatePasswordFragment.screenBuilder(profile)
                        .openForResult(activity, RequestCode.UPDATE_PASSWORD)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserAccountSettingsBinding = UserAccountSettingsBinding.inflate(inflater, container, false)
        .apply {
            setToolbar(toolbar)
            toolbar.title = resources.getString(R.string.account_settings_title)

            // The transition name is built from publicObjectId, so it differs per profile.
            DestinationProfileUtils.transitionNameCompat(
                profileImage,
                "profile_image_${profile.publicObjectId}"
            )

            // Both the picture and its label open the same uploader.
            profileImage.setOnClickListener {
                onEditPictureClick()
            }

            labelEditPicture.setOnClickListener {
                onEditPictureClick()
            }

            stateLayout.showContentState()
        }

    private fun onEditPictureClick() {
        profileExperimentLogger.log(ProfileExperimentEvent.UpdatePictureClick)
        // The current image is passed to the uploader, and the choice returns through
        // onCommonResultSuccess with IMAGE_UPLOAD.
        AccountUtils.openImageUploader(activity, analyticsCategory, profile.image)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Binding may be null when the menu is created, in which case the toolbar is left as it
        // is.
        val binding = binding
        binding?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_left_chunky_24dp)
            setMenuIconOpacity()
        }
    }

    private fun renderImages() {
        val binding = binding ?: return
        binding.profileImage.setProfileImage(
            profile,
            R.color.ui_700,
            R.drawable.ic_camera_24dp,
            R.color.white,
            R.color.ui_100
        )
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        // Only IMAGE_UPLOAD is handled here, and a result that is not an ImageResource is ignored.
        // Every other code, including UPDATE_PASSWORD, goes to super.
        when (requestCode) {
            RequestCode.IMAGE_UPLOAD -> {
                // Update images and save data
                (result as? ImageResource)?.let {
                    imagesChanged = true
                    // The profile is changed in place and redrawn before the network save starts,
                    // so the new picture shows even if the save later fails.
                    profile.image = it
                    renderImages()
                    updateProfile(profile)
                }
            }

            else -> super.onCommonResultSuccess(requestCode, result)
        }
    }

    /**
     * Update the current profile of the user
     */
    private fun updateProfile(profile: UserProfile): Job = launch {
        // Only ConnectionException is caught, and other exceptions are not handled inside this
        // job.
        try {
            updateUserProfile(profile)
        } catch (e: ConnectionException) {
            showError(e)
        }
    }

    private fun showError(e: ConnectionException) {
        // With no view, the error is dropped.
        binding?.let {
            it.stateLayout.showNetworkError(e)
        }
    }

    @AndroidEntryPoint(InnerAccountSettingFragment::class)
    class AccountSettingFragment : Hilt_InnerAccountSettingFragment_AccountSettingFragment() {
        companion object {
            /**
             * Puts the profile that UserProfileSync holds when the builder is made, under the
             * "profile" key that the profile field is bound to.
             */
            fun screenBuilder(context: Context): ScreenBuilder = ScreenBuilder(
                AccountSettingFragment::class.java
            )
                .setAnalyticsCategory(AnalyticsCategory.PROFILE)
                .putExtra("profile", UserProfileSync.currentProfile(context))
        }
    }

}
