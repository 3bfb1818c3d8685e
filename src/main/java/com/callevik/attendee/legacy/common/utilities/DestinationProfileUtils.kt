/*
 * Chooses how a profile's picture is drawn into an ImageView, and sets view transition names
 * through the compat library. setProfileImage sorts the profile into one of four cases. Three of
 * them pass colours and a fallback icon to the shared setProfileImage helper. Organizers with no
 * image get their default drawable set directly.
 */
package com.callevik.attendee.legacy.common.utilities

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.callevik.android.ui.image.getDefaultOrganizerImage
import com.callevik.attendee.R
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.shared.utilities.setProfileImage

object DestinationProfileUtils {

    @JvmStatic
    fun setProfileImage(imageView: ImageView, profile: DestinationProfile?) {
        // Order matters: null is tested first so later branches can read fields, and a profile
        // with isUser set takes the camera branch even if isOrganizer is also true.
        when {
            profile == null ->
                setProfileImage(
                    imageView = imageView,
                    profile = null,
                    backgroundColorRes = R.color.ui_700,
                    foregroundImageRes = R.drawable.ic_user_48dp,
                    foregroundColorRes = R.color.white,
                    foregroundBackgroundColorRes = R.color.ui_100
                )
            profile.isUser ->
                setProfileImage(
                    imageView = imageView,
                    profile = profile,
                    backgroundColorRes = R.color.ui_700,
                    foregroundImageRes = R.drawable.ic_camera_48dp,
                    foregroundColorRes = R.color.white,
                    foregroundBackgroundColorRes = R.color.ui_100
                )
            profile.isOrganizer && profile.image == null -> {
                val drawable = ContextCompat.getDrawable(imageView.context, getDefaultOrganizerImage(profile.id))

                // The double-bang throws if no drawable is found for the resource
                // getDefaultOrganizerImage returns for this id.
                imageView.setImageDrawable(DrawableCompat.wrap(drawable!!))
            }
            else ->
                setProfileImage(
                    imageView = imageView,
                    profile = profile,
                    backgroundColorRes = R.color.white,
                    foregroundImageRes = getDefaultOrganizerImage(profile.id),
                    foregroundColorRes = R.color.white,
                    foregroundBackgroundColorRes = R.color.ui_300
                )
        }
    }

    @JvmStatic
    fun transitionNameCompat(view: View, name: String) {
        ViewCompat.setTransitionName(view, name)
    }
}
