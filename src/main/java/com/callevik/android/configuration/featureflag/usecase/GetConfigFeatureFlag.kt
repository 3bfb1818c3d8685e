/*
 * Builds a string map of device, app and user attributes from eight implementer-supplied
 * properties, each under a fixed key.
 */
package com.callevik.android.configuration.featureflag.usecase

interface GetConfigFeatureFlag {

    /**
     * Reads every property on each call, so the map holds their values at that moment.
     */
    operator fun invoke(): Map<String, String> {
        return mapOf(
            "deviceId" to deviceId,
            "appVersion" to appVersion,
            "platform" to platform,
            "buildNumber" to buildNumber,
            "locale" to locale,
            "user_country" to userCountry,
            "user_id" to userId,
            "email" to email
        )
    }

    val deviceId: String

    val appVersion: String

    val platform: String

    val buildNumber: String

    val locale: String

    val userCountry: String

    val userId: String

    val email: String
}
