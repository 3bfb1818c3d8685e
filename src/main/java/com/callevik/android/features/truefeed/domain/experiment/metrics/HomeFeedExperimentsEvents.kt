/*
 * Defines two homepage experiment metrics, impression and click, each built from the fixed
 * "Homepage" and "Results" values plus its action.
 */
package com.callevik.android.features.truefeed.domain.experiment.metrics

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class HomeFeedExperimentsEvents private constructor(val metric: ExperimentMetrics) {
    /**
     * For example, "Click" yields the label "Click - Promoted - Events (Android)".
     */
    private constructor(action: String) :
        this(ExperimentMetrics("Homepage", "Results", "$action - Promoted - Events (Android)"))

    data object HomepageImpression :
        HomeFeedExperimentsEvents("Impression")
    data object HomepageClick :
        HomeFeedExperimentsEvents("Click")

    companion object
}
