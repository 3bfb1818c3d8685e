/*
 * Tag click action that records an analytics event and then opens a search for the tag as a
 * hashtag keyword, starting from the locally stored search settings.
 */
package com.callevik.attendee.event

import android.content.Context
import com.callevik.android.features.eventdetails.analytics.EventDetailsActions
import com.callevik.android.features.eventdetails.analytics.EventDetailsAnalyticsEvent
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.models.eventTag.EventTag
import com.callevik.models.search.SearchParameters

class TagRowClickAction(
    private val context: Context,
    private val tag: EventTag,
    private val fragment: InnerEventDetailsFragment
) : () -> Unit {
    override fun invoke() {
        val defaultSearchParameters = SearchParameters.fromLocalSettings(context)
        // For example, a tag displayed as Jazz becomes the keyword "#Jazz", and every other
        // parameter keeps its value from the local settings.
        val searchParameters = defaultSearchParameters.copy(keyword = "#${tag.displayName}")
        // Analytics is tracked before navigation and uses the plain display name, without the #,
        // as its label.
        fragment.analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.OrganizerTagClicked,
                label = tag.displayName
            )
        )
        // Opens search through the held Context, whereas SearchOnErrorAction replaces the screen
        // using the fragment's activity.
        SearchFragmentFactory.screenBuilder(searchParameters).open(context)
    }
}
