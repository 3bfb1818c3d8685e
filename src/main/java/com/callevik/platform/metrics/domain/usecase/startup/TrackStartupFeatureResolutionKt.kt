/*
 * Maps a string to its resolution by exact match; "Success" or anything unlisted gives Unknown.
 */
package com.callevik.platform.metrics.domain.usecase.startup

fun String.featureResolution(): StartupFeatureResolution {
    return when (this) {
        "success" -> StartupFeatureResolution.Success
        "failure" -> StartupFeatureResolution.Failure
        else -> StartupFeatureResolution.Unknown
    }
}
