package com.callevik.android.pushnotifications.analytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature

/**
 * Logged once a push token registration has been sent.
 */
object PushTokenRegistrationAction {
    val action = DevelopmentAction(
        feature = Feature.PushNotifications.name,
        label = "push_token_registration"
    )
}
