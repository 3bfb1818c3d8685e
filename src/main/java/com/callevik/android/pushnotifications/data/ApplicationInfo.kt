/*
 * Holds an application's identifier and its package version code, both as strings.
 */
package com.callevik.android.pushnotifications.data

data class ApplicationInfo(val application: String, val packageVersionCode: String)
