/*
 * Empty JSON-mapped type that carries no fields from the payload.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaqsDataDto
