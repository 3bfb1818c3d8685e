/*
 * Search filters: optional tag, price and special values, plus an online-only switch.
 */
package com.callevik.android.features.truefeed.domain.model.citybrowse

data class SearchParams(
    val tag: String?,
    val price: String?,
    val special: String?,
    val online: Boolean,
)
