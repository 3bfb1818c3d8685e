/*
 * Opens event detail for an event in one of two ways: as a declarative screen stack, or as a
 * navigation that runs itself when given a Context. Both ways pass the same id, UTM, parameter,
 * preloaded-info and sharing-user values, and both log VIEW_EVENT with the label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.content.Context
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder

class LegacyOpenEventDetailFragment @Inject constructor(
    private val analytics: LegacyAnalytics,
) {
    operator fun invoke(
        eventId: String,
        label: String,
        isFromDeeplink: Boolean,
        utms: Map<String, String>,
        deeplinkParams: Map<String, String>,
        preloadedInfo: Map<String, String>,
        sharingUserId: String?,
    ): DeepLinkAction {
        // Deep-link callers get a ScreenBuilderNavigation, a stack with a leading null and then
        // detail. Other callers get a CustomNavigation that builds the detail screen only when it
        // runs.
        if (isFromDeeplink) {
            val screens =
                listOf(
                    null,
                    EventDetailFragment.screenBuilder(
                        eventId,
                        utms,
                        deeplinkParams,
                        preloadedInfo,
                        sharingUserId
                    )
                )
            analytics.log(AnalyticsAction.VIEW_EVENT, label)
            return DeepLinkAction.ScreenBuilderNavigation(screens)
        } else {
            val screenBuilder =
                DeepLinkAction.CustomNavigation { context: Context ->
                    val screenBuilderDetail: ScreenBuilder = EventDetailFragment.screenBuilder(
                        eventId,
                        utms,
                        deeplinkParams,
                        preloadedInfo,
                        sharingUserId
                    )
                    // Fall back to opening a fresh stack when the screen can't be pushed directly
                    try {
                        screenBuilderDetail.open(context)
                    } catch (e: AssertionError) {
                        // The fallback stack has the same shape as the deep-link branch, a leading
                        // null followed by detail.
                        ScreenBuilder.openStack(context, listOf(null, screenBuilderDetail))
                    }
                }
            // The event is logged when the action is built, not when the custom navigation runs.
            // An action that is never executed is still counted.
            analytics.log(AnalyticsAction.VIEW_EVENT, label)
            return screenBuilder
        }
    }
}
