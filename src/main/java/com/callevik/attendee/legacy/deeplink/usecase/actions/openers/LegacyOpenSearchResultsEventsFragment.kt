/*
 * Turns a search-results deep link into a navigation to the search screen, with both screenBuilder
 * flags false.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.content.Context
import android.os.Bundle
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext

class LegacyOpenSearchResultsEventsFragment @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    operator fun invoke(
        uriParams: Bundle?
    ): DeepLinkAction {
        // The leading null keeps the search screen in the second slot of the list, the same layout
        // the deep-link search opener uses.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                SearchFragment.screenBuilder(false, false)
            )
        )
    }
}
