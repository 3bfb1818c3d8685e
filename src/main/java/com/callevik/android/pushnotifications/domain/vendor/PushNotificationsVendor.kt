package com.callevik.android.pushnotifications.domain.vendor

/** Interface for using Push Notifications SDK. */
interface PushNotificationsVendor {
    /**
     * Initializes push notification SDK.
     * */
    fun init()
}
