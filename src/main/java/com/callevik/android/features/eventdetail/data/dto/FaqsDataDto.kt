/*
 * An empty Moshi-serializable type with no properties; any JSON object maps to it.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FaqsDataDto
