/*
 * Lets the user change their first name, last name and profile image, then sends the edited
 * profile to the server. The profile arrives as required saved state under the PROFILE key, which
 * the nested concrete fragment fills from the currently stored profile in its screen builder. Name
 * edits and image results feed disableContinueIfEquals, which enables the continue button only
 * when something differs from the stored profile and both names are valid. Saving goes through
 * validateUpdate, which copies the names into profile and calls updateProfile; that ends in
 * showSuccess, which returns the new profile to the caller, or in showError, which offers a retry.
 */
package com.callevik.attendee.user

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.common.extensions.addOnCollapseListener
import com.callevik.attendee.common.utilities.DestinationProfileUtils
import com.callevik.attendee.databinding.UserEditFragmentBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.utilities.InstanceState
import com.callevik.components.ui.LabeledEditText
import com.callevik.components.utilities.SimpleTextWatcher
import com.callevik.models.common.ImageResource
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ImageUploadFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.setProfileImage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * [UserEditFragment] allows to view and edit user profile.
 */
abstract class InnerUserEditFragment : CommonFragment<UserEditFragmentBinding>() {

    /**
     * This object is changed in place by the image result and by validateUpdate, so the fields are
     * compared against its names only until a save copies the typed names into it.
     */
    @InstanceState(required = true, value = UserEditFragment.PROFILE)
    lateinit var profile: UserProfile

    @Inject
    lateinit var updateUserProfile: UpdateUserProfile

    /**
     * Set once an upload result arrives and never cleared in this class, so onResume stops
     * redrawing images and the continue button can stay enabled even after both names are typed
     * back to their stored values.
     */
    var imagesChanged = false

    override fun onStart() {
        super.onStart()
        logGAScreen("MyProfileEdit")
        logGAEvent(GAAction.EDIT_PROFILE)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        // After an upload, onCommonResultSuccess has already drawn the new image, so it is not
        // drawn again here.
        if (!imagesChanged) {
            renderImages()
        }
        // The fields are filled before the watchers are attached, so loading the stored names does
        // not fire validation. They are filled only while both are empty, so names typed before a
        // trip to the image uploader are kept.
        if (binding.firstName.text.isNullOrEmpty() && binding.lastName.text.isNullOrEmpty()) {
            binding.firstName.text = profile.firstName
            binding.lastName.text = profile.lastName
        }
        // Each edit re-validates the field and refreshes the button; for example, clearing the
        // first name sets the required-field error, which disables continue even if the last name
        // was changed.
        binding.firstName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // The watcher can fire after the view is gone, so it reads the fragment's current
                // binding instead of the one captured in onResume.
                val binding = this@InnerUserEditFragment.binding ?: return
                binding.firstName.apply {
                    validateNotNull(this)
                    disableContinueIfEquals()
                }
            }
        })
        binding.lastName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val binding = this@InnerUserEditFragment.binding ?: return
                binding.lastName.apply {
                    validateNotNull(this)
                    disableContinueIfEquals()
                }
            }
        })

        // The first callback shows the toolbar and the second hides it, as the app bar's collapse
        // state changes.
        binding.appBarLayout.addOnCollapseListener({
            binding.toolbar.isVisible = true
        }, {
            binding.toolbar.isInvisible = true
        })

        // Sets the starting button state, since the watchers only react to later edits.
        disableContinueIfEquals()
    }

    private fun renderBlurredImage(
        @ColorInt defaultColor: Int,
        roundCornersDp: Float,
        allCorners: Boolean,
        onlyTop: Boolean
    ) {
        val binding = binding ?: return
        val context = context ?: return

        val backgroundImage = binding.backgroundImage
        // Blurs the profile image into the header background, passing the organizer default color.
        backgroundImage.blurImage(
            profile.image,
            ContextCompat.getColor(
                context,
                R.color.default_extracted_organizer_color
            ),
            null
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UserEditFragmentBinding {
        val binding = UserEditFragmentBinding.inflate(inflater, container, false)
        setToolbar(binding.toolbar)
        binding.toolbar.title = resources.getString(R.string.profile_label_update_image)

        // Both the profile image and the edit-picture label open the same uploader.
        binding.profileImage.setOnClickListener { openImageUploader() }
        binding.headerBackArrow.setOnClickListener { super.onBackPressed() }
        // The continue button and label are nullable in the binding, so some layouts lack them;
        // the menu's accept item is the other way into validateUpdate.
        binding.buttonContinue?.setOnClickListener { validateUpdate() }
        // The name carries the profile id, so a shared-element transition can match this image
        // with the same profile's image elsewhere.
        DestinationProfileUtils.transitionNameCompat(
            binding.profileImage,
            "profile_image_${profile.publicObjectId}"
        )

        binding.labelEditPicture?.setOnClickListener { openImageUploader() }

        return binding
    }

    private fun openImageUploader() {
        // The chosen image comes back through onCommonResultSuccess under IMAGE_UPLOAD.
        ImageUploadFragment.screenBuilder(
            gaCategory,
            profile.image,
            allowSave = true,
            relativeImageWidth = 1f,
            forceResult = true,
            null
        ).openForResult(activity, RequestCode.IMAGE_UPLOAD)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)

        val menuItem = binding?.toolbar
        if(menuItem != null){
            menuItem.setMenuIconOpacity()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val binding = binding ?: return super.onOptionsItemSelected(item)
        binding.stateLayout.showSavingState()

        // Only the accept item starts a save; every item still falls through to the base handling.
        if (item.itemId == R.id.navigation_accept) {
            validateUpdate()
            return super.onOptionsItemSelected(item)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (requestCode) {
            RequestCode.IMAGE_UPLOAD -> {
                // A result that is not an ImageResource leaves the profile with no image, since
                // the safe cast yields null.
                profile.image = result as? ImageResource
                imagesChanged = true
                renderImages()
                disableContinueIfEquals()
            }
            else -> super.onCommonResultSuccess(requestCode, result)
        }
    }

    /**
     * Sets the required-field message when the field is empty and clears it otherwise, so
     * disableContinueIfEquals can judge validity from the error alone.
     */
    private fun validateNotNull(v: LabeledEditText) {
        v.error = if (!v.text.isNullOrEmpty()) {
            null
        } else {
            getString(R.string.field_required)
        }
    }

    private fun disableContinueIfEquals() {
        val binding = binding ?: return
        // For example, with stored first name "X", field text "X", an unchanged last name and no
        // new image, the button stays disabled; typing "Y" enables it, as long as neither field
        // shows an error.
        binding.buttonContinue?.isEnabled =
            // If the text has changed from the initial values, or any images have changed
            (("${binding.firstName?.text}" != profile.firstName
                    || "${binding.lastName?.text}" != profile.lastName
                    || imagesChanged)
                    // AND the values are valid
                    && (binding.firstName.error == null && binding.lastName.error == null))
    }

    private fun validateUpdate() {
        val binding = binding ?: return

        // Expands the app bar first, so the name fields are in view before any errors are set on
        // them.
        binding.appBarLayout.setExpanded(true)

        val firstNameInvalid = binding.firstName?.text.isNullOrEmpty()
        if (firstNameInvalid) {
            binding.firstName.error = R.string.field_required
        }

        val lastNameInvalid = binding.lastName?.text.isNullOrEmpty()
        if (lastNameInvalid) {
            binding.lastName.error = R.string.field_required
        }

        // The names are copied into profile and sent only when both are filled; otherwise the
        // errors stay and nothing is sent.
        if (!firstNameInvalid && !lastNameInvalid) {
            profile.firstName = "${binding.firstName.text}"
            profile.lastName = "${binding.lastName.text}"
            updateProfile()
        }

        // This runs right after the save is launched and before it finishes, taking the layout out
        // of the saving state set in onOptionsItemSelected.
        binding.stateLayout.showContentState()
    }

    /**
     * Runs in a coroutine; only ConnectionException is caught here, and it leads to showError.
     */
    private fun updateProfile() = launch {
        try {
            val newProfile = updateUserProfile.invoke(profile)
            showSuccess(newProfile)
        } catch (e: ConnectionException) {
            showError(e)
        }
    }

    private fun showSuccess(profile: UserProfile) {
        // Clear the saved feed state
        activity?.let { InnerMainActivity.MainActivity.fromContext(it).feedState?.clear() }

        logGAEvent(GAAction.EDIT_APPLY)
        // Hands back the profile returned by the server, not the local copy, to the screen that
        // opened this one.
        goBackWithResult(profile)
    }

    private fun showError(exception: ConnectionException) {
        // The retry action reruns the whole validation and save using the names currently in the
        // fields.
        binding?.stateLayout?.showNetworkError(exception) { validateUpdate() }
    }

    private fun renderImages() {
        val context = context ?: return
        val binding = binding ?: return

        renderBlurredImage(
            ContextCompat.getColor(context, R.color.ui_200),
            resources.getDimension(R.dimen.modal_rounded_corner_radius),
            allCorners = true,
            onlyTop = false
        )

        // Draws the avatar from the current profile with a camera icon, so the image reads as
        // tappable for upload.
        binding.profileImage.setProfileImage(
            profile,
            backgroundColorTint = R.color.ui_700,
            iconDrawable = R.drawable.ic_camera_24dp,
            iconTint = R.color.white,
            nameTint = R.color.ui_100
        )
    }

    @AndroidEntryPoint
    class UserEditFragment : InnerUserEditFragment() {

        companion object {
            const val PROFILE = "profile"

            /**
             * Puts the currently stored profile under PROFILE, the required key that fills profile
             * when the fragment is created.
             */
            fun screenBuilder(context: Context): ScreenBuilder = ScreenBuilder(UserEditFragment::class.java)
                .setGaCategory(GACategory.PROFILE)
                .putExtra(PROFILE, UserProfileSync.currentProfile(context))
        }
    }
}
