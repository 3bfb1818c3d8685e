/*
 * Pairs a required SocialUserDto under "user" with a nullable SocialRelationshipDto under
 * "relationship".
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserWithRelationshipDto(
    @Json(name = "user") val user: SocialUserDto,
    @Json(name = "relationship") val relationship: SocialRelationshipDto?
)
