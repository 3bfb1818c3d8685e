/*
 * Base for response bodies that carry a Moshi-mapped "pagination" object.
 */
package com.callevik.android.network.responses

import com.squareup.moshi.Json

abstract class PaginatedResponse<T : Any> constructor(
    @Json(name = "pagination") private val pagination: Pagination
)
