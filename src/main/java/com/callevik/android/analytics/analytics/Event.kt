package com.callevik.android.analytics.analytics

import com.callevik.android.analytics.Analytics

/**
 * An analytics event.
 */
interface Event {

    /**
     * Action of the event.
     */
    val action: Action

    /**
     * Organizes events into a category hierarchy.
     */
    val category: Analytics.Category

    /**
     * Organizes events hierarchically with the category.
     */
    val label: String?

    /**
     * Numeric value for the event.
     */
    val value: Long?

    /**
     * Additional parameters that should be associated with an event. These params will be associated
     * in addition to the category, label, action, and value.
     *
     * @see [Param]
     */
    fun params(): List<Param> = emptyList()

    /**
     * Action performed in an event.
     */
    interface Action {
        // Each event exposes its action through this name.
        val name: String
    }
}
