/*
 * Declares the DevelopmentAction values that Braze code records through Develytics. All are filed
 * under the push notifications feature and told apart only by their label.
 */
package com.callevik.android.integrations.braze.develytics

import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.language.core.feature.Feature

val brazeSDKInitialized = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze SDK initialized"
)

val brazeExternalIDAdded = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze ExternalID Added"
)

val brazeExternalIDRemoved = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze ExternalID Removed"
)

/**
 * SetBrazeCustomEvent records this action after a cart_abandoned event is logged, and records the
 * Exception variant below on any failure.
 */
val BrazeSetCartAbandoned = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze SetCartAbandoned"
)

val BrazeSetCartAbandonedException = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze SetCartAbandonedException"
)

/**
 * SetBrazePurchaseCompletedEvent uses this pair in the same success and failure roles.
 */
val BrazeSetPurchaseCompleted = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze SetPurchaseCompleted"
)

val BrazeSetPurchaseCompletedException = DevelopmentAction(
    feature = Feature.PushNotifications.name,
    label = "Braze SetPurchaseCompletedException"
)
