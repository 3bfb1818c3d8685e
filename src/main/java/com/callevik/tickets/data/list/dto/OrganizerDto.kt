/*
 * Holds an organizer profile read from JSON, with snake_case keys mapped by @Json. id is the only
 * non-null property, and url, profileType, numFollowers and isFollowedByYou default to null.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrganizerDto(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "url")
    val url: String? = null,
    @param:Json(name = "profile_type")
    val profileType: String? = null,
    @param:Json(name = "image")
    val image: ImageResourceDto?,
    @param:Json(name = "name")
    val name: String?,
    @param:Json(name = "summary")
    val summary: String?,
    @param:Json(name = "num_followers")
    val numFollowers: Int? = null,
    @param:Json(name = "followed_by_you")
    val isFollowedByYou: Boolean? = null
){
    /**
     * Computed once at construction. It is true only for the exact, case-sensitive value "user",
     * and false when profileType is null.
     */
    private val isUser: Boolean = profileType.equals("user")

    companion object
}
