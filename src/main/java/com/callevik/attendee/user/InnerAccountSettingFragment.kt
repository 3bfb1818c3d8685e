/*
 * Shows the account settings screen: profile image, name and email rows, and a change-password row
 * when a feature flag allows it. Tapping a row opens its edit screen, and tapping the image or its
 * label opens an image uploader. An IMAGE_UPLOAD result carrying an ImageResource updates the
 * in-memory profile, re-renders the image and sends the profile through updateUserProfile, with a
 * network error shown on ConnectionException. The profile arrives as instance state under the
 * "profile" key, which the nested entry point's screenBuilder fills, and it is refreshed from
 * UserProfileSync on each resume before the rows are rebuilt.
 */
package com.callevik.attendee.user

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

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
import com.callevik.shared.fragments.CommonFragment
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

abstract class InnerAccountSettingFragment : CommonFragment<UserAccountSettingsBinding>() {
  @InstanceState(required = true, value = "profile")
  lateinit var profile: UserProfile

  /**
   * This becomes true after an uploaded image is applied and is never reset here, so later resumes
   * skip renderImages for this instance.
   */
  var imagesChanged = false

  @Inject
  lateinit var updateUserProfile: UpdateUserProfile

  @AndroidEntryPoint
  class AccountSettingFragment() : Hilt_InnerAccountSettingFragment_AccountSettingFragment() {
    companion object {
      const val PROFILE = "profile"

      /**
       * The extra is stored under PROFILE, matching the InstanceState key that profile is read
       * from.
       */
      fun screenBuilder(context: Context): ScreenBuilder {
        return ScreenBuilder(AccountSettingFragment::class.java)
          .setGaCategory(GACategory.PROFILE)
          .putExtra(PROFILE, UserProfileSync.currentProfile(context))
      }
    }
  }

  /**
   * This is a getter, so the flag is evaluated anew each time setupMenu runs.
   */
  val changePasswordEnabled get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_ACCOUNT_CHANGE_PASSWORD)

  override fun onStart() {
    super.onStart()
    logGAScreen("AccountSettings")
    logGAEvent(GAAction.EDIT_PROFILE)
  }

  override fun onResume() {
    super.onResume()
    val binding = getBinding() ?: return
    val context = getContext() ?: return

    // When sync returns no profile, the one already held is kept.
    UserProfileSync.currentProfile(context)?.also {
      profile = it
    }
    // The rows are rebuilt on every resume, so the name and email follow the refreshed profile.
    setupMenu(binding)
    if (!imagesChanged) {
      renderImages()
    }
    binding.toolbar.visibility = View.VISIBLE
    // Returning from the password screen, whether it succeeded or was cancelled, ends its loading state.
    binding.stateLayout.showContentState()
  }

  private fun setupMenu(binding: UserAccountSettingsBinding) {
    val context = getContext() ?: return
    binding.menuName.run {
      title = getString(R.string.account_settings_user_name)
      subtitle = profile.getDisplayNameOrEmail()
      setOnClickListener {
        Analytics.logGAEvent(context, gaCategory, GAAction.TAP_USER_PROFILE)
        InnerUserEditFragment.UserEditFragment.screenBuilder(context).open(activity)
      }
    }
    binding.menuEmail.run {
      title = getString(R.string.account_settings_user_email)
      subtitle = profile.getEmail()
      setLinksClickableMenu(false)
    }

    // When the flag is off, the change-password row gets no title, subtitle or click handler here.
    if (changePasswordEnabled) {
      binding.menuChangePassword.run {
        title = getString(R.string.account_settings_user_password)
        subtitle = getString(R.string.account_settings_user_update_password)
        setOnClickListener {
          Analytics.logGAEvent(context, gaCategory, GAAction.TAP_USER_PROFILE)
          // The loading state is cleared by onResume's showContentState when this screen comes
          // back.
          binding.stateLayout.showLoadingState()
          InnerUpdatePasswordFragment.UpdatePasswordFragment.screenBuilder(profile)
            .openForResult(context, RequestCode.UPDATE_PASSWORD)
        }
      }
    }
  }

  /**
   * The profile is read here for the transition name, so it must already be set when the binding
   * is created; the click handlers read the image only at tap time.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserAccountSettingsBinding {
    return UserAccountSettingsBinding.inflate(inflater, container, false).apply {
      setToolbar(toolbar)
      toolbar.title = resources.getString(R.string.account_settings_title)
      DestinationProfileUtils.transitionNameCompat(
        profileImage, "profile_image_${profile.getPublicObjectId()}"
      )

      profileImage.setOnClickListener {
        AccountUtils.openImageUploader(activity, gaCategory, profile.getImage())
      }

      labelEditPicture.setOnClickListener {
        AccountUtils.openImageUploader(activity, gaCategory, profile.getImage())
      }

      stateLayout.showContentState()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    getBinding()?.toolbar?.let {
      it.setNavigationIcon(R.drawable.ic_arrow_left_chunky_24dp)
      it.setMenuIconOpacity()
    }
  }

  /**
   * If there is no binding, the elvis return exits before setProfileImage is called.
   */
  private fun renderImages() {
    setProfileImage(
      getBinding()?.profileImage ?: return,
      profile,
      R.color.ui_700,
      R.drawable.ic_camera_24dp,
      R.color.white,
      R.color.ui_100,
    )
  }

  /**
   * Only IMAGE_UPLOAD results that are an ImageResource are handled; other results for that code
   * are ignored, and other request codes go to the superclass.
   */
  override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
    when (requestCode) {
      RequestCode.IMAGE_UPLOAD -> {
        if (result is ImageResource) {
          imagesChanged = true

          // The local profile and image are updated before the network call, so the screen shows
          // the new picture even if the update later fails.
          profile.setImage(result)
          renderImages()
          updateProfile(profile)
        }
      }
      else -> super.onCommonResultSuccess(requestCode, result)
    }
  }

  /**
   * Only ConnectionException is caught inside the launched block; any other exception from
   * updateUserProfile is not handled here.
   */
  private fun updateProfile(profile: UserProfile) = launch {
    try {
      updateUserProfile(profile)
    } catch (exception: ConnectionException) {
      showError(exception)
    }
  }

  private fun showError(exception: ConnectionException) {
    // The error is shown only while the view binding still exists.
    getBinding()?.stateLayout?.showNetworkError(exception)
  }
}
