/*
 * Command that opens a web view with sharing turned off, titled with the event name and pointing
 * at the tickets URL. The view is tagged with the Search analytics category, and the command then
 * records the navigation as a Search use case.
 */
package com.callevik.attendee.legacy.bindings.search.commands

import android.content.Context

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.language.core.feature.Feature
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.shared.fragments.WebViewFragment

class NavigateToWebview(
    private val context: Context,
    private val develytics: Develytics
) {

    operator fun invoke(eventName: String, ticketsUrl: String) {
        val builder = WebViewFragment.screenBuilder(
            title = eventName,
            url = ticketsUrl,
            showShare = false,
            category = AnalyticsCategory.SEARCH
        )
        builder.open(context)

        // The tracked info text holds both the event name and the full URL, separated by one
        // space.
        develytics.trackEvent(
            event = Event.UseCase(
                name = "External Navigation",
                feature = Feature.Search,
                info = "Webview: $eventName $ticketsUrl"
            )
        )
    }
}
