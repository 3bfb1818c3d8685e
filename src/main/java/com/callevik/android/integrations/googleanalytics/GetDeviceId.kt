/*
 * Declares a callable that supplies the device id string which GoogleAnalytics sets as the tracker
 * client id.
 */
package com.callevik.android.integrations.googleanalytics

interface GetDeviceId {
    operator fun invoke(): String
}
