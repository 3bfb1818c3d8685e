/*
 * Builds a deep-link action that opens event search results from the optional URI parameters and
 * the injected application context.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import android.content.Context
import android.os.Bundle
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.common.analytics.GACategory
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class LegacyOpenSearchResultsEventsFragment @Inject constructor(
    @ApplicationContext private val context: Context
) {

    operator fun invoke(uriParams: Bundle?): DeepLinkAction {
        // The label is always GACategory.NOTIFICATION, and a null entry precedes the builder. No
        // analytics event is logged from this class.
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                SearchFragmentFactory.searchResultsEventsScreenBuilder(
                    context = context,
                    label = GACategory.NOTIFICATION,
                    uriParams = uriParams
                )
            )
        )
    }

}
