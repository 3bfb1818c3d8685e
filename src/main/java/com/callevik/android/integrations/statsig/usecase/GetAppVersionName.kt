/*
 * Declares one method that returns the app's version name as a string.
 */
package com.callevik.android.integrations.statsig.usecase

interface GetAppVersionName {
    fun invoke(): String
}
