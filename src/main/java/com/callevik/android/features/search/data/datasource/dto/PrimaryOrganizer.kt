/*
 * Carries an optional follower count read from the num_followers JSON key.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryOrganizer(@Json(name = "num_followers") val numFollowers: Int?)
