package com.callevik.attendee.foundation.deeplink.action

import javax.inject.Inject

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Stable
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.report.ReportEventWebViewFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.attendee.legacy.report.featureflag.IsWebViewRteEnabled
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

/**
 * Deeplink action for Report
 */
@Stable
class OpenReportEvent @Inject constructor(
    private val errorHandler: DeeplinkErrorHandler,
    private val isWebViewRteEnabled: IsWebViewRteEnabled
) {
    operator fun invoke(
        eventId: String?,
        eventName: String?,
        eventUrl: String?,
        eventCountry: String?,
    ): DeepLinkAction {
        return if (eventId != null) {
            // The screen builder is created only when navigation runs, so the feature flag is read
            // at that moment and not when the link is parsed.
            DeepLinkAction.CustomNavigation { context ->
                createScreenBuilder(
                    eventId = eventId,
                    eventName = eventName,
                    eventUrl = eventUrl,
                    eventCountry = eventCountry
                ).open(context)
            }
        } else {
            // A missing eventId cannot open either report screen, so the error handler runs
            // without showing the feed.
            errorHandler(isBranchIOLink = false, uri = null, forceExternalBrowser = false)
        }
    }

    @VisibleForTesting
    internal fun createScreenBuilder(
        eventId: String,
        eventName: String?,
        eventUrl: String?,
        eventCountry: String?,
    ): ScreenBuilder =
        if (isWebViewRteEnabled()) {
            // The web view screen takes non-null strings, so missing name, url and country become
            // empty strings.
            ReportEventWebViewFragment.screenBuilder(
                eventId = eventId,
                eventName = eventName.orEmpty(),
                eventUrl = eventUrl.orEmpty(),
                eventCountry = eventCountry.orEmpty(),
                origin = AnalyticsCategory.PROFILE
            )
        } else {
            // The native report screen needs only the event id; name, url and country are ignored
            // on this path.
            ReportFragment.screenBuilder(
                eventId = eventId,
                origin = AnalyticsCategory.PROFILE
            )
        }
}
