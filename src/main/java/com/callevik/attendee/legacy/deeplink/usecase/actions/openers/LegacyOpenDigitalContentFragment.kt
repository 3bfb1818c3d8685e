/*
 * Produces the navigation for a digital content link: first the event detail screen for eventId,
 * then a digital content screen that shows uri under a localized title, categorized as URL manager
 * traffic. Building the action also logs a view-digital-links-page analytics event with the given
 * label, so every call records one view when the action is built, not when it is navigated.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.content.Context
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.R
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.ticket.DigitalContentFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext

class LegacyOpenDigitalContentFragment @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(
        eventId: String,
        uri: String,
        label: String
    ): DeepLinkAction.ScreenBuilderNavigation {
        // with runs the logging on the built action and then returns that same object through
        // this.
        return with(
            DeepLinkAction.ScreenBuilderNavigation(
                listOf(
                    EventDetailFragment.screenBuilder(eventId),
                    DigitalContentFragment.screenBuilder(
                        AnalyticsCategory.URL_MANAGER,
                        context.resources.getString(R.string.digital_content_title),
                        uri
                    )
                )
            )
        ) {
            analytics.log(
                AnalyticsAction.VIEW_DIGITAL_LINKS_PAGE,
                label
            )
            this
        }
    }
}
