/*
 * Holds four string properties, each a read-only val initialized to null.
 */
package com.callevik.legacy.common.eventbus

class AnalyticsEvent {
    val category: String? = null
    val action: String? = null
    val label: String? = null
    val color: String? = null
}
