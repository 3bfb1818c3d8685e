/*
 * Lets the signed-in user edit their first name, last name and profile image. The profile arrives
 * as the PROFILE argument, taken from UserProfileSync.currentProfile, and is kept as required
 * instance state. Text watchers validate both names and show the header check button only when
 * something changed and neither field has an error. Saving, from the check button or the accept
 * menu item, copies the names into profile and calls updateProfileAndSync in a coroutine. On
 * success the main activity's feedState is cleared and the returned profile goes back as the
 * result; a ConnectionException shows a retryable error.
 */
package com.callevik.attendee.fragments

import android.content.Context
import android.os.Build
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.databinding.ProfileEditFragmentBinding
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.DestinationProfileUtils
import com.callevik.attendee.utilities.addOnCollapseListener
import com.callevik.common.utilities.InstanceState
import com.callevik.components.ui.LabeledEditText
import com.callevik.components.utilities.SimpleTextWatcher
import com.callevik.models.common.ImageResource
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.api.updateProfileAndSync
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.fragments.ImageUploadFragment
import com.callevik.shared.fragments.launch
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.ui.setMenuIconOpacity
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.RequestCode
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.blurImage
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.setProfileImage
import com.callevik.shared.utilities.setRoundedForeground
import kotlinx.coroutines.Job

private const val BLUR_OVERLAY_BOTTOM = false

private const val BLUR_OVERLAY_TOP = true

class ProfileEditFragment : CommonFragment<ProfileEditFragmentBinding>() {
    @InstanceState(PROFILE, required = true)
    lateinit var profile: UserProfile
    
    /**
     * Set once an upload result replaces the image; it counts as a change for the check button
     * even if the names match.
     */
    var imagesChanged = false

    override fun onStart() {
        super.onStart()
        logGAScreen(this, "MyProfileEdit")
        logGAEvent(this, Analytics.GAAction.EDIT_PROFILE)
    }

    override fun onResume() {
        super.onResume()

        binding?.run {
            // Skipped after an upload, because onCommonResultSuccess has already rendered the new
            // image.
            if (!imagesChanged) renderImages()

            // These setText calls run before the watchers below are added, so filling the fields
            // does not trigger validation or toggle the button. They run only while both fields
            // are empty, so names typed before a trip to the image upload screen are kept.
            if (firstName.text.isNullOrEmpty() && lastName.text.isNullOrEmpty()) {
                firstName.setText(profile.firstName)
                lastName.setText(profile.lastName)
            }

            // Each edit re-checks that the field is not empty, then recomputes the check button's
            // visibility.
            firstName.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    binding?.run {
                        validateNotNull(firstName)
                        hideCheckIfEquals()
                    }
                }
            })

            lastName.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    binding?.run {
                        validateNotNull(lastName)
                        hideCheckIfEquals()
                    }
                }
            })

            // The toolbar is shown while the app bar is expanded and hidden while it is collapsed,
            // and it starts hidden.
            appBarLayout.addOnCollapseListener(
                    onExpandedListener = { toolbar.visibility = View.VISIBLE },
                    onCollapsedListener = { toolbar.visibility = View.INVISIBLE })
            toolbar.visibility = View.INVISIBLE

            // Sets the first button state; with untouched names and no new image it stays
            // invisible.
            hideCheckIfEquals()
        }
    }

    /**
     * Blurs the profile image into the background view and passes the default organizer color
     * along; the rounded foreground is only applied on API 23 (M) and above.
     */
    private fun renderBlurredImage(color: Int,
                                   radius: Float,
                                   roundedTop: Boolean,
                                   roundedBottom: Boolean) {

        binding?.run {
            context?.let { context ->
                blurImage(backgroundImage,
                        profile.image,
                        ContextCompat.getColor(context, R.color.default_extracted_organizer_color),
                        null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The radius is rounded to whole pixels, for example 12.6f becomes 13.
                    setRoundedForeground(backgroundImage, color, Math.round(radius), roundedTop, roundedBottom)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileEditFragmentBinding? {
        val binding = ProfileEditFragmentBinding.inflate(inflater, container, false).apply {
            setToolbar(toolbar)
            profileImage.setOnClickListener {
                // Opens the upload screen for a result under IMAGE_UPLOAD; the chosen image comes
                // back in onCommonResultSuccess.
                ImageUploadFragment.screenBuilder(gaCategory, profile.image, true, 1.0f, true, null)
                        .openForResult(activity, RequestCode.IMAGE_UPLOAD)
            }
            headerBackArrow.setOnClickListener {
                // Calls the base class back handling directly, bypassing any override in this
                // class.
                super.onBackPressed()
            }
            headerCheckBtn.setOnClickListener {
                validateUpdate()
            }
            // The transition name includes the profile id, for example profile_image_ followed by
            // publicObjectId, so it is unique per profile.
            DestinationProfileUtils.transitionNameCompat(profileImage, "profile_image_${profile.publicObjectId}")
        }
        return binding
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.common_navigation_accept_fragment, menu)
        binding?.toolbar?.setMenuIconOpacity()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The accept item starts validation when a view exists; both branches then return the base
        // class result.
        binding?.run {
            when (item.itemId) {
                R.id.navigation_accept -> validateUpdate()
                else -> {
                }
            }
        } ?: return super.onOptionsItemSelected(item)

        return super.onOptionsItemSelected(item)
    }

    override fun onCommonResultSuccess(requestCode: RequestCode, result: Any?) {
        when (requestCode) {
            RequestCode.IMAGE_UPLOAD -> {
                // A result that is not an ImageResource clears the image to null.
                profile.image = result as? ImageResource
                imagesChanged = true
                renderImages()
                hideCheckIfEquals()
            }
            else -> super.onCommonResultSuccess(requestCode, result)
        }
    }

    private fun validateNotNull(v: LabeledEditText) {
        val text = v.text

        // Only null or zero length counts as empty; a single space passes.
        val isEmptyAndNullable = text == null || text.length == 0

        if (isEmptyAndNullable) {
            v.error = getString(R.string.field_required)
        } else {
            v.error = null
        }
    }

    // The save button is hidden while nothing has changed or a field has an error
    private fun hideCheckIfEquals() {
        binding?.run {
            // For example, if the first name changes from "Ana" to "Anna" and no field has an
            // error, the button becomes visible; changing it back hides it again.
            headerCheckBtn.visibility = if (
                    (firstName.text.toString() == profile.firstName &&
                    lastName.text.toString() == profile.lastName &&
                    !imagesChanged) ||
                    firstName.error != null ||
                    lastName.error != null) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun validateUpdate() {
        // Marks each empty field separately, so both can show errors at once.
        binding?.run {

            val isFirstEmpty = firstName.text.isNullOrEmpty()
            val isLastEmpty = lastName.text.isNullOrEmpty()

            if (isFirstEmpty) {
                firstName.setError(R.string.field_required)
            }

            if (isLastEmpty) {
                lastName.setError(R.string.field_required)
            }

            // The names are written into profile in place before the request, so a failed save
            // leaves them there; a retry re-reads the fields anyway.
            if (!isFirstEmpty && !isLastEmpty) {
                profile.firstName = firstName.text.toString()
                profile.lastName = lastName.text.toString()
                stateLayout.showSavingState()
                updateProfile()
            }
        }
    }

    /**
     * Does nothing without a context, leaving the saving state on screen.
     */
    private fun updateProfile(): Job = launch {
        val context = context ?: return@launch
        try {
            // Success receives the profile returned by the call, not the edited local copy.
            val updatedProfile = AttendeeComponent.component.profileService.updateProfileAndSync(profile, context)
            showSuccess(updatedProfile)
        } catch (e: ConnectionException) {
            showError(e)
        }
    }

    private fun showSuccess(profile: UserProfile) {
        activity?.let {
            val mainActivity = MainActivity.fromContext(it)
            // Clears the main activity's feedState so its feed does not keep the old profile data.
            mainActivity.feedState.clear()
        }
        logGAEvent(this, Analytics.GAAction.EDIT_APPLY)
        // Returns the server's updated profile to the screen that opened this one.
        goBackWithResult(profile)
    }

    private fun showError(e: ConnectionException) {
        binding?.stateLayout?.showNetworkError(e) {
            validateUpdate()
        }
    }

    private fun renderImages() {
        context?.let { context ->
            binding?.run {
                val whiteTranslucent = ContextCompat.getColor(context, R.color.ui_200)
                // Only the top corners are rounded, using the modal corner radius over a
                // translucent ui_200 tint.
                val modalCorners = resources.getDimension(R.dimen.modal_rounded_corner_radius)
                renderBlurredImage(whiteTranslucent, modalCorners, roundedTop = true, roundedBottom = false)
                setProfileImage(profileImage,
                        profile,
                        overlayColor = R.color.ui_700,
                        cameraDrawable = R.drawable.ic_camera_24dp,
                        cameraColor = R.color.white,
                        cameraBackgroundColor = R.color.ui_100)
            }
        }
    }

    companion object {
        fun screenBuilder(context: Context): ScreenBuilder {
            return ScreenBuilder(ProfileEditFragment::class.java)
                    .setGaCategory(Analytics.GACategory.PROFILE)
                    .putExtra(PROFILE, UserProfileSync.currentProfile(context))
        }

        const val PROFILE = "profile"
    }
}
