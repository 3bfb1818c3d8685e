/*
 * Declares the Statsig operations that callers use, returning Statsig's DynamicConfig for
 * experiment lookups and offering three logEvent overloads that differ only in the type of value
 * they pass, or whether they pass one.
 */
package com.callevik.android.integrations.statsig

import com.statsig.androidsdk.DynamicConfig

interface StatsigWrapper {
    /**
     * Nullable, so callers must handle a missing stable ID.
     */
    fun getStableID(): String?
    fun setUserProperties(properties: Map<String, Any>)
    fun getExperiment(
        key: String,
    ): DynamicConfig
    fun logEvent(
        eventName: String,
        value: String,
        metadata: Map<String, String>,
    )
    fun logEvent(
        eventName: String,
        metadata: Map<String, String>,
    )
    fun logEvent(
        eventName: String,
        value: Double,
        metadata: Map<String, String>,
    )
    fun manuallyLogExperimentExposure(key: String)
    fun getExperimentWithExposureLoggingDisabled(
        key: String,
    ): DynamicConfig
}
