package com.callevik.attendee.search.viewModels

/**
 * Controlling number of returned autocomplete events.
 */
const val MAX_AUTOCOMPLETE_RESULTS = 4
