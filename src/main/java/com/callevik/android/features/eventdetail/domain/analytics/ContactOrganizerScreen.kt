/*
 * Screen id for contacting an organizer, always tagged with a screen param of listing.
 */
package com.callevik.android.features.eventdetail.domain.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Param

internal class ContactOrganizerScreen : Analytics.Screen {
    override val id = "ContactOrganizer"
    override fun params(): List<Param> = listOf(Param(NetworkAnalyticsParamId.screen, "listing"))
}
