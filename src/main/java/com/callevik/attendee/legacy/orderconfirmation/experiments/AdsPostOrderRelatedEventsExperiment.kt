/*
 * Reads the "showAds" boolean of the post-order related-event ads experiment and falls back to
 * false when no value is available.
 */
package com.callevik.attendee.legacy.orderconfirmation.experiments

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class AdsPostOrderRelatedEventsExperiment @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            EXPERIMENT_SLUG,
            "showAds",
            false,
        )
    }

    companion object {
        private const val EXPERIMENT_SLUG = "android_post_order_related_event_ads"
    }
}
