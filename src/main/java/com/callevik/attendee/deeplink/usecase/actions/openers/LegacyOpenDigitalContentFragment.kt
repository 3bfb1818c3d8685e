/*
 * Handles a digital-content deep link by returning a two-screen list: the event's details, then
 * the digital content page for the given uri. The content page is titled with a localized string
 * read through the application context, and VIEW_DIGITAL_LINKS_PAGE is logged with the label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import android.content.Context
import com.callevik.attendee.R
import com.callevik.attendee.common.utilities.AffiliateCode
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.event.EventDetailsFragmentFactory
import com.callevik.attendee.ticket.DigitalContentFragment
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LegacyOpenDigitalContentFragment @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analytics: LegacyAnalytics
) {

    /**
     * Declares the concrete ScreenBuilderNavigation type instead of DeepLinkAction, so callers get
     * it without a cast.
     */
    operator fun invoke(
        eventId: String,
        uri: String,
        label: String
    ): DeepLinkAction.ScreenBuilderNavigation {
        // Unlike the other openers, this list has no leading null entry. The affiliate code is
        // fixed to DEEP_LINK whatever the caller.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                EventDetailsFragmentFactory.screenBuilder(eventId, AffiliateCode.DEEP_LINK),
                DigitalContentFragment.screenBuilder(
                    GACategory.URL_MANAGER,
                    context.resources.getString(R.string.digital_content_title),
                    uri
                )
            )
        )

        analytics.log(GAAction.VIEW_DIGITAL_LINKS_PAGE, label)

        return navigation
    }
}
