/*
 * Agenda payload: its tabs, or null when the JSON gives none.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json

class AgendaResponse(
    @Json(name = "tabs") val tabs: List<TabResponse>?,
)
