package com.callevik.legacy.common.utilities

/**
 * Immutable record of device, carrier and app version strings, none nullable.
 */
data class PhoneInfo(
        val deviceId: String,
        val deviceVersion: String,
        val deviceModel: String,
        val deviceMake: String,
        val carrierName: String,
        val appVersion: String
)
