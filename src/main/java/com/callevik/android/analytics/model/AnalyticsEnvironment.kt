/*
 * Lists the analytics environments; each prints in lowercase, for example "production".
 */
package com.callevik.android.analytics.model

enum class AnalyticsEnvironment {
    DEVELOPMENT,
    PRODUCTION,
    UNKNOWN;

    override fun toString(): String = this.name.lowercase()
}
