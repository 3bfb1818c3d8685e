/*
 * Builds the navigation for a contact-organizer deep link. The stack holds a null first entry,
 * then event detail, then the contact form tagged with the LISTING category. It also logs
 * VIEW_CONTACT_ORGANIZER with the caller's label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment.ContactOrganizerFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenContactOrganizerFragment @Inject constructor(
    private val analytics: LegacyAnalytics,
) {
    operator fun invoke(
        eventId: String,
        label: String,
        utms: Map<String, String>,
    ): DeepLinkAction {
        // Event detail here gets only the event id and UTM values, with no deep-link parameters or
        // preloaded info, unlike the checkout and event-detail openers.
        val screens =
            listOf(
                null,
                EventDetailFragment.screenBuilder(
                    eventId,
                    utms
                ),
                ContactOrganizerFragment.screenBuilder(
                    AnalyticsCategory.LISTING,
                    eventId
                )
            )

        analytics.log(AnalyticsAction.VIEW_CONTACT_ORGANIZER, label)
        return DeepLinkAction.ScreenBuilderNavigation(screens)
    }
}
