/*
 * Carries one organizer profile and its analytics category for a list row drawn by
 * MiniProfileHolder.
 */
package com.callevik.attendee.organizer.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationProfile

class MiniProfileRow(
    category: GACategory,
    profile: DestinationProfile
) : BaseRow(MiniProfileHolder.newInstance) {
    val category: GACategory = category

    /**
     * Mutable, and the holder reads it at bind and click time, so a new profile shows on the next
     * bind.
     */
    var profile: DestinationProfile = profile

}
