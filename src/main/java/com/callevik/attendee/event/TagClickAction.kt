/*
 * Handles a click on an event tag. It first records an analytics event carrying the tag's display
 * name. It then opens a search screen whose parameters come from local settings, copied with the
 * tag name prefixed by '#'.
 */
package com.callevik.attendee.event

import android.content.Context
import com.callevik.android.features.eventdetails.analytics.EventDetailsActions
import com.callevik.android.features.eventdetails.analytics.EventDetailsAnalyticsEvent
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.models.eventTag.EventTag
import com.callevik.models.search.SearchParameters

internal class TagClickAction(
    private val context: Context,
    private val tag: EventTag,
    private val fragment: EventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        // For a tag named jazz, copy receives "#jazz".
        val searchParameters = SearchParameters.fromLocalSettings(context).copy("#" + tag.displayName)
        // Tracking comes before the search screen opens, so the click is recorded first.
        fragment.analytics.trackEvent(EventDetailsAnalyticsEvent(EventDetailsActions.OrganizerTagClicked, tag.displayName))
        SearchFragmentFactory.screenBuilder(searchParameters).open(context)
    }
}
