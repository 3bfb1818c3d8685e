package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.legacy.models.search.SearchKeyword

/**
 * Number of previous search keywords returned when the caller sets no limit.
 */
const val DEFAULT_PREVIOUS_SEARCH_KEYWORDS_TO_RETURN = 10

/**
 * The keywords of the user's latest searches, newest first (bound by TrueFeedSearchKeywordBindingModule).
 */
interface GetPreviousSearchKeywords {
    suspend operator fun invoke(quantity: Int = DEFAULT_PREVIOUS_SEARCH_KEYWORDS_TO_RETURN): List<SearchKeyword>
}
