package com.callevik.android.pushnotifications.vendor

/**
 * A type representing a push notifications vendor.
 */
interface PushNotificationsVendor {

    /**
     * Initializes the vendor process.
     */
    fun init()
}
