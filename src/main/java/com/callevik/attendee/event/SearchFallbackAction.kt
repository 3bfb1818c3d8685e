/*
 * Replaces the current screen in the fragment's activity with a search built from the locally
 * stored search settings.
 */
package com.callevik.attendee.event

import android.content.Context
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.models.search.SearchParameters

internal class SearchFallbackAction(
    private val context: Context,
    private val fragment: EventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        val params = SearchParameters.fromLocalSettings(context)
        // requireActivity throws if the fragment is not attached to an activity.
        SearchFragmentFactory.screenBuilder(params).replace(fragment.requireActivity())
    }
}
