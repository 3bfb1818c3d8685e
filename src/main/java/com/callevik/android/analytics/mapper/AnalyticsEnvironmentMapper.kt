/*
 * Turns a build type string into an `AnalyticsEnvironment`.
 */
package com.callevik.android.analytics.mapper

import com.callevik.android.analytics.model.AnalyticsEnvironment

class AnalyticsEnvironmentMapper(
    private val environment: String
) {

    internal fun fromBuildType(): AnalyticsEnvironment {
        // Matching ignores case: "Beta" gives DEVELOPMENT, "Release" gives PRODUCTION, and any
        // other value, such as "debug", gives UNKNOWN.
        return when (environment.lowercase()) {
            "beta",
            "alpha" -> AnalyticsEnvironment.DEVELOPMENT

            "release" -> AnalyticsEnvironment.PRODUCTION
            else -> AnalyticsEnvironment.UNKNOWN
        }
    }
}
