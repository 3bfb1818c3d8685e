/*
 * Pairs the two relationship edges under the JSON keys "in" and "out", both required and non-null.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SocialRelationshipDto(
    @Json(name = "in") val `in`: SocialUserRelationshipEdgeDto,
    @Json(name = "out") val out: SocialUserRelationshipEdgeDto
)
