/*
 * Flat data record of an event's core fields, with a copy-based update and a lazily derived series
 * flag.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.language.core.time.DateAndTime
import kotlin.time.Duration

data class BasicInfo(
    val id: String,
    val title: String,
    val summary: String,
    val url: String,
    val ticketsUrl: String,
    var liked: Boolean,
    val online: Boolean,
    val protected: Boolean,
    val status: EventLiveStatus,
    val duration: Duration,
    val listed: Boolean,
    val ownerId: String,
    val category: String,
    val subcategory: String,
    val placeId: String?,
    val refundPolicy: BffRefundPolicy,
    val ageRestriction: AgeRestriction,
    val seriesId: String,
    val startDate: DateAndTime,
    val endDate: DateAndTime?,
) {
    /**
     * The delegate is marked transient so serializers that honour it skip the cached lazy holder.
     */
    @delegate:Transient
    val hasSeries by lazy { seriesId.isNotEmpty() }

    /**
     * Returns a new copy rather than changing the mutable liked property in place.
     */
    fun updateLikeStatus(liked: Boolean): BasicInfo = copy(liked = liked)

}
