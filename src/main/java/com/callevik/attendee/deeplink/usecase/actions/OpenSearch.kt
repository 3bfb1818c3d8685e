/*
 * Opens search results from a deep link, using the query bundle's contents to choose between event
 * results built from those parameters and plain search results.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.os.Bundle
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenSearchResultsEventsFragment
import com.callevik.attendee.deeplink.usecase.actions.openers.LegacyOpenSimpleSearchResultsFragment
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class OpenSearch @Inject constructor(
    private val legacyOpenSearchResultsEventsFragment: LegacyOpenSearchResultsEventsFragment,
    private val legacyOpenSimpleSearchResultsFragment: LegacyOpenSimpleSearchResultsFragment
) {
    operator fun invoke(uriParams: Bundle?): DeepLinkAction {
        return if (uriParamsAreValid(uriParams)) {
            legacyOpenSearchResultsEventsFragment(uriParams)
        } else {
            legacyOpenSimpleSearchResultsFragment()
        }
    }

    /**
     * A null bundle and a bundle with no keys both count as invalid, so either one falls back to
     * the plain results screen, which takes no parameters.
     */
    private fun uriParamsAreValid(uriParams: Bundle?): Boolean = uriParams != null && !uriParams.isEmpty
}
