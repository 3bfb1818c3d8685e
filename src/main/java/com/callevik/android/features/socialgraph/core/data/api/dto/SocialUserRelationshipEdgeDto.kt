/*
 * One directed edge of a relationship: a required relationship type plus an optional pending flag.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SocialUserRelationshipEdgeDto(
    @Json(name = "isPending") val isPending: Boolean?,
    @Json(name = "type") val type: SocialUserRelationshipType
)
