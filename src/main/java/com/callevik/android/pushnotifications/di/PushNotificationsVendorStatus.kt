/*
 * Holds three vendor states; token validation returns false while Initializing and needs a player
 * ID when Ready.
 */
package com.callevik.android.pushnotifications.di

sealed class PushNotificationsVendorStatus {
    object Initializing : PushNotificationsVendorStatus()
    object Disabled : PushNotificationsVendorStatus()
    object Ready : PushNotificationsVendorStatus()
}
