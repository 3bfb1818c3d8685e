package com.callevik.android.features.truefeed.presentation

import com.callevik.android.analytics.analytics.ParamId

//  @brief The <b>TrueFeedAnalyticsParamId</b> Class holds the true feed analytics ParamId objects.

class TrueFeedAnalyticsParamId {
    /**
     * Companion holds shared param ids, so callers use TrueFeedAnalyticsParamId.FeedExperiment
     * without an instance.
     */
    companion object {
        /**
         * The name "Feed Experiment" is the parameter name sent with analytics events.
         */
        val FeedExperiment = ParamId(
            name = "Feed Experiment"
        )
    }
}
