package com.callevik.android.integrations.sentry

/**
 * Defines the build type.
 */
interface GetBuildType {
    /**
     * The returned string is used as the Sentry environment when the SDK is initialised.
     */
    operator fun invoke(): String
}
