package com.callevik.attendee.legacy.search

private const val EVENTS_TAB: Int = 0
private const val ORGANIZERS_TAB: Int = 1
/**
 * Key name under which the search parameters are saved.
 */
private const val PARAMETERS: String = "mSearchParameters"
