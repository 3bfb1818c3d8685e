/*
 * Passes analytics events, experiment reads and exposure logging straight through to the Statsig
 * SDK object it is given, and turns user property updates into a new StatsigUser sent to that SDK.
 * Every call except setUserProperties runs on the caller's thread. setUserProperties hands its
 * work to the application coroutine scope, so the update lands later and the caller cannot wait
 * for it.
 */
package com.callevik.android.integrations.statsig

import com.callevik.android.configuration.di.ObserveCurrentUserId
import com.callevik.android.language.core.orElse
import com.statsig.androidsdk.DynamicConfig
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class StatsigWrapperImpl(
    private val statsig: Statsig,
    private val observeCurrentUserId: ObserveCurrentUserId,
    private val applicationScope: CoroutineScope,
) : StatsigWrapper {

    override fun getStableID(): String {
        return statsig.getStableID()
    }

    override fun logEvent(eventName: String, metadata: Map<String, String>) {
        statsig.logEvent(eventName, metadata)
    }

    override fun logEvent(eventName: String, value: Double, metadata: Map<String, String>) {
        statsig.logEvent(eventName, value, metadata)
    }

    override fun logEvent(eventName: String, value: String, metadata: Map<String, String>) {
        statsig.logEvent(eventName, value, metadata)
    }

    override fun getExperiment(key: String): DynamicConfig {
        return statsig.getExperiment(key)
    }

    /**
     * Use this with manuallyLogExperimentExposure for the same key when the variant should count
     * as seen only at a later point than the read.
     */
    override fun getExperimentWithExposureLoggingDisabled(key: String): DynamicConfig {
        return statsig.getExperimentWithExposureLoggingDisabled(key)
    }

    override fun manuallyLogExperimentExposure(key: String) {
        return statsig.manuallyLogExperimentExposure(key)
    }

    override fun setUserProperties(properties: Map<String, Any>) {
        // Only the first id emitted by observeCurrentUserId is used, so later id changes are not
        // pushed here. Each call builds a fresh StatsigUser, so its custom map holds only this
        // call's properties and does not merge with earlier ones.
        applicationScope.launch {
            // Falls back to "0" when no user is signed in
            val userId = observeCurrentUserId().firstOrNull().orElse { "0" }
            val newUser = StatsigUser(
                userID = userId
            ).apply {
                custom = properties
            }

            statsig.updateUser(newUser)
        }
    }
}
