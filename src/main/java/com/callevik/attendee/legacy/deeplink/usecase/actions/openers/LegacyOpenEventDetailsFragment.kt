/*
 * Turns an event deep link into a navigation action. Each overload asks
 * EventDetailsFragmentFactory for an event details screen builder, logs a VIEW_EVENT analytics
 * entry with the caller's label, and wraps a two-slot screen list in
 * DeepLinkAction.ScreenBuilderNavigation.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import com.callevik.attendee.legacy.common.utilities.AffiliateCode
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.event.EventDetailsFragmentFactory
import com.callevik.legacy.common.analytics.AnalyticsAction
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
        // The first slot is left null and the event details builder goes second; both overloads
        // keep this shape.
        val screens = listOf(
            null,
            EventDetailsFragmentFactory.screenBuilder(eventId, affiliateCode)
        )
        analytics.log(AnalyticsAction.VIEW_EVENT, label)

        return DeepLinkAction.ScreenBuilderNavigation(screens)
    }

    /**
     * Takes the affiliate code as a raw string and forwards utmExperiment, so no fallback to a
     * default affiliate code applies here.
     */
    operator fun invoke(
        eventId: String,
        affiliateCode: String,
        label: String,
        utmExperiment: String
    ): DeepLinkAction {
        val screens = listOf(
            null,
            EventDetailsFragmentFactory.screenBuilder(eventId, affiliateCode, utmExperiment)
        )
        analytics.log(AnalyticsAction.VIEW_EVENT, label)

        return DeepLinkAction.ScreenBuilderNavigation(screens)
    }
}
