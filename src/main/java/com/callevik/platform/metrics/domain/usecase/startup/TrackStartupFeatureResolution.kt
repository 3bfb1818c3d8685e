/*
 * Contract for reporting which feature resolved at startup and with what outcome.
 */
package com.callevik.platform.metrics.domain.usecase.startup

import com.callevik.android.language.core.feature.Feature

interface TrackStartupFeatureResolution {
    fun resolve(feature: Feature, startupFeatureResolution: StartupFeatureResolution)
}
