/*
 * Draws a DestinationProfile's avatar into an ImageView. A null profile, a user, an organizer with
 * no image, and every other profile each get their own background, placeholder and tint colours.
 * All cases except the imageless organizer go through the shared setProfileImage helper.
 */
package com.callevik.attendee.common.utilities

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.callevik.android.ui.image.getDefaultOrganizerImage
import com.callevik.attendee.R
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.utilities.setProfileImage
import kotlin.jvm.JvmStatic

object DestinationProfileUtils {

    @JvmStatic
    fun setProfileImage(imageView: ImageView, profile: DestinationProfile?) {
            if (profile == null) {
                setProfileImage(imageView, null, R.color.ui_700, R.drawable.ic_user_48dp, R.color.white, R.color.ui_100)
            } else if (profile.isUser) {
                setProfileImage(imageView, profile, R.color.ui_700, R.drawable.ic_camera_48dp, R.color.white, R.color.ui_100)
            } else if (profile.isOrganizer && profile.image == null) {
                // Imageless organizers skip the shared helper. They show the default organizer
                // drawable for the profile id directly, so no image load or colour styling is
                // involved.
                val placeholderImage = getDefaultOrganizerImage(profile.id)
                DrawableCompat.wrap(ContextCompat.getDrawable(imageView.context, placeholderImage)!!).also {
                    imageView.setImageDrawable(it)
                }
            } else {
                setProfileImage(imageView, profile, R.color.white, getDefaultOrganizerImage(profile.id), R.color.white, R.color.ui_300)
            }
    }

    @JvmStatic
    fun transitionNameCompat(view: View, name: String) {
        ViewCompat.setTransitionName(view, name)
    }
}
