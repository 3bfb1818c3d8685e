/*
 * Resolves one flag's status straight from the Split client on each call. It returns Unknown while
 * the client is not ready, and otherwise Enabled only for the "on" treatment and Disabled for
 * anything else. The attributes sent to Split are the configured feature-flag attributes overlaid
 * with the caller's.
 */
package com.callevik.android.integrations.splitio

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus

import io.split.android.client.SplitClient
import javax.inject.Inject

class GetFeatureFlagStatusSplitIO @Inject constructor(
    private val splitClient: SplitClient,
    private val getConfigFeatureFlag: GetConfigFeatureFlag,
) : GetFeatureFlagStatus {

    override suspend operator fun invoke(
        featureFlag: FeatureFlag,
        attributes: Map<String, String>,
    ): Status = if (splitClient.isReady) {
        when (
            splitClient.getTreatment(
                featureFlag.key,
                buildAttributes(attributes),
            )
        ) {
            "on" -> Status.Enabled
            else -> Status.Disabled
        }
    } else {
        Status.Unknown
    }

    private fun buildAttributes(
        attributes: Map<String, String>,
    ): MutableMap<String, Any> = getConfigFeatureFlag()
        .mapValues { it.value as Any }
        .toMutableMap()
        .apply {
            // Caller attributes are written last, so on a key clash they replace the configured
            // value.
            attributes.forEach {
                this[it.key] = it.value
            }
        }
}
