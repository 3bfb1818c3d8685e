/*
 * Contract for logging plain messages, and errors paired with their throwable.
 */
package com.callevik.legacy.common.analytics

interface AnalyticsLog {
    fun log(message: String)
    fun logError(message: String, throwable: Throwable)
}
