/*
 * Shows a small menu for an image: crop it, remove it, or pick a new one from the gallery. The
 * companion's builder passes its settings as extras whose keys match the InstanceState names on
 * the fields. createBinding labels each row, then shows or hides rows based on whether an image
 * exists and whether removal is allowed. With no image, the whole menu is hidden and the gallery
 * opens at once. The crop and gallery screens replace this one, and up or back cancels.
 */
package com.callevik.shared.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.models.common.ImageResource
import com.callevik.shared.R
import com.callevik.shared.databinding.ImageUploadFragmentBinding
import com.callevik.shared.databinding.ProfileImageEditRowBinding
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Fragment that allows you to pick an image from a variety of sources (ex: Gallery, cropping an existing image, removing it, etc).
 *
 * Removing the image goes back with a null result through [goBackWithResult].
 */
@ModalFragment
class ImageUploadFragment : CommonFragment<ImageUploadFragmentBinding>() {
    /**
     * Null means there is nothing to crop or remove, so those rows are hidden and the menu is
     * skipped.
     */
    @InstanceState("image")
    private var image: ImageResource? = null

    @InstanceState(required = true, value = "show_remove")
    private var showRemove = false

    /**
     * Passed unchanged, along with round, to both the crop screen and the gallery screen.
     */
    @InstanceState(required = true, value = "aspect_ratio")
    private var aspectRatio = 0f

    @InstanceState(required = true, value = "round")
    private var round = false

    @InstanceState("event_id")
    private var eventId: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageUploadFragmentBinding {
        val binding = ImageUploadFragmentBinding.inflate(inflater, container, false)

        initRow(binding.uploadEdit, R.string.profile_edit_upload_edit, R.drawable.ic_crop_48dp)
        if (image == null) {
            binding.uploadEdit.root.visibility = View.GONE
        } else {
            binding.uploadEdit.root.visibility = View.VISIBLE
            binding.uploadEdit.root.setOnClickListener { showCropEdit() }
        }

        initRow(binding.uploadRemove, R.string.remove, R.drawable.ic_trash_48dp)
        // Both must hold: an image that is set while showRemove is false hides only this row and
        // keeps crop and gallery visible.
        if (image == null || !showRemove) {
            binding.uploadRemove.root.visibility = View.GONE
        } else {
            binding.uploadRemove.root.visibility = View.VISIBLE
            binding.uploadRemove.root.setOnClickListener { goBackWithResult(null) }
        }

        initRow(binding.uploadGallery, R.string.profile_edit_upload_gallery, R.drawable.ic_photo_48dp)
        if (image == null) {
            // Nothing to edit or remove: hide the menu and go straight to the gallery
            binding.root.visibility = View.GONE
            // post runs the picker after createBinding has returned, not while this view is still
            // being built.
            binding.root.post { showGalleryPicker() }
        } else {
            // With an image present, the gallery opens only when this row is tapped.
            binding.uploadGallery.root.setOnClickListener { showGalleryPicker() }
        }

        return binding
    }

    override fun onUpPressed() {
        // Cancelling is kept apart from the remove row, which returns a null result instead.
        goBackAsCancelled()
    }

    override fun onBackPressed() {
        goBackAsCancelled()
    }

    private fun showCropEdit() {
        val activity = activity ?: return
        // A missing activity or image turns the tap into a no-op.
        val image = image ?: return

        ImageCropFragment.screenBuilder(image, aspectRatio, round)
            .replace(activity)
    }

    private fun showGalleryPicker() {
        val activity = activity ?: return

        // Passes on the analytics category this fragment was built with.
        ImageUploadGalleryFragment.screenBuilder(
            analyticsCategory,
            aspectRatio,
            round,
            eventId,
        ).replace(activity)
    }

    private fun initRow(view: ProfileImageEditRowBinding?, textResId: Int, imageResId: Int) {
        // A null row binding skips setup without error.
        if (view == null) {
            return
        }

        view.text.setText(textResId)
        view.icon.setImageResource(imageResId)
    }

    companion object {
        /**
         * Each extra key must match the InstanceState name of its field, so renaming only one side
         * breaks the link.
         */
        fun screenBuilder(
                category: AnalyticsCategory,
                image: ImageResource?,
                showRemove: Boolean,
                aspectRatio: Float,
                round: Boolean,
                eventId: String?,
        ): ScreenBuilder = ScreenBuilder(ImageUploadFragment::class.java)
                .setAnalyticsCategory(category)
                .putExtra("image", image)
                .putExtra("show_remove", showRemove)
                .putExtra("aspect_ratio", aspectRatio)
                .putExtra("round", round)
                .putExtra("event_id", eventId)
    }
}
