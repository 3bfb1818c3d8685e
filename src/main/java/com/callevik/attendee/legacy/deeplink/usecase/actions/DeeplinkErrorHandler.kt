/*
 * Handles deep links the app could not resolve. Every path records a Deeplink NotHandled event
 * through Develytics, and then either falls back to the feed or opens the URL outside the app.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions

import javax.inject.Inject

import android.content.Context
import android.net.Uri
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import dagger.hilt.android.qualifiers.ApplicationContext

class DeeplinkErrorHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val openFeed: OpenFeed,
    private val develytics: Develytics
) {

    /**
     * A Branch link always falls back to the feed, even when forceExternalBrowser is set. Only a
     * non-Branch link with both a URI and the flag opens a Custom Tab. It then returns an empty
     * screen list so that no in-app screen is pushed. The origin tag separates Branch links from
     * the app's own links.
     */
    operator fun invoke(isBranchIOLink: Boolean, uri: Uri?, forceExternalBrowser: Boolean): DeepLinkAction {
        return if (isBranchIOLink) {
            trackError(uri, origin = "BranchIO")
            openFeed()
        } else if (uri != null && forceExternalBrowser) {
            trackError(uri, origin = "Callevik")
            context.openUrlInChromeCustomTab(uri.toString(), tryMultiWindow = false)
            DeepLinkAction.ScreenBuilderNavigation(emptyList())
        } else {
            trackError(uri, origin = "Callevik")
            openFeed()
        }
    }

    /**
     * A null URI is tracked as an empty string, so the event is still sent.
     */
    private fun trackError(uri: Uri?, origin: String) {
        develytics.trackEvent(
            Event.Deeplink.NotHandled(
                uri = uri?.toString().orEmpty(),
                origin = origin,
                feature = Feature.Deeplink
            )
        )
    }

}
