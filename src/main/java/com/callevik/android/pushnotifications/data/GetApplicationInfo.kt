/*
 * Supplies the current ApplicationInfo when the instance is called as a function.
 */
package com.callevik.android.pushnotifications.data

interface GetApplicationInfo {
    operator fun invoke(): ApplicationInfo
}
