package com.callevik.attendee.legacy.searchFilters

/**
 * Key under which the parameters are held.
 */
private const val ORIGINAL_PARAMETERS = "originalParams"
