// PROBE (temporary): stands for com/callevik/attendee/legacy/common/utilities/DestinationProfileUtils.kt until its part lands
package com.callevik.attendee.legacy.common.utilities

import android.widget.ImageView
import com.callevik.legacy.models.profile.DestinationProfile

object DestinationProfileUtils {
    @JvmStatic
    fun setProfileImage(imageView: ImageView, profile: DestinationProfile?) {}
}
