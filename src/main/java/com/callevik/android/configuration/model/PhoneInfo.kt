/*
 * Holds device, carrier, app version and country details; equality compares all seven fields.
 */
package com.callevik.android.configuration.model

data class PhoneInfo(
    val deviceId: String,
    val deviceMake: String,
    val deviceModel: String,
    val deviceVersion: String,
    val carrierName: String,
    val appVersion: String,
    val countryCode: String,
)
