/*
 * Row model for one favorite profile, pairing the profile and click callback with the
 * FavoriteProfileHolder factory that renders it.
 */
package com.callevik.attendee.favorites.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.analytics.GACategory
import com.callevik.models.destination.DestinationProfile

class FavoriteProfileRow(
    val category: GACategory,
    var profile: DestinationProfile,
    val onClick: () -> Unit
) : BaseRow(FavoriteProfileHolder.newInstance)
