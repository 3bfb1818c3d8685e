package com.callevik.platform.logger

import com.callevik.android.language.core.feature.Feature

/**
 * The app's log: debug, info, warning and error lines, each under a tag (often a feature's name)
 * and with an optional throwable.
 */
interface Logger {
    fun d(feature: String, message: String, throwable: Throwable? = null)

    fun i(feature: String, message: String, throwable: Throwable? = null)

    fun w(feature: String, message: String, throwable: Throwable? = null)

    fun e(feature: String, message: String, throwable: Throwable? = null)

    fun d(feature: Feature, message: String, throwable: Throwable? = null) = d(feature.name, message, throwable)

    fun i(feature: Feature, message: String, throwable: Throwable? = null) = i(feature.name, message, throwable)

    fun w(feature: Feature, message: String, throwable: Throwable? = null) = w(feature.name, message, throwable)

    fun e(feature: Feature, message: String, throwable: Throwable? = null) = e(feature.name, message, throwable)
}
