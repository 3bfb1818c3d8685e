/*
 * Error-screen action that replaces the current screen with a search built from locally stored
 * search settings; requireActivity throws IllegalStateException if the fragment is detached.
 */
package com.callevik.attendee.event

import android.content.Context
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.models.search.SearchParameters

class SearchOnErrorAction(
    private val context: Context,
    private val fragment: InnerEventDetailsFragment
) : () -> Unit {
    override fun invoke() {
        SearchFragmentFactory
            .screenBuilder(SearchParameters.fromLocalSettings(context))
            .replace(fragment.requireActivity())
    }
}
