package com.callevik.attendee.organizer.utilities

import androidx.annotation.DrawableRes
import com.callevik.attendee.R
import com.callevik.legacy.models.profile.DestinationProfile

private val defaultImages = arrayOf(
    R.drawable.ic_supercrop1_48dp,
    R.drawable.ic_supercrop2_48dp,
    R.drawable.ic_supercrop3_48dp,
)

// Picks a stable placeholder image from the sum of the id's character codes
@DrawableRes
fun DestinationProfile.getDefaultImage(): Int {
    // Sum of character codes modulo 3, so the same id always maps to the same image. An id whose
    // codes sum to 200 picks index 2. An empty id sums to 0 and gets the first image.
    return defaultImages[id.sumBy { it.code } % defaultImages.size]
}
