/*
 * Names the three startup resolutions, each carrying the string value reported for it.
 */
package com.callevik.platform.metrics.domain.usecase.startup

sealed class StartupFeatureResolution(val value: String) {

    data object Success : StartupFeatureResolution(value = "success")
    data object Failure : StartupFeatureResolution(value = "failure")
    data object Unknown : StartupFeatureResolution(value = "unknown")
}
