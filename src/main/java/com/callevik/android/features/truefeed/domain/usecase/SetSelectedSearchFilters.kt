/*
 * Functional contract that takes search params and the bucket key they belong to, returning
 * nothing.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams

fun interface SetSelectedSearchFilters {
    operator fun invoke(searchParams: SearchParams, bucketKey: String)
}
