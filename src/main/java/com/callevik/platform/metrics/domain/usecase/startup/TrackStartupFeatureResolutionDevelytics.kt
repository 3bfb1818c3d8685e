/*
 * Reports a feature's startup resolution as a development action under the Startup feature,
 * labelled feature_resolution, with the feature name and resolution value as attributes.
 */
package com.callevik.platform.metrics.domain.usecase.startup

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature

class TrackStartupFeatureResolutionDevelytics(
    private val develytics: Develytics
) : TrackStartupFeatureResolution {

    // Only the first resolution is reported
    private var hasBeenTracked: Boolean = false

    override fun resolve(feature: Feature, startupFeatureResolution: StartupFeatureResolution) {
        if (hasBeenTracked) return
        develytics.logAction(
            DevelopmentAction(
                feature = Feature.Startup.name,
                label = "feature_resolution",
                attributes = mapOf(
                    "feature" to feature.name,
                    "resolution" to startupFeatureResolution.value
                )
            )
        )
        // The flag is set after logging, so a call whose logAction throws leaves it false and a
        // later call logs again.
        hasBeenTracked = true
    }
}
