package com.callevik.android.integrations.braze.develytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature

/**
 * Each action pairs the PushNotifications feature name with a fixed label, which develytics passes
 * on unchanged.
 */
val BrazeSDKInitialized = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze SDK initialized"
)

val BrazeExternalIDAdded = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze ExternalID Added"
)

val BrazeExternalIDRemoved = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze ExternalID Removed"
)

/**
 * Logged only when the cart abandoned event was handed to Braze without an exception.
 */
val BrazeSetCartAbandoned = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze SetCartAbandoned"
)

/**
 * One action covers every failure, whether parsing or the Braze call threw.
 */
val BrazeSetCartAbandonedException = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze SetCartAbandonedException"
)

val BrazeSetPurchaseCompleted = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze SetPurchaseCompleted"
)

val BrazeSetPurchaseCompletedException = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    name = "Braze SetPurchaseCompletedException"
)
