package com.callevik.android.integrations.datadog.usecase

/**
 * UseCase for getting the app build version
 */
interface GetAppBuildVersion {
    /**
     * Returns the build version as a string; callers treat it as opaque.
     */
    operator fun invoke(): String
}
