/*
 * Contract for fetching previous search keywords, ten by default, possibly null.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.legacy.models.search.SearchKeyword

interface GetPreviousSearchKeywords {
    suspend operator fun invoke(quantity: Int = 10): List<SearchKeyword>?
}
