/*
 * Required pair of strings: a device identifier and an OS version.
 */
package com.callevik.android.pushnotifications.data

data class PhoneInfo(
    val deviceId: String,
    val osVersion: String,
)
