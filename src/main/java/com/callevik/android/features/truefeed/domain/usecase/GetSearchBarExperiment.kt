/*
 * Reads one boolean experiment parameter and wraps it in a SearchBarExperiment, so callers learn
 * whether the feed search bar should show.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.features.truefeed.domain.experiment.SearchBarExperiment
import javax.inject.Inject

class GetSearchBarExperiment @Inject constructor(
    private val getExperiment: GetExperiment
) {
    operator fun invoke(): SearchBarExperiment {
        // The key and parameter name must match the experiment's remote setup; a fallback of false
        // makes hiding the bar the default.
        return SearchBarExperiment(
            shouldShowSearchBar = getExperiment.getBoolean(
                key = "android_feed_searchbar_button_experiment",
                paramName = "shouldShowSearchBar",
                fallback = false
            )
        )
    }
}
