/*
 * Carries what MiniProfileHolder binds: the organizer profile and the analytics category logged on
 * tap and follow.
 */
package com.callevik.attendee.legacy.organizer.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.models.destination.DestinationProfile

class MiniProfileRow constructor(
    val category: AnalyticsCategory,
    val profile: DestinationProfile
) : BaseRow(MiniProfileHolder.newInstance)
