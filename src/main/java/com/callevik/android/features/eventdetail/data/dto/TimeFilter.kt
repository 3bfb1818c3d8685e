/*
 * Pairs each time range with the string held in filter.
 */
package com.callevik.android.features.eventdetail.data.dto

enum class TimeFilter(
    val filter: String
) {
    PAST("past"),
    INCOMING("current_future")
}
