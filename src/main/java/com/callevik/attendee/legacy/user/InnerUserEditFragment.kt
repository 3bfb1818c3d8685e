/*
 * Lets the user edit their first name, last name and profile image, then saves the profile and
 * returns the result to the opening screen. The profile arrives through the "profile" instance
 * state and is read to fill the fields, the transition name and the images. Text watchers and the
 * image upload result both call disableContinueIfEquals to keep the continue button in step with
 * the edits. Saving goes through validateUpdate, then updateProfile, which ends in showSuccess or
 * showError, and the error retry runs validateUpdate again.
 */
package com.callevik.attendee.legacy.user

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserEditFragmentBinding
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.common.extensions.addOnCollapseListener
import com.callevik.attendee.legacy.common.utilities.DestinationProfileUtils
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.components.ui.LabeledEditText
import com.callevik.legacy.components.utilities.SimpleTextWatcher
import com.callevik.legacy.models.common.ImageResource
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ImageUploadFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.setProfileImage

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

abstract class InnerUserEditFragment() : CommonFragment<UserEditFragmentBinding>() {

    /**
     * Set once an uploaded image comes back. From then on onResume skips renderImages, and
     * continue can be enabled even when both names are unchanged.
     */
    private var imagesChanged = false
    /**
     * Required, under the same "profile" key that screenBuilder puts in the extras. createBinding
     * reads it, so it must be set before the view is built.
     */
    @InstanceState(required = true, value = "profile")
    lateinit var profile: UserProfile
    @Inject
    lateinit var updateUserProfile: UpdateUserProfile

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("MyProfileEdit")
        logAnalyticsEvent(AnalyticsAction.EDIT_PROFILE)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        if (imagesChanged.not()) renderImages()
        // The stored names fill the fields only while both are empty, so names typed before a trip
        // to the image uploader are kept.
        if (binding.firstName.text.isNullOrEmpty() && binding.lastName.text.isNullOrEmpty()) {
            binding.firstName.setText(profile.firstName)
            binding.lastName.setText(profile.lastName)
        }

        binding.firstName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val binding = this@InnerUserEditFragment.binding ?: return
                validateNotNull(binding.firstName)
                disableContinueIfEquals()
            }
        })
        binding.lastName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val binding = this@InnerUserEditFragment.binding ?: return
                validateNotNull(binding.lastName)
                disableContinueIfEquals()
            }
        })

        // The first block runs on one collapse state and the second on the other, so the toolbar
        // is shown in one state and made invisible in the other.
        binding.appBarLayout.addOnCollapseListener(
                {
                    binding.toolbar.visibility = View.VISIBLE
                },
                {
                    binding.toolbar.visibility = View.INVISIBLE
                }
        )

        disableContinueIfEquals()
    }

    private fun renderBlurredImage(
            @ColorInt backgroundColor: Int,
            radius: Float,
            shouldFadeIn: Boolean,
            useWhiteBackground: Boolean
    ) {
        // Only profile.image and the default organizer color reach blurImage.
        val binding = binding ?: return
        val context = context ?: return
        binding.backgroundImage.blurImage(
            profile.image,
            ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
            null
        )
    }

    /**
     * The shared element transition name is "profile_image_" plus the profile's publicObjectId. It
     * needs profile to be set already.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserEditFragmentBinding {
        val binding = UserEditFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        binding.toolbar.title = this.resources.getString(R.string.profile_label_update_image)

        binding.profileImage.setOnClickListener { openImageUploader() }
        binding.headerBackArrow.setOnClickListener { super.onBackPressed() }
        binding.buttonContinue.setOnClickListener { validateUpdate() }
        DestinationProfileUtils.transitionNameCompat(binding.profileImage,
                "profile_image_" + profile.publicObjectId)
        binding.labelEditPicture.setOnClickListener { openImageUploader() }
        return binding
    }

    /**
     * The picked image comes back through onCommonResultSuccess under RequestCode.IMAGE_UPLOAD.
     */
    private fun openImageUploader() {
        ImageUploadFragment.screenBuilder(
            analyticsCategory,
            profile.image, true, 1.0f, true, null)
            .openForResult(activity, RequestCode.IMAGE_UPLOAD)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        binding?.toolbar?.let {
            it.setMenuIconOpacity()
        }
    }

    /**
     * The saving state is shown for every menu item, before the id is checked. For the accept
     * item, validateUpdate switches back to the content state when it finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val binding = binding ?: return super.onOptionsItemSelected(item)
        binding.stateLayout.showSavingState()
        if (item.itemId == R.id.navigation_accept) {
            validateUpdate()
            return super.onOptionsItemSelected(item)
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (requestCode) {
            RequestCode.IMAGE_UPLOAD -> {
                // A result that is not an ImageResource leaves profile.image null, yet it still
                // counts as changed.
                profile.image = result as? ImageResource
                imagesChanged = true
                renderImages()
                disableContinueIfEquals()
            }
            else -> {
                super.onCommonResultSuccess(requestCode, result)
            }
        }
    }

    private fun validateNotNull(v: LabeledEditText) {
        // Shows the required-field message when the field is empty and clears it otherwise.
        // disableContinueIfEquals reads this error.
        v.error = if (v.text.isNullOrEmpty()) getString(R.string.field_required) else null
    }

    private fun disableContinueIfEquals() {
        val binding = binding ?: return
        // Despite its name, areEquals is true when something differs. For example, with a stored
        // first name "Ana", an unchanged field gives false, so continue stays disabled. Typing
        // "Anna" gives true, and continue is then enabled as long as neither field shows an error.
        val areEquals = binding.firstName.text.toString() != profile.firstName ||
                binding.lastName.text.toString() != profile.lastName ||
                imagesChanged
        binding.buttonContinue.isEnabled = areEquals && binding.firstName.error == null && binding.lastName.error == null
    }

    private fun validateUpdate() {
        val binding = binding ?: return
        binding.appBarLayout.setExpanded(true)
        // Both fields are checked before returning, so each empty field gets its own error in a
        // single pass.
        var hasErrors = false
        if (binding.firstName.text.isNullOrEmpty()) {
            binding.firstName.setError(R.string.field_required)
            hasErrors = true
        }
        if (binding.lastName.text.isNullOrEmpty()) {
            binding.lastName.setError(R.string.field_required)
            hasErrors = true
        }

        // The profile fields are overwritten only when both names are present. The request then
        // starts inside launch, and showContentState below runs right after it without waiting for
        // the request.
        if (hasErrors.not()) {
            profile.firstName = binding.firstName.text.toString()
            profile.lastName = binding.lastName.text.toString()
            updateProfile()
        }

        binding.stateLayout.showContentState()
    }

    /**
     * Only ConnectionException is caught and shown with a retry. Any other failure is not handled
     * here.
     */
    private fun updateProfile() = launch {
        try {
            showSuccess(updateUserProfile(profile))
        } catch (ex: ConnectionException) {
            showError(ex)
        }
    }

    /**
     * This parameter hides the profile field, so the profile returned by updateUserProfile is the
     * one passed to goBackWithResult. When the fragment is attached, the main activity's feedState
     * bundle is cleared first.
     */
    private fun showSuccess(profile: UserProfile) {
        val activity = activity
        if (activity != null) {
            val mainActivity = InnerMainActivity.MainActivity.fromContext(activity)
            val feedState: Bundle? = mainActivity.feedState
            feedState?.clear()
        }
        logAnalyticsEvent(AnalyticsAction.EDIT_APPLY)
        goBackWithResult(profile)
    }

    private fun showError(ex: ConnectionException) {
        // The retry runs validateUpdate again, which reads the fields afresh before sending the
        // update.
        binding?.stateLayout?.showNetworkError(ex) { validateUpdate() }
    }

    /**
     * Draws the blurred background first and then the profile image, using the current profile. It
     * does nothing until both context and binding exist.
     */
    private fun renderImages() {
        val context = context ?: return
        val binding = binding ?: return
        renderBlurredImage(
                ContextCompat.getColor(context, R.color.ui_200),
                resources.getDimension(R.dimen.modal_rounded_corner_radius), true, false
        )
        binding.profileImage.setProfileImage(
                profile,
                R.color.ui_700,
                R.drawable.ic_camera_24dp,
                R.color.white,
                R.color.ui_100
        )
    }

    @AndroidEntryPoint(InnerUserEditFragment::class)
    class UserEditFragment : Hilt_InnerUserEditFragment_UserEditFragment() {
        companion object {
            /**
             * Puts UserProfileSync's current profile under the "profile" key, which fills the
             * required profile field.
             */
            fun screenBuilder(context: Context): ScreenBuilder {
                return ScreenBuilder(
                        InnerUserEditFragment.UserEditFragment::class.java
                )
                        .setAnalyticsCategory(AnalyticsCategory.PROFILE)
                        .putExtra("profile", UserProfileSync.currentProfile(context))
            }
        }
    }

}
