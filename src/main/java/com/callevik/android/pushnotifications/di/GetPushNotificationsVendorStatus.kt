/*
 * Contract reporting the push vendor's current status: initializing, disabled or ready.
 */
package com.callevik.android.pushnotifications.di

interface GetPushNotificationsVendorStatus {
    operator fun invoke(): PushNotificationsVendorStatus
}
