/*
 * Provides data-binding adapters for ImageViews. One shows a user's profile image and clears the
 * image when there is no profile. The other wires a save toggle for a destination event: it reads
 * the selected state from saveStateDao in AttendeeRoom, and on a tap it passes the requested state
 * to MainActivity before reading the DAO again.
 */
package com.callevik.attendee.bindings

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.callevik.attendee.R
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.setProfileImage

import kotlin.jvm.JvmStatic

object DestinationProfileBinding {

    @BindingAdapter("profileImage")
    @Deprecated("Use kotlin expansion showUser")
    @JvmStatic
    fun setUserImage(imageView: ImageView, profile: UserProfile?) {
        if (profile == null) {
            imageView.setImageDrawable(null)
        } else {
            imageView.setProfileImage(
                profile,
                defaultTint = R.color.ui_700,
                defaultPlaceholderDrawable = R.drawable.ic_camera_48dp,
                placeholderTint = R.color.white,
                backgroundTint = R.color.ui_100
            )
        }
    }

    @BindingAdapter("eventSaveButton", "eventSaveButtonCategory", "eventSaveButtonLabel")
    @JvmStatic
    fun eventSaveButton(
        view: ImageView,
        event: DestinationEvent?,
        category: Analytics.GACategory?,
        label: String?
    ) {
        // If any of the three bound values is null, the view is left untouched and keeps any
        // earlier listener and selected state.
        if (event != null && category != null && label != null) {
            view.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)

            view.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The requested state is the opposite of the current selection.
                        MainActivity.fromContext(v.context)
                            .onSaveTapped(event, category, label, !v.isSelected)

                        // The selection is read back from the DAO rather than flipped, so the
                        // button shows what was actually stored after onSaveTapped.
                        v.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
                    }

                }
            )
        }
    }
}
