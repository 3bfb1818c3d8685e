/*
 * Holds the page cursor from a tags response, and null means there is no further page.
 */
package com.callevik.android.features.userinterests.data.datasource.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationDto(
    val continuation: String?
)
