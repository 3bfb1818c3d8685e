/*
 * Defines the two Related Events experiment metrics, and each one is built by one private
 * constructor that fills in a fixed page group and area.
 */
package com.callevik.android.features.eventdetail.domain.experiments

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class RelatedEventsExperimentsEvents(val metric: ExperimentMetrics) {
    /**
     * The action is wrapped in a fixed text, so Click becomes "Click - Promoted - Events
     * (Android)".
     */
    private constructor(action: String): this(
        ExperimentMetrics(
            pageGroup = "Listings",
            area = "Related Events",
            action = "$action - Promoted - Events (Android)",
        ),
    )
    data object RelatedEventsClick : RelatedEventsExperimentsEvents(
        action = "Click",
    )
    data object RelatedEventsImpression : RelatedEventsExperimentsEvents(
        action = "Impression",
    )

    companion object
}
