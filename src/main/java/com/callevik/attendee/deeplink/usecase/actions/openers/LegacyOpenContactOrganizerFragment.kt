/*
 * Handles a contact-organizer deep link by returning a three-entry screen list, then logging
 * VIEW_CONTACT_ORGANIZER with the given label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.attendee.organizer.InnerContactOrganizerFragment.ContactOrganizerFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenContactOrganizerFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(
        eventId: String,
        affiliateCode: AffiliateCode,
        label: String
    ): DeepLinkAction {
        // Event details comes before the contact form, and both are keyed by the same eventId. The
        // contact screen is tagged with the LISTING category, while the affiliate code reaches
        // only the details screen.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                EventDetailsFragmentFactory.screenBuilder(eventId, affiliateCode),
                ContactOrganizerFragment.screenBuilder(GACategory.LISTING, eventId)
            )
        )

        analytics.log(GAAction.VIEW_CONTACT_ORGANIZER, label)

        return navigation
    }
}
