/*
 * Pairs each time filter with its filter string.
 */
package com.callevik.android.features.eventdetail.domain.model

public enum class TimeFilter(public val filter: String) {
    PAST("past"),
    INCOMING("current_future")
}
