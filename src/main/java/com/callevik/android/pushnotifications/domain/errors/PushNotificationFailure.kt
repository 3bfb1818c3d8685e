/*
 * Defines the push-notification failures, each passing a fixed message to FeatureFailure; the FCM
 * case also embeds its reason string in that message.
 */
package com.callevik.android.pushnotifications.domain.errors

import com.callevik.android.language.core.errors.FeatureFailure

sealed class PushNotificationFailure(
    message: String,
) : FeatureFailure(message = message) {

    object GooglePlayServicesNotAvailable :
        PushNotificationFailure("Google Play Services is not available on this device")

    data class FcmServiceUnavailable(
        val reason: String,
    ) : PushNotificationFailure("FCM service temporarily unavailable: $reason")
}
