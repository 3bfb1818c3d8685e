/*
 * Immutable value of six required strings describing the device, carrier and app version.
 */
package com.callevik.android.integrations.sentry

data class PhoneInfo(
    val deviceId: String,
    val deviceMake: String,
    val deviceModel: String,
    val deviceVersion: String,
    val carrierName: String,
    val appVersion: String,
)
