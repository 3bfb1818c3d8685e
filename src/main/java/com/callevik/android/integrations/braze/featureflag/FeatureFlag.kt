/*
 * Declares one feature flag for turning on the Braze SDK for push notifications, keyed by a fixed
 * string and starting in the Disabled status by default.
 */
package com.callevik.android.integrations.braze.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val BrazeVendor = FeatureFlag(
    key = "enable_push_notification_vendor_braze",
    name = "Enable Braze for Push Notifications",
    description = "Show enable the Braze SDK",
    default = Status.Disabled,
    feature = Feature.PushNotifications,
    date = LocalDate.of(2025, 11, 5),
)
