/*
 * Defines a closed set of order-confirmation tracking events, each holding an ExperimentMetrics
 * value. The private constructor builds that value from an action and an area, fixes the page
 * group and extends the action text, so each object states only its action and area.
 */
package com.callevik.android.features.search.domain.experiments

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

sealed class OrderConfirmationExperimentsEvents(
    val metric: ExperimentMetrics,
) {
    /**
     * For example, action "Click" with area "Interstitial" yields the action text "Click -
     * Promoted - Events (Android)".
     */
    private constructor(
        action: String,
        area: String,
    ) : this(
        ExperimentMetrics(
            pageGroup = "Order Confirmation",
            area = area,
            action = "$action - Promoted - Events (Android)"
        )
    )

    data object OrderConfirmationPageRelatedEventsImpression :
        OrderConfirmationExperimentsEvents(action = "Impression", area = "Related Events")

    data object OrderConfirmationPageRelatedEventsClick :
        OrderConfirmationExperimentsEvents(action = "Click", area = "Related Events")

    data object OrderConfirmationPageInterstitialImpression :
        OrderConfirmationExperimentsEvents(action = "Impression", area = "Interstitial")

    data object OrderConfirmationPageInterstitialClick :
        OrderConfirmationExperimentsEvents(action = "Click", area = "Interstitial")

    companion object
}
