/*
 * Builds a deep-link action with one search screen whose parameters come from local settings, read
 * through the application context.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import android.content.Context
import com.callevik.attendee.search.SearchFragmentFactory
import com.callevik.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class LegacyOpenSimpleSearchResultsFragment @Inject constructor(
    @ApplicationContext private val context: Context
) {

    operator fun invoke(): DeepLinkAction {
        // Parameters are read afresh on every invoke, so the action uses the settings as they
        // stand at that call.
        val parameters = SearchParameters.fromLocalSettings(context)
        return DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                SearchFragmentFactory.screenBuilder(parameters)
            )
        )
    }

}
