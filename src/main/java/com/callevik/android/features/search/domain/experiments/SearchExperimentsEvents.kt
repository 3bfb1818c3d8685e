/*
 * Builds experiment metrics for search-result and sponsored-result events: each subclass fixes an
 * action and an area, and the base class turns them into one ExperimentMetrics when it is
 * constructed.
 */
package com.callevik.android.features.search.domain.experiments

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class SearchExperimentsEvents(action: String, area: String) {
    /**
     * For example, SearchSponsoredClick gives area "Sponsored" and the label "Click- Promoted -
     * Events (Android)".
     */
    private val metric: ExperimentMetrics = ExperimentMetrics(
        "Search",
        area,
        "$action- Promoted - Events (Android)",
    )

    fun getMetric(): ExperimentMetrics {
        return this.metric
    }

    // region Search Results
    data object SearchImpression : SearchExperimentsEvents(action = "Impression", area = "Results")
    data object SearchClick : SearchExperimentsEvents(action = "Click", area = "Results")
    // endregion

    // region Search Results Sponsored
    data object SearchSponsoredImpression : SearchExperimentsEvents(
        action = "Impression",
        area = "Sponsored",
    )

    data object SearchSponsoredClick : SearchExperimentsEvents(action = "Click", area = "Sponsored")
    // endregion
}
