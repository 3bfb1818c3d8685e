package com.callevik.android.features.truefeed.domain.usecase

/**
 * Number of previous search keywords returned when the caller sets no limit.
 */
const val DEFAULT_PREVIOUS_SEARCH_KEYWORDS_TO_RETURN = 10
