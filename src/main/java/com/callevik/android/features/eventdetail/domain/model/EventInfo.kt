/*
 * Domain model of an event's details. liked is a var and can change in place, yet updateLikeStatus
 * and updateNumberFriends instead return copies with one field replaced. numberOfFriends stays 0
 * unless a count is passed in or supplied through updateNumberFriends.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.platform.models.domain.ImageResource
import kotlin.time.Duration

data class EventInfo(
    val id: String,
    val title: String,
    val summary: String,
    val url: String,
    var liked: Boolean,
    val online: Boolean,
    val protected: Boolean,
    val status: EventLiveStatus,
    val images: List<ImageResource>,
    val videos: List<String>,
    val ageRestriction: AgeRestriction,
    val hasRefundPolicy: Boolean,
    val duration: Duration,
    val listed: Boolean,
    val ownerId: String,
    val category: String,
    val subcategory: String,
    val goodToKnow: GoodToKnow,
    val agenda: Agenda,
    val placeId: String?,
    val numberOfFriends: Int = 0,
) {
    fun updateLikeStatus(status: Boolean): EventInfo = copy(liked = status)

    fun updateNumberFriends(numberOfFriends: Int): EventInfo = copy(numberOfFriends = numberOfFriends)
}
