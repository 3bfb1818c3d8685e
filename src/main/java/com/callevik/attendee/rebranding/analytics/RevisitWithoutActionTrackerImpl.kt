/*
 * Detects when a feature is entered again soon after its previous entry with little interaction in
 * between, and logs a NoInteraction development action to Datadog that carries the feature name.
 * State is kept per feature name in two maps: the time of the last entry and the number of
 * interactions since that entry. Each entry resets both values, and interactions only increase the
 * count.
 */
package com.callevik.attendee.rebranding.analytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.integrations.datadog.DevelyticsDatadog
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.time.GetCurrentTimeMillis

class RevisitWithoutActionTrackerImpl(
    private val develyticsDatadog: DevelyticsDatadog,
    private val getCurrentTimeMillis: GetCurrentTimeMillis
) : RevisitWithoutActionTracker {
    private val featureEntryTimes: MutableMap<String, Long> = mutableMapOf()
    private val featureInteractions: MutableMap<String, Int> = mutableMapOf()

    override fun featureEntered(name: String) {
        // The first entry for a name finds no stored time and never logs.
        val lastEnterTime: Long? = featureEntryTimes[name]

        if (lastEnterTime != null) {
            // A revisit within 10 seconds with at most 2 interactions is logged
            val timeSinceLastInteraction = getCurrentTimeMillis() - lastEnterTime
            val numberOfInteractions: Int = featureInteractions[name] ?: 0
            // The elapsed time is measured from the previous entry. Example: entered at 1000 ms
            // with 2 interactions and re-entered at 8000 ms gives 7000 < 10000 and 2 <= 2, so the
            // action is logged; a third interaction, or a gap of 10000 ms or more, suppresses it.
            if (timeSinceLastInteraction < 10000 && numberOfInteractions <= 2) {
                develyticsDatadog.logAction(
                    DevelopmentAction(
                        name = Feature.NoInteraction.name,
                        value = name
                    )
                )
            }
        }

        // Track new entry
        featureEntryTimes[name] = getCurrentTimeMillis.invoke()
        // Set new interaction to 0
        featureInteractions[name] = 0
    }

    override fun userInteractedInFeature(name: String) {
        // Interactions for a name that was never entered start from 0 and are then cleared by the
        // next entry.
        val update = featureInteractions[name]
            .let { it ?: 0 }
            .inc()

        featureInteractions[name] = update
    }
}
