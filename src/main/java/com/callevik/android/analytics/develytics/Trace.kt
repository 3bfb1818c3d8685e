/*
 * Identifies a timed trace by a key built from its feature, label and type. Equality and hashing
 * use only that key, so two traces that differ only in properties are equal.
 */
package com.callevik.android.analytics.develytics

import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.feature.getFeatureKey

class Trace(
    private val feature: Feature,
    private val label: String,
    private val traceType: TraceType,
    val properties: Map<String, Any> = mapOf(),
) {
    /**
     * For example, the label "Home Screen" with type TTI gives "featureKey.home_screen.tti", where
     * featureKey comes from getFeatureKey.
     */
    val key: String = getTraceKey(
        name = feature.name.getFeatureKey(),
        traceType = traceType,
        label = label,
    )

    // Traces are identified by their key only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Trace::class.java != other?.javaClass) return false

        other as Trace

        return key == other.key
    }

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String =
        "Trace(feature=$feature, label=$label, traceType=$traceType, properties=$properties)"
}
