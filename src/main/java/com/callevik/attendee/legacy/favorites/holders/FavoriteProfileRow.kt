/*
 * Holds a destination profile and its click callback as a list row, whose view comes from
 * FavoriteProfileHolder.newInstance.
 */
package com.callevik.attendee.legacy.favorites.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationProfile

class FavoriteProfileRow(
    private val category: AnalyticsCategory,
    profile: DestinationProfile,
    val onClick: () -> Unit
) : BaseRow(FavoriteProfileHolder.newInstance) {

    /**
     * Readable from outside but reassignable only inside this class.
     */
    var profile = profile
        private set
}
