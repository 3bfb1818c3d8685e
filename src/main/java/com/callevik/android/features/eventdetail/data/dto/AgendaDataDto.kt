/*
 * A DTO for agenda data with no fields, so any JSON object decodes to it.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AgendaDataDto
