package com.callevik.android.pushnotifications.domain.usecase

/**
 * The callback may run after invoke has returned.
 */
interface RequestNotificationPermission {

    /**
     * Request permission
     *
     * @param onResponse will get the response asynchronously
     * true if permission was granted, false otherwise
     */
    operator fun invoke(onResponse: (Boolean) -> Unit)
}
