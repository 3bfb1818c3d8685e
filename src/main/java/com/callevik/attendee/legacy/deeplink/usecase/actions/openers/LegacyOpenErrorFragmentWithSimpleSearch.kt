package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.shared.activities.DeepLinkAction

/**
 * Error banner whose linked screen is a plain search screen.
 */
class LegacyOpenErrorFragmentWithSimpleSearch @Inject constructor(
    private val legacyOpenErrorFragment: LegacyOpenErrorFragment
) {
    operator fun invoke(
        uri: String,
        searchParameters: SearchParameters
    ): DeepLinkAction {
        return legacyOpenErrorFragment(
            uri = uri,
            linkScreen = with(searchParameters) {
                // The search parameters are in scope but unused here; the screen builder takes
                // only its two boolean flags.
                SearchFragment.screenBuilder(false, false)
            }
        )
    }
}
