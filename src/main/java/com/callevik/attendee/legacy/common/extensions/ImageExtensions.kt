package com.callevik.attendee.legacy.common.extensions

import android.widget.ImageView
import com.callevik.attendee.R
import com.callevik.legacy.models.common.UserProfile
import com.callevik.shared.utilities.setProfileImage

/**
 * Given a [UserProfile], show it on this [ImageView].
 *
 * If [profile] is null, then the image is cleared.
 */
fun ImageView.showUser(profile: UserProfile?) {
    // A null profile clears the drawable so a recycled view never keeps showing the previous
    // user's picture.
    if (profile == null) {
        setImageDrawable(null)
    } else {
        setProfileImage(this, profile, R.color.ui_700, R.drawable.ic_camera_48dp, R.color.white, R.color.ui_100)
    }
}
