/*
 * Implements ExperimentClient on top of StatsigWrapper. Every member first reads the current
 * status from ObserveExperimentClientInitializationStatus and requires it to be Ready. All members
 * except getStableId also require GetIsAlphaOrReleaseBuild to return true. When a check fails, the
 * call does nothing or returns an empty value. Failures from experiment reads, manual exposure and
 * user-property updates are sent to Develytics and then swallowed. Event logging has no such
 * handler.
 */
package com.callevik.android.integrations.statsig

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus
import com.callevik.android.integrations.statsig.usecase.GetExtraParams
import com.callevik.android.integrations.statsig.usecase.GetIsAlphaOrReleaseBuild
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

public class ExperimentsClientStatsig(
    private val develytics: Develytics,
    private val statsigWrapper: StatsigWrapper,
    private val observeStatus: ObserveExperimentClientInitializationStatus,
    private val getExtraParams: GetExtraParams,
    private val getIsAlphaOrReleaseBuild: GetIsAlphaOrReleaseBuild,
    private val logger: Logger,
) : ExperimentClient {
    /**
     * Only the status value at the moment of the call counts; nothing is subscribed. The result is
     * "" when the client is not Ready, and also when the wrapper returns null.
     */
    override fun getStableId(): String =
        if (observeStatus().value == SdkStatus.Ready) {
            statsigWrapper.getStableID().orEmpty()
        } else {
            ""
        }

    override fun logEvent(eventName: String, metadata: Map<String, String>) {
        if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            // On duplicate keys, Map plus lets the right side win, so the extra params override
            // caller metadata. For example, {"src":"a"} + {"src":"b"} gives "b".
            val allMetadata = metadata + getExtraParams()
            statsigWrapper.logEvent(eventName, allMetadata)
            logger.d(Feature.Experiments.name, "$eventName metadata: $allMetadata")
        }
    }

    override fun logEvent(eventName: String, value: Double, metadata: Map<String, String>) {
        if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            val allMetadata = metadata + getExtraParams()
            statsigWrapper.logEvent(eventName, value, allMetadata)
            logger.d(Feature.Experiments.name, "$eventName metadata: $allMetadata")
        }
    }

    override fun logEvent(eventName: String, value: String, metadata: Map<String, String>) {
        if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            val allMetadata = metadata + getExtraParams()
            statsigWrapper.logEvent(eventName, value, allMetadata)
            logger.d(Feature.Experiments.name, "$eventName metadata: $allMetadata")
        }
    }

    /**
     * Any exception from the wrapper is reported, and callers get emptyMap(), the same value they
     * get when the checks fail. An empty result therefore does not show which of the two happened.
     */
    override fun getExperiment(key: String): Map<String, Any> {
        return if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            try {
                statsigWrapper.getExperiment(key).getValue()
            } catch (e: Exception) {
                recordStatSigError(e, key)
                emptyMap()
            }
        } else {
            emptyMap()
        }
    }

    /**
     * Reads the experiment through the wrapper's exposure-logging-disabled call. It can be paired
     * with manuallyExposeToExperiment once the exposure really happens.
     */
    override fun getExperimentWithoutExposure(key: String): Map<String, Any> {
        return if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            try {
                statsigWrapper.getExperimentWithExposureLoggingDisabled(key).getValue()
            } catch (e: Exception) {
                recordStatSigError(e, key)
                emptyMap()
            }
        } else {
            emptyMap()
        }
    }

    /**
     * Failures are reported under the same key-based error as experiment reads.
     */
    override fun manuallyExposeToExperiment(key: String) {
        if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            try {
                statsigWrapper.manuallyLogExperimentExposure(key)
            } catch (e: Exception) {
                recordStatSigError(e, key)
            }
        }
    }

    /**
     * The property map is passed to the wrapper exactly as given, with no extra params merged in,
     * unlike the logEvent overloads.
     */
    override fun setUserProperties(properties: Map<String, Any>) {
        if (observeStatus().value == SdkStatus.Ready && getIsAlphaOrReleaseBuild()) {
            try {
                statsigWrapper.setUserProperties(properties)
            } catch (e: Exception) {
                recordStatSigError(e, properties)
            }
        }
    }

    /**
     * Every key-based failure uses this overload, so failures from getExperiment,
     * getExperimentWithoutExposure and manuallyExposeToExperiment all share the name
     * "statsig.getExperiment".
     */
    private fun recordStatSigError(throwable: Throwable, key: String) {
        develytics.trackError(
            Error.InvalidResponse(
                name = "statsig.getExperiment",
                feature = Feature.Experiments,
                info = "Failed to get experiment for $key",
                throwable = throwable,
            ),
        )
    }

    /**
     * The whole property map is put into the error info text through its toString.
     */
    private fun recordStatSigError(throwable: Throwable, properties: Map<String, Any>) {
        develytics.trackError(
            Error.InvalidResponse(
                name = "statsig.setUserProperties",
                feature = Feature.Experiments,
                info = "Failed to set user properties $properties",
                throwable = throwable,
            ),
        )
    }
}
