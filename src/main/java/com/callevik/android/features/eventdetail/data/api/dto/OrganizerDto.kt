/*
 * Event organizer read by Moshi. Its counts, badge type and follow state may be null, but verified
 * may not. tenure is recomputed from the current clock on every read and clamped at zero. For
 * example, a since value one hour before now gives 60 minutes, and a since value in the future
 * gives zero rather than a negative duration.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@JsonClass(generateAdapter = true)
class OrganizerDto(
    @Json(name = "id") val id: String,
    @Json(name = "image") val image: OrganizerImageResponse?,
    @Json(name = "name") val name: String?,
    @Json(name = "summary") val summary: String?,
    @Json(name = "numFollowers") val followers: Int?,
    @Json(name = "verified") val verified: Boolean,
    @Json(name = "verifiedBadgeType") val badgeType: String?,
    @Json(name = "isFollowing") val following: Boolean?,
    @Json(name = "numEvents") val events: Int?,
    @Json(name = "hostingSince") val since: Long?,
) {
    /** How long the organizer has hosted: from hostingSince (epoch milliseconds) until now. */
    val tenure: Duration?
        get() = since?.let { (System.currentTimeMillis() - it).coerceAtLeast(0).milliseconds }
}
