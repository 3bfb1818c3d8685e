/*
 * Reports how far the user scrolled in each feed carousel, sending one experiment metric and one
 * analytics event per bucket. The work runs in the application-wide scope, so it can outlive the
 * screen that started it, and the returned Job lets callers wait on it or cancel it. Map keys are
 * bucket tracking keys and values are scroll positions. After every entry is sent, a single debug
 * line logs the whole map.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedAction
import com.callevik.android.features.truefeed.domain.tracking.TrueFeedBucketScrollAnalyticsEvent
import com.callevik.platform.logger.Logger
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SendScrollDepthMetrics @Inject constructor(
    private val experimentLogger: ExperimentLogger,
    private val analytics: Analytics,
    private val logger: Logger,
    @Named("application") private val appScope: CoroutineScope
) {
    /**
     * An empty map sends no metrics but still writes the debug log.
     */
    operator fun invoke(bucketScrollPositions: Map<String, Int>): Job = appScope.launch {
        // Entries go out in the map's iteration order; for example, "a" to 3 yields metadata
        // carousel "3" and an analytics event with carouselIndex 3 and bucketKey "a".
        bucketScrollPositions.forEach { (trackingKey, position) ->
            experimentLogger.invoke(
                metrics = ExperimentMetrics(
                    pageGroup = "Homepage",
                    area = "Personalization",
                    action = "Scroll - Carousel (Android) (event_count)"
                ),
                metadata = mapOf(
                    "personalizationBucketKey" to trackingKey,
                    "carousel" to position.toString()
                )
            )

            // The same position goes to analytics as an Int, while the experiment metadata above
            // needs it as a String.
            analytics.trackEvent(
                TrueFeedBucketScrollAnalyticsEvent(
                    action = TrueFeedAction.PersonalizationCarouselScroll,
                    carouselIndex = position,
                    bucketKey = trackingKey,
                )
            )
        }

        logger.d(
            feature = "SendScrollDepthMetrics",
            message = "Sending scroll depth metrics: $bucketScrollPositions"
        )
    }

    companion object
}
