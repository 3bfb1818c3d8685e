/*
 * Opens the search screen as a navigation with a single entry and both screenBuilder flags false.
 * Search parameters are loaded from local settings and serve as the receiver scope while the
 * screen is built.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import android.content.Context
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ApplicationContext

class LegacyOpenSimpleSearchResultsFragment @Inject constructor(
    @ApplicationContext private val context: Context
) {
    operator fun invoke(): DeepLinkAction {
        return with(
            SearchParameters.fromLocalSettings(context)
        ) {
            DeepLinkAction.ScreenBuilderNavigation(
                listOf(
                    SearchFragment.screenBuilder(false, false)
                )
            )
        }
    }
}
