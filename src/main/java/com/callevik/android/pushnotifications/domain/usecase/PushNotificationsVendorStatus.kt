package com.callevik.android.pushnotifications.domain.usecase

/** Represents the status of the push notification vendor. */
sealed class PushNotificationsVendorStatus {
    /**
     * Initializing comes before the vendor is either Ready or Disabled.
     */
    object Initializing : PushNotificationsVendorStatus()
    object Disabled : PushNotificationsVendorStatus()
    object Ready : PushNotificationsVendorStatus()
}
