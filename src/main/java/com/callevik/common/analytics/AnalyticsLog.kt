/*
 * Logs plain messages, and errors together with their throwables.
 */
package com.callevik.common.analytics

interface AnalyticsLog {
    fun log(message: String)
    fun logError(message: String, throwable: Throwable)
}
