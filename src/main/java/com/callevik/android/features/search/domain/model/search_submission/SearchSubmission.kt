/*
 * Models a search request, with or without query text, each flagged as the initial request or not.
 */
package com.callevik.android.features.search.domain.model.search_submission

sealed class SearchSubmission(
    open val isInitialRequest: Boolean,
) {
    class Query(val query: String, override val isInitialRequest: Boolean) :
        SearchSubmission(isInitialRequest)

    class NoQuery(override val isInitialRequest: Boolean) : SearchSubmission(isInitialRequest)

    companion object {
        /**
         * Shared page size constant, set to 20.
         */
        const val SEARCH_SUBMISSION_PAGE_SIZE = 20
    }
}
