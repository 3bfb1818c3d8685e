/*
 * Request body pairing a list of place ids with an override flag.
 */
package com.callevik.android.features.location.data.datasource.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveLocationRequest(val places: List<String>, val override: Boolean)
