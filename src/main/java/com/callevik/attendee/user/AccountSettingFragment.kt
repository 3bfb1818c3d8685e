/*
 * Shows an account settings screen for the signed-in user's profile. It has name and email rows, a
 * change-password row shown only behind a feature flag, and a tappable profile image that opens an
 * image uploader. screenBuilder passes the profile in as a required instance-state extra, and
 * every resume replaces it with the currently synced profile, so the rows reflect edits made on
 * screens opened from here. When an image upload result arrives, the image is set on the profile,
 * drawn at once, and sent through the injected UpdateUserProfile in a coroutine. Connection
 * failures appear as a network error in the state layout.
 */
package com.callevik.attendee.user

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.UserAccountSettingsBinding
import com.callevik.attendee.user.utils.AccountUtils
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.models.common.ImageResource
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.setProfileImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountSettingFragment : Hilt_AccountSettingFragment<UserAccountSettingsBinding>() {

    companion object {
        const val PROFILE = "profile"

        /**
         * The profile is read from UserProfileSync when the builder is created, so the extra holds
         * the profile as it was at that moment.
         */
        fun screenBuilder(context: Context): ScreenBuilder {
            return ScreenBuilder(AccountSettingFragment::class.java)
                .setGaCategory(GACategory.PROFILE)
                .putExtra(PROFILE, UserProfileSync.currentProfile(context) as Parcelable?)
        }
    }

    /**
     * Set after an uploaded image is applied and never cleared here, so from then on onResume
     * skips renderImages and the locally drawn image stays in place.
     */
    var imagesChanged = false

    @InstanceState(required = true, value = PROFILE)
    lateinit var profile: UserProfile

    @Inject
    lateinit var updateUserProfile: UpdateUserProfile

    override fun onStart() {
        super.onStart()
        logGAScreen("AccountSettings")
        logGAEvent(GAAction.EDIT_PROFILE)
    }

    override fun onResume() {
        super.onResume()
        // With no view or no attached context, resume does nothing beyond the superclass.
        val binding = binding ?: return
        val context = context ?: return

        // If nothing is synced, the profile restored from instance state is kept.
        UserProfileSync.currentProfile(context)?.let {
            profile = it
        }
        // Rebuilt on every resume so the name and email subtitles pick up changes made in
        // UserEditFragment.
        setupMenu(binding)
        if (!imagesChanged) {
            renderImages()
        }
        binding.toolbar.isVisible = true
        binding.stateLayout.showContentState()
    }

    private fun setupMenu(binding: UserAccountSettingsBinding) {
        val context = context ?: return

        binding.menuName.setTitle(getString(R.string.account_settings_user_name))
        binding.menuName.setSubtitle(profile.displayNameOrEmail)
        binding.menuName.setOnClickListener {
            Analytics.logGAEvent(
                context,
                gaCategory,
                GAAction.TAP_USER_PROFILE
            )
            UserEditFragment.screenBuilder(context).open(activity)
        }
        binding.menuEmail.setTitle(getString(R.string.account_settings_user_email))
        binding.menuEmail.setSubtitle(profile.email)
        binding.menuEmail.setLinksClickableMenu(false)

        // The flag is read again through the getter each time the menu is set up.
        if (changePasswordEnabled) {
            binding.menuChangePassword.setTitle(getString(R.string.account_settings_user_password))
            binding.menuChangePassword.setSubtitle(getString(R.string.account_settings_user_update_password))
            binding.menuChangePassword.setOnClickListener {
                Analytics.logGAEvent(
                    context,
                    gaCategory,
                    GAAction.TAP_USER_PROFILE
                )
                // The loading state stays up while the password screen is open; onResume clears
                // it on return.
                binding.stateLayout.showLoadingState()
                UpdatePasswordFragment.screenBuilder(profile)
                    .openForResult(context, RequestCode.UPDATE_PASSWORD)
            }
        }
    }

    /**
     * Not cached; every access queries the feature flag.
     */
    val changePasswordEnabled: Boolean
        get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ACCOUNT_CHANGE_PASSWORD)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserAccountSettingsBinding {
        val binding = UserAccountSettingsBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        binding.toolbar.title = resources.getString(R.string.account_settings_title)
        // The name includes publicObjectId, so a shared-element transition can pair this image
        // with a view that uses the same name. Because profile is read here, it must already be
        // restored when the binding is created.
        DestinationProfileUtils.transitionNameCompat(
            binding.profileImage,
            "profile_image_${profile.publicObjectId}"
        )
        // The avatar and the edit label both open the uploader with the current image, and the
        // result returns through onCommonResultSuccess.
        binding.profileImage.setOnClickListener {
            AccountUtils.openImageUploader(activity, gaCategory, profile.image)
        }
        binding.labelEditPicture.setOnClickListener {
            AccountUtils.openImageUploader(activity, gaCategory, profile.image)
        }
        binding.stateLayout.showContentState()
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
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

    /**
     * Only IMAGE_UPLOAD is handled here. An IMAGE_UPLOAD result that is not an ImageResource is
     * ignored, and every other request code goes to the superclass.
     */
    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (requestCode) {
            RequestCode.IMAGE_UPLOAD -> {
                if (result is ImageResource) {
                    imagesChanged = true
                    // The profile is changed in place, so the same object is both rendered and
                    // sent to updateProfile.
                    profile.image = result
                    renderImages()
                    updateProfile(profile)
                }
            }
            else -> super.onCommonResultSuccess(requestCode, result)
        }
    }

    /**
     * Runs in a coroutine through launch; only ConnectionException is caught, so other exceptions
     * are not handled here.
     */
    private fun updateProfile(profile: UserProfile) = launch {
        try {
            updateUserProfile(profile)
        } catch (e: ConnectionException) {
            showError(e)
        }
    }

    private fun showError(e: ConnectionException) {
        // If the view is gone, the error is dropped without being shown.
        binding?.stateLayout?.showNetworkError(e)
    }
}
