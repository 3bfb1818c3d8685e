/*
 * Fallback action that builds a search screen from the parameters in local settings. It shows the
 * screen with replace on the fragment's activity, not with open.
 */
package com.callevik.attendee.legacy.event

import android.content.Context
import com.callevik.attendee.legacy.search.SearchFragmentFactory
import com.callevik.legacy.models.search.SearchParameters

private class ShowSearchFallback(
    private val context: Context,
    private val fragment: InnerEventDetailsFragment,
) : () -> Unit {
    override fun invoke() {
        SearchFragmentFactory.screenBuilder(SearchParameters.fromLocalSettings(context)).replace(fragment.requireActivity())
    }
}
