/*
 * Click handler for an organizer tag row. It copies the search parameters saved in local settings,
 * using the tag name as a hashtag. It records an analytics event with that name, then opens the
 * search screen.
 */
package com.callevik.attendee.legacy.event

import android.content.Context
import com.callevik.android.features.eventdetails.analytics.EventDetailsActions
import com.callevik.android.features.eventdetails.analytics.EventDetailsAnalyticsEvent
import com.callevik.attendee.legacy.search.SearchFragmentFactory
import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.search.SearchParameters

private class AddTagRowAction(
    private val context: Context,
    private val tag: EventTag,
    private val fragment: InnerEventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        // The first argument to copy is "#" joined to the display name, so a tag named Jazz gives
        // "#Jazz".
        val params = SearchParameters.fromLocalSettings(context).copy("#" + tag.displayName)
        fragment.analytics.trackEvent(
            EventDetailsAnalyticsEvent(
                action = EventDetailsActions.OrganizerTagClicked,
                label = tag.displayName
            )
        )

        SearchFragmentFactory.screenBuilder(params).open(context)
    }
}
