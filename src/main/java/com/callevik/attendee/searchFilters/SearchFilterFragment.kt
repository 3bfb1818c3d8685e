package com.callevik.attendee.searchFilters

/**
 * Extra key for the parameters passed in when the filter screen opens.
 */
private const val ORIGINAL_PARAMETERS = "originalParams"
