/*
 * Opens an event's details from a deep link by returning a null entry followed by the details
 * screen for the given id and affiliate code, then logs VIEW_EVENT with the label. The affiliate
 * code passes through unchanged, unlike the digital-content opener, which always uses DEEP_LINK.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenEventDetailsFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(
        eventId: String,
        affiliateCode: AffiliateCode,
        label: String
    ): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                EventDetailsFragmentFactory.screenBuilder(eventId, affiliateCode)
            )
        )

        analytics.log(GAAction.VIEW_EVENT, label)

        return navigation
    }
}
