/*
 * Reports an unhandled deep link through LegacyOpenErrorFragment. It passes a search screen built
 * from the given search parameters as the screen to show with the error banner.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenErrorFragmentWithSimpleSearch @Inject constructor(
    private val legacyOpenErrorFragment: LegacyOpenErrorFragment
) {

    operator fun invoke(
        uri: String,
        searchParameters: SearchParameters
    ): DeepLinkAction {
        return legacyOpenErrorFragment.invoke(
            uri,
            SearchFragmentFactory.screenBuilder(searchParameters)
        )
    }
}
