/*
 * Maps each time filter to the string sent in the time_filter query parameter.
 */
package com.callevik.tickets.data.list.api

internal enum class Filter(val param: String) {
    ALL("all"),
    FUTURE("current_future"),
    PAST("past")
}
