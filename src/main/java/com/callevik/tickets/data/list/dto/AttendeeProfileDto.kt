/*
 * Name and email of an attendee, both required in the JSON.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AttendeeProfileDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "email")
    val email: String,
)
